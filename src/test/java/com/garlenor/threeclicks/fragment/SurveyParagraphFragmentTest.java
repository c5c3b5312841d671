/*
 * These tests cover voting in survey note 106. A vote stores the chosen answer id on the note,
 * raises that answer's local Survey_answer count, posts the vote to the stub server and swaps the
 * answers for result bars. results() turns each bar's progress level into a percent. The survey
 * starts at 3, 1 and 0 votes, so one vote for the first answer gives 4 of 5, or 80%. localVotes,
 * results and tap are public static for use by other tests.
 */
package com.garlenor.threeclicks.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.MainActivity;
import com.garlenor.threeclicks.daogenerator.model.Survey_answerDao;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SurveyParagraphFragmentTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Jan's notebooks synced as after his login. */
    @Before
    public void syncJansNotebooks() {
        // This runs before every test, so each starts from a fresh sync with WorkManager ready.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, ((ThreeClicksApp) app).getWorkManagerConfiguration());
        sync();
    }

    /** The survey 106 (answers Tak 3, Nie 1, Nie wiem 0 votes) on its page, as the tile opens it. */
    private View openSurvey() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("parent_id", 105L).putExtra("root_id", 100L)).setup().get();
        idle();
        // The survey fragment is tagged with the note id alone.
        return main.getSupportFragmentManager().findFragmentByTag("106").requireView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Integer storedAnswer() {
        // Stays null until a vote is stored.
        return ThreeClicksApp.getDaoSession().getNoteDao().load(106L).getQuestion_answer();
    }

    /** The answer's vote count as the app holds it. */
    public static int localVotes(int answerId) {
        return ThreeClicksApp.getDaoSession().getSurvey_answerDao().queryBuilder()
                .where(Survey_answerDao.Properties.Answer_id.eq(answerId)).unique().getResult();
    }

    /** Each result row as "answer percent" (as its bar fills), when shown. */
    public static String results(View survey) {
        ViewGroup rows = survey.findViewById(R.id.survey_results_linear_layout);
        StringBuilder s = new StringBuilder();
        // While the result list is hidden, no rows are read and the string stays empty.
        for (int i = 0; rows.isShown() && i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            LayerDrawable bar = (LayerDrawable) ((ProgressBar) row.getChildAt(1)).getProgressDrawable();
            // Drawable levels run from 0 to 10000, so dividing by 100 gives a whole percent: 8000
            // becomes 80.
            s.append(((TextView) row.getChildAt(0)).getText()).append(' ').append(bar.findDrawableByLayerId(android.R.id.progress).getLevel() / 100).append(", ");
        }
        return s.toString();
    }

    @Test
    public void voteIsKeptCountedByTheServerAndShownAsShares() {
        View survey = openSurvey();
        ((RadioGroup) survey.findViewById(R.id.survey_answers_radio_group)).getChildAt(0).performClick();
        survey.findViewById(R.id.vote_btn).performClick();
        idle();

        // The first answer is stored as id 1 and its count goes from 3 to 4 at once. The server's
        // count catches up asynchronously.
        assertEquals(Integer.valueOf(1), storedAnswer());
        assertEquals(4, localVotes(1));
        waitFor(() -> server.votes(1) == 4);
        assertEquals("Tak 80, Nie 20, Nie wiem 0, ", results(survey));
        assertFalse(survey.findViewById(R.id.survey_answers_radio_group).isShown());
        assertTrue(survey.findViewById(R.id.survey_summary).isShown());
    }

    /** A finger's tap: down and up, the click run as the main looper runs it next. */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up arrive at the same time and place. On ACTION_UP the view posts its click, so
        // idling the looper runs it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void secondTapWhileTheButtonFadesOutCountsNoSecondVote() {
        View survey = openSurvey();
        ((RadioGroup) survey.findViewById(R.id.survey_answers_radio_group)).getChildAt(0).performClick();
        tap(survey.findViewById(R.id.vote_btn));
        // The second tap lands while the button fades out, and the count must stay at 4.
        tap(survey.findViewById(R.id.vote_btn));
        idle();

        assertEquals(4, localVotes(1));
        assertEquals("Tak 80, Nie 20, Nie wiem 0, ", results(survey));
        waitFor(() -> server.votes(1) == 4);
    }

    @Test
    public void voteWithNoAnswerShowsTheErrorAndAnAnsweredSurveyOpensOnItsResults() {
        View survey = openSurvey();
        // With nothing chosen, the vote is refused with a toast, nothing is stored and no results
        // are shown.
        survey.findViewById(R.id.vote_btn).performClick();
        assertEquals(app.getString(R.string.voting_error_description), ShadowToast.getTextOfLatestToast());
        assertNull(storedAnswer());
        assertEquals("", results(survey));

        ((RadioGroup) survey.findViewById(R.id.survey_answers_radio_group)).getChildAt(1).performClick();
        survey.findViewById(R.id.vote_btn).performClick();
        // The second answer goes from 1 to 2 votes: 3 of 5 is 60% and 2 of 5 is 40%. A freshly
        // opened survey then starts on its results.
        waitFor(() -> server.votes(2) == 2);
        assertEquals("Tak 60, Nie 40, Nie wiem 0, ", results(openSurvey()));
    }

    @Test
    public void failedPostKeepsTheLocalVoteAndReportsTheConnectionError() {
        View survey = openSurvey();
        // With the server stopped, the post fails with the connection toast, but the third answer
        // keeps its local vote: 3, 1 and 1 of 5 give 60, 20 and 20.
        server.stop();
        ((RadioGroup) survey.findViewById(R.id.survey_answers_radio_group)).getChildAt(2).performClick();
        survey.findViewById(R.id.vote_btn).performClick();
        waitFor(() -> app.getString(R.string.connection_error_description).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(3), storedAnswer());
        assertEquals(1, localVotes(3));
        assertEquals("Tak 60, Nie 20, Nie wiem 20, ", results(survey));
    }
}
