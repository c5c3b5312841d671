/*
 * Rebuilds a calculator note from its payload. parseNoteContent first clears the note's stored
 * questions and answers through SyncHelper, then copies header, footer and result formula onto the
 * Note. It then inserts one Question row per payload question and one Answer row per result. Each
 * question subtype fills its own fields through parseQuestion, and every row is tied to the note
 * by itemTreeId. The Note itself is only changed in memory here, so the caller must persist it.
 */
package com.garlenor.threeclicks.jackson.response;

import android.content.Context;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Answer;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.Question;
import com.garlenor.threeclicks.sync.SyncHelper;

import timber.log.Timber;

public class CalculatorContentJson extends ContentJson {

    private CalculatorJson value;

    @Override
    public String getType() {
        return "calculator";
    }

    @Override
    public CalculatorJson getValue() {
        return value;
    }

    /**
     * Old rows are cleared first so that only the payload's questions and results remain under
     * this note after the inserts below.
     */
    @Override
    public void parseNoteContent(Context context, SyncHelper syncHelper, Note note, long itemTreeId) {
        //first delete old questions and answers
        syncHelper.deleteCalcQuestionsAndAnswers(itemTreeId);

        CalculatorJson calculatorJson = getValue();
        note.setHeader(calculatorJson.getHeader());
        note.setFooter(calculatorJson.getFooter());
        note.setResult_formula(calculatorJson.getResult_formula());


        //Questions
        for (CalculatorQuestionJson calculatorQuestionJson : calculatorJson.getQuestions()) {
            Question question = new Question();
            // The type is set before parseQuestion, and note_id after it, so note_id always ends
            // up as itemTreeId whatever the subtype writes.
            question.setType(calculatorQuestionJson.getType());
            calculatorQuestionJson.parseQuestion(question, itemTreeId);
            question.setNote_id(itemTreeId);

            Timber.d("New question inserted, note_id: %s", question.getNote_id());

            // Each question is written in its own transaction as it is built, so a failure partway
            // leaves the earlier rows stored.
            ThreeClicksApp.getDaoSession().getQuestionDao().insertOrReplaceInTx(question);
        }

        //Answers
        for (CalculatorResultsJson resultsJson : calculatorJson.getResults()) {
            // Each result becomes an Answer carrying its text, its min to max range and its
            // colour, tied to the same note.
            Answer answer = new Answer();
            answer.setText(resultsJson.getAnswer());
            answer.setMin(resultsJson.getMin());
            answer.setMax(resultsJson.getMax());
            answer.setColor(resultsJson.getColor());
            answer.setNote_id(itemTreeId);

            Timber.d("New answer inserted, note_id: %s", answer.getNote_id());

            ThreeClicksApp.getDaoSession().getAnswerDao().insertOrReplaceInTx(answer);
        }

    }

    public void setValue(CalculatorJson value) {
        this.value = value;
    }
}
