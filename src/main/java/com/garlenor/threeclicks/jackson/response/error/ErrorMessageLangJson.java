/*
 * The same error message in two languages, read from the "pl" and "en" keys; either field is null
 * when the JSON lacks that key.
 */
package com.garlenor.threeclicks.jackson.response.error;

public class ErrorMessageLangJson {

    private ErrorMessageJson pl;
    private ErrorMessageJson en;

    public ErrorMessageJson getPl() {
        return pl;
    }

    public void setPl(ErrorMessageJson pl) {
        this.pl = pl;
    }

    public ErrorMessageJson getEn() {
        return en;
    }

    public void setEn(ErrorMessageJson en) {
        this.en = en;
    }
}
