/*
 * Sets up the shared ground for the media tests on top of the server tests. Before each test it
 * starts WorkManager in test mode and registers the media the shadow players can open. Helpers
 * then open a page, find paragraphs, switch the network, and drive or inspect download work and
 * logged events. players() and audioFails() change how later MediaPlayer instances behave, so a
 * test calls them before opening the screen that creates the players.
 */
package com.garlenor.threeclicks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.garlenor.threeclicks.activity.MainActivity;
import com.garlenor.threeclicks.daogenerator.model.Event;
import com.garlenor.threeclicks.jackson.request.event.EventJson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the media tests: WorkManager runs the app's own workers through its Hilt factory, and
 * the players know the stand-in server's audio and video (60 s) and any downloaded copy (30 s).
 */
public abstract class MediaTest extends ServerTest {

    /**
     * The same Robolectric application the app runs in, so its files dir, strings and services are
     * the app's own.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * The network info seen at the first network() call, kept so the network can be restored after
     * being switched off.
     */
    private NetworkInfo wifi;

    @Before
    public void startWorkManagerAndPlayers() {
        // Robolectric creates a manifest's providers only on use; Picasso needs its own at once.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Takes the app's own configuration rather than a default one, so work that the app
        // enqueues is run with its own worker setup.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, ((ThreeClicksApp) app).getWorkManagerConfiguration());
        // Both server files get a 60 s duration.
        for (String name : new String[]{"audio.mp3", "video.mp4"}) media(server.baseUrl() + "/files/" + name, 60_000);
        // The local copies for notes 103, 104 and 113 get 30 s, so a test can tell from the
        // duration which source was played.
        for (long id : new long[]{103, 104, 113}) media(mediaFile(id).getAbsolutePath(), 30_000);
    }

    private static void media(String source, int duration) {
        // MediaInfo's second argument is the preparation delay, so these sources prepare at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(duration, 0));
    }

    /** The stand-in server's audio then fails to open, as an unreadable stream does. */
    protected void audioFails() {
        // setDataSource on that URL now throws this IOException. VideoPlayer's constructor catches
        // it and posts onError.
        ShadowMediaPlayer.addException(DataSource.toDataSource(server.baseUrl() + "/files/audio.mp3"), new IOException("unreadable"));
    }

    /** The players made from now on; as on a device, one used after its release throws. */
    protected static List<MediaPlayer> players() {
        List<MediaPlayer> players = new ArrayList<>();
        // The listener replaces any earlier one, and the list only fills as players are created
        // after this call.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // EMULATE makes a call in a wrong state fail the way it does on a device, instead of
            // being silently accepted.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(player);
        });
        return players;
    }

    protected File mediaFile(long noteId) {
        // Note downloads are named "<noteId>.mp4" in the media folder under the files dir; for
        // example, note 104 gives ".../104.mp4".
        return new File(new File(app.getFilesDir(), app.getString(R.string.media_folder)), noteId + ".mp4");
    }

    /** Page 101 (text, audio 103, video 104), as its tile or a link to it opens it. */
    protected MainActivity openPage() {
        Intent page = new Intent(app, MainActivity.class).putExtra("parent_id", 101L).putExtra("root_id", 100L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, page).setup().get();
        // Half a second of looper time lets the page's fragments load and lay out before the test
        // looks at them.
        idle(Duration.ofMillis(500));
        return main;
    }

    protected static View paragraph(FragmentActivity activity, long noteId) {
        // Paragraph fragments are tagged with their note id. An unknown id makes findFragmentByTag
        // return null, and a fragment without a view makes requireView throw.
        return activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(noteId)).requireView();
    }

    /** Takes the device's network away, or gives it back. */
    protected void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured only once, before the first switch-off, so that turning the network back on
        // restores the original info.
        if (wifi == null) wifi = cm.getActiveNetworkInfo();
        // A null active network is how ConnectivityManager reports being offline.
        shadowOf(cm).setActiveNetworkInfo(on ? wifi : null);
    }

    protected static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The note's media download as WorkManager holds it. */
    protected WorkInfo work(long noteId) {
        try {
            // Downloads are unique work named "DownloadVideo_" plus the note id, and the newest
            // entry is the last in the list.
            List<WorkInfo> works = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DownloadVideo_" + noteId).get();
            // Null when the note never had a download queued.
            return works.isEmpty() ? null : works.get(works.size() - 1);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the queued download, and its retries, as WorkManager does while the network is up. */
    protected WorkInfo.State download(long noteId) {
        // Each pass marks an ENQUEUED attempt's constraints as met. A retry that returns to
        // ENQUEUED is therefore released again, until the work reaches a finished state or waitFor
        // times out.
        waitFor(() -> {
            WorkInfo work = work(noteId);
            if (work.getState() == WorkInfo.State.ENQUEUED) {
                WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
            }
            return work.getState().isFinished();
        });
        // Lets main-thread callbacks queued by the finished work run before the state is returned.
        idle(Duration.ofMillis(100));
        return work(noteId).getState();
    }

    /** The events logged and not yet sent, as "name object_id {data}". */
    protected static List<String> events() throws Exception {
        List<String> events = new ArrayList<>();
        for (Event e : ThreeClicksApp.getDaoSession().getEventDao().loadAll()) {
            EventJson json = new ObjectMapper().readValue(e.getData(), EventJson.class);
            events.add(json.getEvent() + " " + json.getObject_id() + (json.getEvent_data() != null ? " " + json.getEvent_data() : ""));
        }
        return events;
    }
}
