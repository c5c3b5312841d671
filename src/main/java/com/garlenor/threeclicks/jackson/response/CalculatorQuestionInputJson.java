/*
 * Fills a calculator Question from an input payload, copying its id, its text and the allowed
 * minimum and maximum; the caller sets the type and note id.
 */
package com.garlenor.threeclicks.jackson.response;

import com.garlenor.threeclicks.daogenerator.model.Question;

public class CalculatorQuestionInputJson extends CalculatorQuestionJson {

    private InputJson value;

    @Override
    public String getType() {
        return "input";
    }

    @Override
    public InputJson getValue() {
        return value;
    }

    @Override
    public void parseQuestion(Question question, long itemTreeId) {
        InputJson valueJson = getValue();
        question.setQuestion_id(valueJson.getId());
        question.setText(valueJson.getQuestion());
        // Min and max are copied as given, and no ordering between them is checked here.
        question.setMin_value(valueJson.getMin());
        question.setMax_value(valueJson.getMax());
    }


    public void setValue(InputJson value) {
        this.value = value;
    }
}
