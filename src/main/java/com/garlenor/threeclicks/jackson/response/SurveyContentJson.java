/*
 * Rebuilds a survey note. parseNoteContent replaces the stored answer options with the payload's
 * and copies the question, its type and its summary onto the Note. It also carries over the answer
 * already stored on the existing note row, so a sync does not clear it.
 */
package com.garlenor.threeclicks.jackson.response;

import android.content.Context;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.daogenerator.model.Survey_answer;
import com.garlenor.threeclicks.sync.SyncHelper;

import timber.log.Timber;

public class SurveyContentJson extends ContentJson {

    private SurveyJson value;

    @Override
    public String getType() {
        return "survey";
    }

    @Override
    public SurveyJson getValue() {
        return value;
    }

    @Override
    public void parseNoteContent(Context context, SyncHelper syncHelper, Note note, long itemTreeId) {
        //first delete old answers
        syncHelper.deleteSurveyAnswers(itemTreeId);

        SurveyJson surveyJson = getValue();

        note.setQuestion(surveyJson.getQuestion());
        note.setQuestion_type(surveyJson.getType());
        note.setQuestion_summary(surveyJson.getSummary());

        //if note already exists, take answer from database
        Note oldNote = ThreeClicksApp.getDaoSession().getNoteDao().load(itemTreeId);
        if (oldNote != null) {
            note.setQuestion_answer(oldNote.getQuestion_answer());
        }

        //answers
        for (SurveyAnswerJson answerJson : surveyJson.getAnswers()) {
            // Each option is stored with its payload id, text and result, tied to the note and
            // written in its own transaction.
            Survey_answer answer = new Survey_answer();
            answer.setAnswer_id(answerJson.getId());
            answer.setText(answerJson.getText());
            answer.setResult(answerJson.getResult());
            answer.setNote_id(itemTreeId);

            Timber.d("New survey answer inserted");

            ThreeClicksApp.getDaoSession().getSurvey_answerDao().insertOrReplaceInTx(answer);
        }
    }

    public void setValue(SurveyJson value) {
        this.value = value;
    }
}
