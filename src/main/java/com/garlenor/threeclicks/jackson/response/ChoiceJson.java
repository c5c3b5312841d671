/*
 * Value of a choice question: an id, the question text and its options in JSON array order.
 */
package com.garlenor.threeclicks.jackson.response;

import java.util.List;

public class ChoiceJson {

    /**
     * Boxed Long, so a missing id reads as null instead of 0.
     */
    private Long id;
    private String question;
    private List<ChoiceAnswerJson> choices;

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

    public List<ChoiceAnswerJson> getChoices() {
        return choices;
    }

    public void setChoices(List<ChoiceAnswerJson> choices) {
        this.choices = choices;
    }
}
