/*
 * Checks two behaviours of the DaoSession from ThreeClicksApp under HostTestRunner. The lazy
 * relation lists must lead from a Note to its questions and from a question to its choice answers.
 * ThreeClicksHelper.deleteContent must remove notes and questions while keeping queued events.
 */
package com.garlenor.threeclicks.daogenerator.model;

import static org.junit.Assert.assertEquals;

import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import host.HostTestRunner;

@RunWith(HostTestRunner.class)
public class DaoSessionTest {

    private final DaoSession session = ThreeClicksApp.getDaoSession();

    @Test
    public void choicesBelongToTheQuestionOfTheirOwnNote() {
        session.getNoteDao().insert(new Note(1L));
        session.getQuestionDao().insert(new Question(10L, 5L, "choice", 1d, "Q", null, null, null, 1L));
        session.getQuestionDao().insert(new Question(11L, 5L, "choice", 1d, "Q", null, null, null, 2L));
        // Answers match on two values: of the three rows only the one with 5 and note 1 attaches
        // to question 10; sharing 5 with another note, or sharing the note with another value, is
        // not enough.
        session.getChoice_question_answerDao().insert(new Choice_question_answer(null, "mine", 1d, 5L, 1L));
        session.getChoice_question_answerDao().insert(new Choice_question_answer(null, "other note", 2d, 5L, 2L));
        session.getChoice_question_answerDao().insert(new Choice_question_answer(null, "other question", 3d, 6L, 1L));

        Note note = session.getNoteDao().load(1L);
        // Question 11 carries note 2 in its last argument, so note 1 lists only question 10.
        assertEquals(1, note.getQuestionList().size());
        Question question = note.getQuestionList().get(0);
        assertEquals(1, question.getChoice_question_answerList().size());
        assertEquals("mine", question.getChoice_question_answerList().get(0).getText());
    }

    @Test
    public void deleteContentEmptiesTheContentButKeepsTheEventLog() {
        session.getNoteDao().insert(new Note(1L));
        session.getQuestionDao().insert(new Question(10L, 5L, "choice", 1d, "Q", null, null, null, 1L));
        // The Event row with a null id gets its key on insert, and it is the one table expected to
        // survive the delete.
        session.getEventDao().insert(new Event(null, "{}"));

        ThreeClicksHelper.deleteContent(RuntimeEnvironment.getApplication());

        assertEquals(0, session.getNoteDao().count());
        assertEquals(0, session.getQuestionDao().count());
        assertEquals(1, session.getEventDao().count());
    }
}
