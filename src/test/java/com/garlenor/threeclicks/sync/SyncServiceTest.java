/*
 * Tests how a full sync by SyncService ends when a request fails, by recording the note count at
 * every sync broadcast. A failed notebooks request must give one broadcast with no notes and no
 * last_sync_date. When the second content page of the only notebook fails, the sync must still end
 * just once. That end must come after the first page's five notes are inserted, and it must mark
 * the user as synced.
 */
package com.garlenor.threeclicks.sync;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.NoteDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SyncServiceTest extends ServerTest {

    /** The number of notes in the database at each sync broadcast. */
    private static List<Long> syncBroadcasts() {
        List<Long> notesAtBroadcast = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notesAtBroadcast.add(ThreeClicksApp.getDaoSession().getNoteDao().count());
            }
        }, new IntentFilter("com.garlenor.threeclicks.utils.BROADCAST_SYNC"));
        return notesAtBroadcast;
    }

    @Test
    public void aFailedNotebooksRequestEndsTheSyncWithoutASyncDate() {
        List<Long> broadcasts = syncBroadcasts();
        server.onRequest(uri -> {
            if (uri.endsWith("/notebooks")) throw new IllegalStateException("server error");
        });
        sync();
        assertEquals(List.of(0L), broadcasts);
        assertEquals(0, repository().getLong("last_sync_date", 0));
    }

    @Test
    public void aFailureOnTheLastNotebookEndsTheSyncOnceWhenTheEarlierPagesAreInserted() {
        Application app = RuntimeEnvironment.getApplication();
        NoteDao notes = ThreeClicksApp.getDaoSession().getNoteDao();
        List<Long> broadcasts = syncBroadcasts();
        // Jan keeps one notebook, whose 12 notes come in three pages; the second page fails
        server.deleteNote(200);
        server.onRequest(uri -> {
            if (uri.endsWith("content?page=2")) throw new IllegalStateException("server error");
        });
        // Pausing the AsyncTask executor holds every insert until runAll, so page 2 can fail while
        // page 1's insert is still waiting.
        PausedExecutorService inserts = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(inserts);
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        // The sync is started by creating the service and calling onBind on it directly.
        Robolectric.buildService(SyncService.class).create().get().onBind(new Intent(app, SyncService.class));
        waitFor(() -> {
            inserts.runAll();
            return notes.count() > 0;
        });
        // the first page's notes wait for their insert while the second page fails
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        waitFor(() -> {
            inserts.runAll();
            return repository().getBoolean("is_synced", false);
        });
        // One entry only: a second end of the sync, or an end reported before the insert, would
        // add an entry or change its count.
        assertEquals(List.of(5L), broadcasts);
    }
}
