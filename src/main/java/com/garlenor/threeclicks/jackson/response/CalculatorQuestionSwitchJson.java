/*
 * Fills a calculator Question from a switch payload by copying its id, text and points. The points
 * are kept on the Question itself, not in separate rows as for choice questions.
 */
package com.garlenor.threeclicks.jackson.response;

import com.garlenor.threeclicks.daogenerator.model.Question;

public class CalculatorQuestionSwitchJson extends CalculatorQuestionJson {

    private SwitchJson value;

    @Override
    public String getType() {
        return "switch";
    }

    @Override
    public SwitchJson getValue() {
        return value;
    }

    @Override
    public void parseQuestion(Question question, long itemTreeId){
        SwitchJson valueJson = getValue();
        question.setQuestion_id(valueJson.getId());
        question.setPoints(valueJson.getPoints());
        question.setText(valueJson.getQuestion());
    }

    public void setValue(SwitchJson value) {
        this.value = value;
    }
}
