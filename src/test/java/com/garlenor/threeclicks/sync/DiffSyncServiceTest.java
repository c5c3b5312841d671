/*
 * Tests the diff sync that NotepadsLibraryActivity starts for a user already marked synced. It
 * uses that activity test's helpers to open the library, pull to refresh, run the queued work and
 * read the dialog on screen. The first test runs three syncs in order on one library. The first is
 * a full one that fills the notes and stamps last_sync_date, the second is broken by a server edit
 * mid-paging and must write nothing, and the third runs against a stopped server and must keep the
 * data. The second test checks that a stored file row with no name is deleted during the sync.
 */
package com.garlenor.threeclicks.sync;

import static com.garlenor.threeclicks.activity.NotepadsLibraryActivityTest.dialog;
import static com.garlenor.threeclicks.activity.NotepadsLibraryActivityTest.openLibrary;
import static com.garlenor.threeclicks.activity.NotepadsLibraryActivityTest.pull;
import static com.garlenor.threeclicks.activity.NotepadsLibraryActivityTest.runDiffSync;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.NotepadsLibraryActivity;
import com.garlenor.threeclicks.daogenerator.model.Files_list_element;
import com.garlenor.threeclicks.daogenerator.model.Files_list_elementDao;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;
import com.garlenor.threeclicks.dialog.WorkInProgressDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class DiffSyncServiceTest extends ServerTest {

    /** Runs the diff sync the library started and waits for the dialog to close. */
    private static void diffSync() {
        // Taken before the work runs, so the wait can watch this same dialog close.
        Dialog working = dialog();
        assertTrue(working instanceof WorkInProgressDialog);
        runDiffSync();
        waitFor(() -> !working.isShowing());
    }

    /** Jan, synced long ago: opening the library asks for every change. */
    private Application janSyncedLongAgo() {
        Application app = RuntimeEnvironment.getApplication();
        // The test WorkManager must be set up with the app's configuration before the library
        // enqueues the sync.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, ((ThreeClicksApp) app).getWorkManagerConfiguration());
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        repository().putBoolean("is_synced", true);
        return app;
    }

    @Test
    public void pagesToTheLastPageWhileLastModificationHoldsAndAFailureKeepsTheData() throws Exception {
        NoteDao notes = ThreeClicksApp.getDaoSession().getNoteDao();
        // synced long ago: opening the library asks for every change, four pages of them
        Application app = janSyncedLongAgo();
        File apk = new File(app.getFilesDir() + app.getString(R.string.three_clicks_folder), "three_clicks.apk");
        // Both calls must return true, so neither the folder nor the file may exist yet.
        assertTrue(apk.getParentFile().mkdirs() && apk.createNewFile());
        NotepadsLibraryActivity library = openLibrary(null);
        diffSync();
        assertFalse(apk.exists()); // an installed update's APK is cleared on the way
        assertEquals(16, notes.count());
        assertEquals("Mózg", notes.load(202L).getTitle());
        assertTrue(notes.load(102L).getIs_new());
        assertTrue(repository().getLong("last_sync_date", 0) > 0);

        // a change on the server between pages 1 and 2 aborts the sync before anything is written
        repository().putLong("last_sync_date", 0);
        // The hook sees each request URI. Editing note 201 when page 2 is asked for makes the
        // server's data change between the first and second pages. The checked exception is
        // wrapped because the lambda cannot throw it.
        server.onRequest(uri -> {
            try {
                if (uri.endsWith("page=2")) server.updateNote(201, "{\"title\":\"Udar mózgu\"}");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        pull(library);
        diffSync();
        assertEquals("Udar", notes.load(201L).getTitle());
        // A default of -1 tells a missing key apart from the 0 stored above; the failed sync must
        // leave 0.
        assertEquals(0, repository().getLong("last_sync_date", -1));
        // The default is true, so this passes only if the flag was written back as false.
        assertFalse(repository().getBoolean("is_diff_sync_in_progress", true));

        // with the server out of reach the sync fails: pulling works again and the data stays
        server.onRequest(uri -> { });
        server.stop();
        pull(library);
        diffSync();
        assertEquals(16, notes.count());
        assertEquals(0, repository().getLong("last_sync_date", -1));
        pull(library);
    }

    @Test
    public void aStoredFileWithoutANameIsRemovedWithTheFilesTheServerDropped() throws Exception {
        Files_list_elementDao files = ThreeClicksApp.getDaoSession().getFiles_list_elementDao();
        janSyncedLongAgo();
        NotepadsLibraryActivity library = openLibrary(null);
        diffSync();
        // Rows the served files produced, counted before the nameless row is added.
        long served = files.count();
        Files_list_element nameless = new Files_list_element();
        nameless.setNote_id(111L);
        files.insert(nameless);

        repository().putLong("last_sync_date", 0);
        pull(library);
        diffSync();
        // The nameless row is gone and the count equals the served one, so no served row was
        // removed with it.
        assertNull(files.load(nameless.getId()));
        assertEquals(served, files.count());
        assertTrue(repository().getLong("last_sync_date", 0) > 0);
    }
}
