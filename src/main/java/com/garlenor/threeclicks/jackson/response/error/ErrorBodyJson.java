/*
 * Inner object of the error wrapper: the message in two languages, a numeric code and an optional
 * data string, each filled by Jackson through its setter.
 */
package com.garlenor.threeclicks.jackson.response.error;

/**
 * For 409 data holds the URL of the APK to install.
 */
public class ErrorBodyJson {

    private ErrorMessageLangJson message;
    /**
     * Integer rather than int, so an answer without "code" leaves null instead of 0.
     */
    private Integer code;
    private String data;

    public ErrorMessageLangJson getMessage() {
        return message;
    }

    public void setMessage(ErrorMessageLangJson message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
