/*
 * Fills a calculator Question from a label payload, which carries only an id and text; both are
 * copied over, and itemTreeId is not used.
 */
package com.garlenor.threeclicks.jackson.response;

import com.garlenor.threeclicks.daogenerator.model.Question;

public class CalculatorQuestionLabelJson extends CalculatorQuestionJson {

    private LabelJson value;

    @Override
    public String getType() {
        return "label";
    }

    @Override
    public LabelJson getValue() {
        return value;
    }

    @Override
    public void parseQuestion(Question question, long itemTreeId) {
        LabelJson valueJson = getValue();
        question.setQuestion_id(valueJson.getId());
        question.setText(valueJson.getQuestion());
    }

    public void setValue(LabelJson value) {
        this.value = value;
    }
}
