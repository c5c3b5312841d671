/*
 * Holder that Jackson fills from, or writes to, a JSON "text" property.
 */
package com.garlenor.threeclicks.jackson.response;

public class TextJson {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
