/*
 * Value of a page content: a single source string, null when absent.
 */
package com.garlenor.threeclicks.jackson.response;

public class PageJson {

    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
