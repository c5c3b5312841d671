/*
 * Covers the notepads library: the first sync after login, and opening notepads and linked
 * objects. It also covers pull-to-refresh with its diff sync and summary, the news popup and the
 * news section. Several helpers are public static so other tests can open the library, read the
 * latest dialog, run the diff sync and pull the list. A pull only asks the system to start
 * DiffSyncService, so runDiffSync finds that start and runs the service by hand. Rows are read
 * after a forced measure and layout at a fixed size, so that holders exist for the positions
 * asked.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.DaoSession;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.dialog.DiffSyncSummaryDialog;
import com.garlenor.threeclicks.dialog.SyncInProgressDialog;
import com.garlenor.threeclicks.dialog.WorkInProgressDialog;
import com.garlenor.threeclicks.dialog.note.TextParagraphDialog;
import com.garlenor.threeclicks.sync.DiffSyncService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Set;

public class NotepadsLibraryActivityTest extends ServerTest {

    /** This test's application (each test has its own). */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void workManagerOfTheApp() {
        // Each test's application gets a test WorkManager with the app's configuration before the
        // library can queue downloads.
        WorkManagerTestInitHelper.initializeTestWorkManager(app(), ((ThreeClicksApp) app()).getWorkManagerConfiguration());
    }

    /** The library as the login opens it. */
    public static NotepadsLibraryActivity openLibrary(String objectToOpenId) {
        // last_activity marks the start as coming from login. object_to_open_id is passed through
        // as a string, which tests set to null or to a non-number.
        Intent intent = new Intent(app(), NotepadsLibraryActivity.class)
                .putExtra("last_activity", LoginActivity.CLASS_NAME).putExtra("object_to_open_id", objectToOpenId);
        return Robolectric.buildActivity(NotepadsLibraryActivity.class, intent).setup().get();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Runs the DiffSyncService the app started, as the system would. */
    public static void runDiffSync() {
        Intent intent;
        // Services started earlier are skipped; the loop stops at the first DiffSyncService start.
        do intent = shadowOf(app()).getNextStartedService(); while (!intent.getComponent().getClassName().equals(DiffSyncService.class.getName()));
        // startCommand runs onStartCommand with flags 0 and start id 1, as for a single first
        // start.
        Robolectric.buildService(DiffSyncService.class, intent).create().startCommand(0, 1);
    }

    /** The user's finger across the view, down (or sideways) from 10 px to 500 px, the other coordinate at the given one. */
    private static void drag(View view, boolean sideways, float at) {
        long t = SystemClock.uptimeMillis();
        int[] steps = {10, 40, 200, 500};
        // Five events 20 ms apart: down at 10, moves to 40, 200 and 500, and up at 500, with the
        // last step reused for the up. With sideways the steps run along x and at fixes y;
        // otherwise the axes swap.
        for (int i = 0; i <= steps.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float step = steps[Math.min(i, steps.length - 1)];
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, sideways ? step : at, sideways ? at : step, 0));
        }
    }

    /** The user's pull on the list. */
    public static void pull(NotepadsLibraryActivity library) {
        SwipeRefreshLayout layout = library.findViewById(R.id.notepads_library_swipe_refresh_layout);
        drag(layout, false, 100);
        // The layout reports refreshing once the 490 px drag down at x 100 has ended.
        assertTrue(layout.isRefreshing());
        // the spinner's animation, which Robolectric doesn't draw, would end in the listener
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        assertTrue(dialog() instanceof WorkInProgressDialog && dialog().isShowing());
    }

    private static View row(NotepadsLibraryActivity library, int position) {
        RecyclerView list = library.findViewById(R.id.my_notepads_recycler_view);
        // An exact 480 by 800 measure and layout binds the holders that fit in that height. A
        // position beyond it has no holder, and the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        return ((TextView) view.findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void firstVisitSyncsEveryContentTypeShowsNotepadsAndOpensTheLinkedObject() throws Exception {
        // A stored token issued by the server lets the library sync as that user from scratch.
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        NotepadsLibraryActivity library = openLibrary("201");
        Dialog progress = dialog();
        assertTrue(progress instanceof SyncInProgressDialog && progress.isShowing());

        // The first sync is over once is_synced is set and the progress dialog has closed.
        waitFor(() -> repository().getBoolean("is_synced", false) && !progress.isShowing());
        // last_sync_date holds milliseconds written by this sync, so it lies within the last
        // minute.
        assertTrue(System.currentTimeMillis() - repository().getLong("last_sync_date", 0) < 60_000);
        // The two notebooks give 16 notes. The array then counts the rows of each content table in
        // the order listed.
        DaoSession db = ThreeClicksApp.getDaoSession();
        // notes of both notebooks and the rows of each content type
        assertEquals(16, db.getNoteDao().count());
        long[] rows = {db.getSurvey_answerDao().count(), db.getQuestionDao().count(), db.getAnswerDao().count(),
                db.getChoice_question_answerDao().count(), db.getSearch_rootDao().count(),
                db.getLive_search_list_elementDao().count(), db.getList_element_fieldDao().count(), db.getFiles_list_elementDao().count()};
        assertEquals("[3, 5, 2, 2, 1, 2, 6, 2]", java.util.Arrays.toString(rows));
        Note text = db.getNoteDao().load(102L), audio = db.getNoteDao().load(103L), splash = db.getNoteDao().load(112L);
        assertEquals("<p>Zażółć gęślą jaźń — dawkowanie leków.</p>", text.getContent_value());
        assertEquals("lek;dawka;", text.getTags());
        assertEquals(server.baseUrl() + "/files/audio.mp3", audio.getAudio_uri());
        assertEquals("Czy notatnik jest pomocny?", db.getNoteDao().load(106L).getQuestion());
        assertEquals("{5}+{3}", db.getNoteDao().load(107L).getResult_formula());
        assertEquals("Wpisz frazę", db.getNoteDao().load(109L).getSearch_placeholder());
        assertEquals(Integer.valueOf(3), splash.getSplashscreen_open_interval());

        // the images and the page the sync queued download through the app's workers
        for (WorkInfo work : WorkManager.getInstance(app()).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()) {
            WorkManagerTestInitHelper.getTestDriver(app()).setAllConstraintsMet(work.getId());
        }
        // Files are named by note id and kind, and the zip note's page lands in a folder named by
        // its id. The wait holds until every one has content.
        String[] files = {"101_photo", "104_thumbnail", "112_splashscreen", "202_photo", "108/index.html"};
        waitFor(() -> java.util.Arrays.stream(files).allMatch(f -> new File(app().getFilesDir(), f).length() > 0));

        // The first notepad sits at position 1, so positions count one item ahead of the notepads.
        assertEquals(3, ((RecyclerView) library.findViewById(R.id.my_notepads_recycler_view)).getAdapter().getItemCount());
        assertEquals("Kardiologia", text(row(library, 1)));
        // The linked object 201 opened by itself after the sync, under its notepad 200 as root.
        Intent linked = shadowOf(library).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), linked.getComponent().getClassName());
        assertEquals(201L, linked.getLongExtra(NotepadsLibraryActivity.PARENT_ID, 0));
        assertEquals(200L, linked.getLongExtra(NotepadsLibraryActivity.ROOT_ID, 0));

        // Clicking the second notepad opens its front page, so parent and root are both 200.
        row(library, 2).performClick();
        Intent opened = shadowOf(library).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(200L, opened.getLongExtra(NotepadsLibraryActivity.PARENT_ID, 0));
        assertEquals(200L, opened.getLongExtra(NotepadsLibraryActivity.ROOT_ID, 0));
    }

    @Test
    public void aSingleNotepadOpensByItself() {
        // This user has a single notepad, which the library opens without a click.
        repository().putString("api_token", server.issueToken("anna.nowak@example.com"));
        NotepadsLibraryActivity library = openLibrary(null);
        waitFor(() -> repository().getBoolean("is_synced", false));
        // the newest start; the notification permission's request, made at resume, has no component
        waitFor(() -> shadowOf(library).peekNextStartedActivity().getComponent() != null);
        Intent opened = shadowOf(library).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(200L, opened.getLongExtra(NotepadsLibraryActivity.PARENT_ID, 0));
    }

    @Test
    public void aLinkedIdThatIsNoNumberStillLetsASingleNotepadOpen() {
        repository().putString("api_token", server.issueToken("anna.nowak@example.com"));
        NotepadsLibraryActivity library = openLibrary("abc");
        // A linked id that is not a number opens nothing. It must still not stop the single
        // notepad from opening on the next list load.
        waitFor(() -> repository().getBoolean("is_synced", false) && !dialog().isShowing());

        // the next list load, after a pull; until then only the notification permission was asked
        pull(library);
        runDiffSync();
        waitFor(() -> shadowOf(library).peekNextStartedActivity().getComponent() != null);
        assertEquals(200L, shadowOf(library).getNextStartedActivity().getLongExtra(NotepadsLibraryActivity.PARENT_ID, 0));
    }

    @Test
    public void leavingTheLibraryDuringTheFirstSyncEndsItsProgressPoller() {
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        // Poller threads that exist before the library starts are kept, so the new one can be told
        // apart.
        Set<Thread> others = pollers(NotepadsLibraryActivity.class);
        ActivityController<NotepadsLibraryActivity> library = Robolectric.buildActivity(NotepadsLibraryActivity.class,
                new Intent(app(), NotepadsLibraryActivity.class)).setup();
        // A poller outside that set appearing proves the library started its own.
        waitFor(() -> !others.containsAll(pollers(NotepadsLibraryActivity.class)));

        library.pause().stop().destroy();
        waitFor(() -> others.containsAll(pollers(NotepadsLibraryActivity.class)));
        // the sync itself goes on; it ends here, not in the next test
        waitFor(() -> repository().getBoolean("is_synced", false));
    }

    @Test
    public void pullToRefreshShowsTheChangesAndSummaryThenNewsInItsPopup() throws Exception {
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        NotepadsLibraryActivity library = openLibrary(null);
        waitFor(() -> repository().getBoolean("is_synced", false) && !dialog().isShowing());
        // A changed title and a deleted note on the server yield one update and one deletion in
        // the summary.
        server.updateNote(200, "{\"title\":\"Neurologia dziecięca\"}");
        server.deleteNote(202);

        pull(library);
        Dialog working = dialog();
        runDiffSync();
        waitFor(() -> dialog() instanceof DiffSyncSummaryDialog);
        assertFalse(working.isShowing());
        assertEquals(app().getString(R.string.diff_sync_summary_updated, 1), ((TextView) dialog().findViewById(R.id.updated_txt_view)).getText().toString());
        assertEquals(app().getString(R.string.diff_sync_summary_deleted, 1), ((TextView) dialog().findViewById(R.id.deleted_txt_view)).getText().toString());
        assertEquals("Neurologia dziecięca", text(row(library, 2)));
        assertNull(ThreeClicksApp.getDaoSession().getNoteDao().load(202L));
        dialog().dismiss();

        Note favourite = ThreeClicksApp.getDaoSession().getNoteDao().load(102L);
        favourite.setIs_favourite(true);
        ThreeClicksApp.getDaoSession().getNoteDao().update(favourite);
        // The news marks notes 201 and 110 as new and asks for a popup of note 201 with a button
        // text and link.
        server.addNews("{\"note_ids\":[201,110],\"popup_note\":201,\"popup_btn_text\":\"Zobacz\",\"popup_btn_link\":\"https://example.org/udar\"}");
        pull(library);
        runDiffSync();
        waitFor(() -> dialog() instanceof TextParagraphDialog);
        // When the news brings a popup, that popup is shown and no summary dialog is left showing.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof DiffSyncSummaryDialog && d.isShowing()));
        assertTrue(ThreeClicksApp.getDaoSession().getNoteDao().load(201L).getIs_new());
        TextView button = dialog().findViewById(R.id.dialog_note_close_btn);
        assertEquals("Zobacz", button.getText().toString());
        button.performClick();
        // The popup's button starts an activity carrying the link in url_address.
        assertEquals("https://example.org/udar", shadowOf(library).getNextStartedActivity().getStringExtra("url_address"));

        // the news section: header, then the new notes; a live-search one opens its list
        assertEquals(app().getString(R.string.notepadlist_news_title), text(row(library, 3)));
        assertEquals("Placówki", text(row(library, 4)));
        row(library, 4).performClick();
        Intent opened = shadowOf(library).getNextStartedActivity();
        assertEquals(LiveSearchListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(110L, opened.getLongExtra("note_id", 0));
        assertEquals("Kardiologia / Dawkowanie", text(row(library, 7)));

        // a news row swiped aside is no longer new
        View news = row(library, 4);
        // The swipe runs along x on the RecyclerView, the row's parent, at the row's vertical
        // middle so that the touch lands on that row.
        drag((View) news.getParent(), true, news.getTop() + news.getHeight() / 2f);
        waitFor(() -> !ThreeClicksApp.getDaoSession().getNoteDao().load(110L).getIs_new());
        // With 110 no longer new, the other news note moves up to position 4.
        assertEquals("Udar", text(row(library, 4)));
    }
}
