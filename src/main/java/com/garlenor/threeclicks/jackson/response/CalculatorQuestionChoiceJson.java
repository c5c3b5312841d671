/*
 * Fills a calculator Question from a choice payload and stores its options. parseQuestion sets the
 * question id and text, then inserts one Choice_question_answer per choice, carrying the answer
 * text, points, question id and note id. These rows are written to the database here, while the
 * Question itself is still unsaved and left to the caller.
 */
package com.garlenor.threeclicks.jackson.response;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Choice_question_answer;
import com.garlenor.threeclicks.daogenerator.model.Question;

import timber.log.Timber;

public class CalculatorQuestionChoiceJson extends CalculatorQuestionJson {

    private ChoiceJson value;

    @Override
    public String getType() {
        return "choice";
    }

    @Override
    public ChoiceJson getValue() {
        return value;
    }

    @Override
    public void parseQuestion(Question question, long itemTreeId) {
        ChoiceJson valueJson = getValue();
        // The payload id is kept in a local because every choice row below uses it to link back to
        // this question.
        long question_id = valueJson.getId();
        question.setQuestion_id(question_id);
        question.setText(valueJson.getQuestion());

        for (ChoiceAnswerJson answerJson : valueJson.getChoices()) {
            Choice_question_answer choice_question_answer = new Choice_question_answer();
            choice_question_answer.setText(answerJson.getAnswer());
            choice_question_answer.setPoints(answerJson.getPoints());
            choice_question_answer.setQuestion_id(question_id);
            choice_question_answer.setNote_id(itemTreeId);

            Timber.d("New choice answer inserted, question_id: " + question_id + ", noteId: " + itemTreeId);

            // Each choice row is written in its own transaction.
            ThreeClicksApp.getDaoSession().getChoice_question_answerDao().insertOrReplaceInTx(choice_question_answer);
        }
    }

    public void setValue(ChoiceJson value) {
        this.value = value;
    }
}
