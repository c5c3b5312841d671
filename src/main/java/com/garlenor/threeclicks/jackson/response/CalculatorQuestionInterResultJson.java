/*
 * Fills a calculator Question from an intermediate-result payload by copying its id, text and
 * formula; nothing is written to the database here.
 */
package com.garlenor.threeclicks.jackson.response;

import com.garlenor.threeclicks.daogenerator.model.Question;

public class CalculatorQuestionInterResultJson extends CalculatorQuestionJson {

    private InterResultJson value;

    @Override
    public String getType() {
        return "inter_result";
    }

    @Override
    public InterResultJson getValue() {
        return value;
    }

    @Override
    public void parseQuestion(Question question, long itemTreeId) {
        InterResultJson valueJson = getValue();
        question.setQuestion_id(valueJson.getId());
        question.setText(valueJson.getQuestion());
        // The formula string is stored exactly as received and is not parsed or checked here.
        question.setFormula(valueJson.getFormula());
    }

    public void setValue(InterResultJson value) {
        this.value = value;
    }
}
