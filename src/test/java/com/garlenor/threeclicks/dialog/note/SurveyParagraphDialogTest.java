/*
 * Tests the survey popup for note 106 against the test server. The @Before step puts WorkManager
 * into test mode and syncs the user's notebooks. popup() publishes news naming 106, runs the diff
 * sync the library starts, and returns the new SurveyParagraphDialog. Vote counts and result text
 * come from helpers shared with SurveyParagraphFragmentTest. One test votes and checks the results
 * both at once and on reopening; the other taps vote twice quickly and expects a single vote.
 */
package com.garlenor.threeclicks.dialog.note;

import static com.garlenor.threeclicks.fragment.SurveyParagraphFragmentTest.localVotes;
import static com.garlenor.threeclicks.fragment.SurveyParagraphFragmentTest.results;
import static com.garlenor.threeclicks.fragment.SurveyParagraphFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.NotepadsLibraryActivity;
import com.garlenor.threeclicks.sync.DiffSyncService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class SurveyParagraphDialogTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Jan's notebooks synced as after his login. */
    @Before
    public void syncJansNotebooks() {
        // The test WorkManager gets the app's own configuration, so work the app enqueues runs
        // under test control.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, ((ThreeClicksApp) app).getWorkManagerConfiguration());
        sync();
    }

    /** News with the survey 106 as its popup; the push that follows makes the library sync and show it. */
    private Dialog popup() throws Exception {
        // The previous dialog is remembered so the wait below demands a new instance; this matters
        // when the survey popup is opened a second time.
        Dialog before = ShadowDialog.getLatestDialog();
        server.addNews("{\"note_ids\":[106],\"popup_note\":106}");
        Intent update = new Intent(app, NotepadsLibraryActivity.class).putExtra("push_notification_type", "update");
        NotepadsLibraryActivity library = Robolectric.buildActivity(NotepadsLibraryActivity.class, update).setup().get();
        for (Intent service; (service = shadowOf(library).getNextStartedService()) != null; ) {
            if (DiffSyncService.class.getName().equals(service.getComponent().getClassName())) {
                Robolectric.buildService(DiffSyncService.class, service).create().startCommand(0, 1);
            }
        }
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof SurveyParagraphDialog);
        // A second of idle lets pending main-thread work for the new dialog run before it is
        // returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void popupTakesTheVoteAndOpensOnItsResultsAfterwards() throws Exception {
        Dialog survey = popup();
        ((RadioGroup) survey.findViewById(R.id.survey_answers_radio_group)).getChildAt(1).performClick();
        survey.findViewById(R.id.vote_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Before voting the answers stand at 3 and 1; a vote for the second makes 3 and 2 out of
        // 5, hence 60 and 40 percent.
        assertEquals(2, localVotes(2));
        assertEquals("Tak 60, Nie 40, Nie wiem 0, ", results(survey.getWindow().getDecorView()));
        // The local count changes at once, but the vote reaches the server asynchronously, so the
        // server count is polled.
        waitFor(() -> server.votes(2) == 2);

        survey.findViewById(R.id.dialog_note_close_btn).performClick();
        // Reopened after closing, the popup shows the results rather than the answers, with the
        // same numbers.
        assertEquals("Tak 60, Nie 40, Nie wiem 0, ", results(popup().getWindow().getDecorView()));
    }

    @Test
    public void secondTapWhileTheButtonFadesOutCountsNoSecondVote() throws Exception {
        Dialog survey = popup();
        ((RadioGroup) survey.findViewById(R.id.survey_answers_radio_group)).getChildAt(0).performClick();
        // Both taps happen before the looper advances, so the second one lands while the button's
        // fade-out is still running.
        tap(survey.findViewById(R.id.vote_btn));
        tap(survey.findViewById(R.id.vote_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Tak 80, Nie 20, Nie wiem 0, ", results(survey.getWindow().getDecorView()));
        // Only one vote counts for the first answer: 4 and 1 out of 5 give 80 and 20 percent, and
        // the server's count is 4, not 5.
        waitFor(() -> server.votes(1) == 4);
    }
}
