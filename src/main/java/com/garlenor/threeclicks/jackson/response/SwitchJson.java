/*
 * Value of a switch question in a calculator: an id, its text and a points value.
 */
package com.garlenor.threeclicks.jackson.response;

public class SwitchJson {

    private Long id;
    private String question;
    /**
     * Boxed Double, so an absent points key stays null instead of 0.0.
     */
    private Double points;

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

    public Double getPoints() {
        return points;
    }

    public void setPoints(Double points) {
        this.points = points;
    }
}
