/*
 * Value of a label question in a calculator: an id and the label text, with nothing to enter.
 */
package com.garlenor.threeclicks.jackson.response;

public class LabelJson {

    private Long id;
    private String question;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
