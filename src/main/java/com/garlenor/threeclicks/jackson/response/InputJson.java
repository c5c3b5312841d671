/*
 * Value of an input question in a calculator: an id, the question text and optional numeric min
 * and max bounds.
 */
package com.garlenor.threeclicks.jackson.response;

public class InputJson {

    private Long id;
    private String question;
    /**
     * Boxed Doubles, so a missing bound is null rather than 0.0.
     */
    private Double min;
    private Double max;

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

    public Double getMin() {
        return min;
    }

    public void setMin(Double min) {
        this.min = min;
    }

    public Double getMax() {
        return max;
    }

    public void setMax(Double max) {
        this.max = max;
    }
}
