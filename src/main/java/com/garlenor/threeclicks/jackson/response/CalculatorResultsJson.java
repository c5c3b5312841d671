/*
 * One calculator result entry: an answer text, a colour string and optional min and max bounds.
 */
package com.garlenor.threeclicks.jackson.response;

public class CalculatorResultsJson {

    private String answer;
    /**
     * Boxed Double, so an absent bound stays null instead of becoming 0.0.
     */
    private Double min;
    private Double max;
    private String color;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
