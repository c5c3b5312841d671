/*
 * One option of a calculator choice question: its text and its points value, null when the key is
 * missing.
 */
package com.garlenor.threeclicks.jackson.response;

public class ChoiceAnswerJson {

    private String answer;
    private Double points;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Double getPoints() {
        return points;
    }

    public void setPoints(Double points) {
        this.points = points;
    }
}
