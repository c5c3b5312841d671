/*
 * One survey answer: an integer id, its text and an integer result, each boxed so missing keys
 * read as null.
 */
package com.garlenor.threeclicks.jackson.response;

public class SurveyAnswerJson {

    private Integer id;
    private String text;
    private Integer result;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
