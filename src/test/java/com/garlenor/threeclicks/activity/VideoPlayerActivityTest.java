/*
 * Tests the video player reached from the video paragraph of note 104, using MediaTest's server,
 * media and clock helpers. The page's play button yields the intent that startPlayer feeds to a
 * new player, and the test then calls surfaceCreated itself. The tests cover pause, step and seek,
 * the server-side event sequence, rotation, early teardown, offline playback of a downloaded file,
 * and a download for a note that is not stored. Time moves only through idle, and sent() holds
 * server assertions back until the local event queue is empty.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.view.SurfaceView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.WorkInfo;

import com.garlenor.threeclicks.MediaTest;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.utils.FileDownloaderRunner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class VideoPlayerActivityTest extends MediaTest {

    /** Starts the player the page asked for; the system then creates its surface. */
    private ActivityController<VideoPlayerActivity> startPlayer(MainActivity page) {
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        // The player's surfaceCreated is called directly with the video_frame holder, the step the
        // system takes once the surface exists; playback waits on it.
        controller.get().surfaceCreated(((SurfaceView) controller.get().findViewById(R.id.video_frame)).getHolder());
        return controller;
    }

    /** The synced page whose video paragraph's play button was pressed. */
    private MainActivity playPressed() {
        sync();
        MainActivity page = openPage();
        paragraph(page, 104).findViewById(R.id.play_video_btn).performClick();
        return page;
    }

    private static String text(VideoPlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    /** Waits until the events sent so far have reached the server. */
    private static void sent() {
        // Events sit in the local Event table until uploaded, so a count of zero means everything
        // raised so far has reached the server.
        waitFor(() -> ThreeClicksApp.getDaoSession().getEventDao().count() == 0);
    }

    @Test
    public void playOpensThePlayerThatPausesStepsAndSeeks() {
        MainActivity page = playPressed();
        // peek leaves the intent queued so startPlayer can still take it with
        // getNextStartedActivity.
        assertEquals(server.baseUrl() + "/files/video.mp4", shadowOf(page).peekNextStartedActivity().getStringExtra("video_url"));
        ActivityController<VideoPlayerActivity> controller = startPlayer(page);
        VideoPlayerActivity player = controller.get();
        sent();
        idle(Duration.ofSeconds(2));
        SeekBar bar = player.findViewById(R.id.progress_bar);
        int at = bar.getProgress();
        // The server's video lasts 60 seconds, shown as 1:00; the bar's progress is in whole
        // seconds, as the 0:%02d format below relies on.
        assertEquals("1:00", text(player, R.id.duration_time));
        assertTrue(at > 0);

        player.findViewById(R.id.play_pause_button).performClick();
        sent();
        player.findViewById(R.id.fast_forward_button).performClick();
        // Fast forward steps 5 seconds from the paused position: with at = 2 the display reads
        // 0:07.
        assertEquals(String.format("0:%02d", at + 5), text(player, R.id.actual_time));
        player.findViewById(R.id.fast_rewind_button).performClick();
        // Two rewinds are needed to get from at + 5 back to 0:00; this relies on at being small
        // after two seconds of play.
        player.findViewById(R.id.fast_rewind_button).performClick();
        assertEquals("0:00", text(player, R.id.actual_time));

        // dragging the bar to 0:40, then playing on from there
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 40, true);
        player.findViewById(R.id.play_pause_button).performClick();
        sent();
        idle(Duration.ofSeconds(1));
        // Progress at or beyond 40 after a second of play shows the drag moved playback itself,
        // not just the bar.
        assertTrue(bar.getProgress() >= 40);

        // leaving the screen stops the video, and the position display with it
        int left = bar.getProgress();
        controller.pause();
        sent();
        idle(Duration.ofSeconds(2));
        // Progress unchanged after two more idle seconds shows that pausing the activity stopped
        // both playback and the position updates.
        assertEquals(left, bar.getProgress());
        // Only video events for object 104 are compared, in order; both the pause and the stop are
        // followed by a video_watch event.
        assertEquals(List.of("video_open", "video_play", "video_pause", "video_watch", "video_unpause", "video_stop", "video_watch"),
                server.events().stream().filter(e -> e.path("object_id").asLong() == 104 && e.path("event").asText().startsWith("video"))
                        .map(e -> e.path("event").asText()).collect(Collectors.toList()));
    }

    @Test
    public void turningTheDeviceWhileTheVideoSizeIsUnknownKeepsPlaying() {
        ActivityController<VideoPlayerActivity> controller = startPlayer(playPressed());
        SeekBar bar = controller.get().findViewById(R.id.progress_bar);
        idle(Duration.ofSeconds(1));
        int at = bar.getProgress();
        Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The rotation arrives about a second into playback, while (as the test name says) the
        // video size is still unknown; the bar must keep moving over the next two seconds.
        controller.configurationChange(landscape);
        idle(Duration.ofSeconds(2));
        assertTrue(bar.getProgress() > at);
    }

    @Test
    public void leavingBeforeTheSurfaceExistsClosesThePlayer() {
        // surfaceCreated is never called here, so the player is torn down without ever having had
        // a surface.
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(playPressed()).getNextStartedActivity()).setup();
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void downloadedVideoPlaysItsFileOfflineAndOtherwiseNeedsTheNetwork() {
        sync();
        MainActivity page = openPage();
        network(false);
        paragraph(page, 104).findViewById(R.id.play_video_btn).performClick();
        // Offline and not downloaded, the play button starts nothing and shows the connection
        // error toast instead.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(app.getString(R.string.connection_error_description), ShadowToast.getTextOfLatestToast());

        network(true);
        paragraph(page, 104).findViewById(R.id.file_download_icon).performClick();
        download(104);
        network(false);
        // Once note 104's file is downloaded, the play button works offline and hands the player
        // the local file path rather than the server URL.
        paragraph(page, 104).findViewById(R.id.play_video_btn).performClick();
        assertEquals(mediaFile(104).getAbsolutePath(), shadowOf(page).peekNextStartedActivity().getStringExtra("video_url"));
        VideoPlayerActivity player = startPlayer(page).get();
        idle(Duration.ofMillis(100));
        // The local file reports 30 seconds rather than the server video's 60, so this value shows
        // the player opened the downloaded file.
        assertEquals("0:30", text(player, R.id.duration_time));
    }

    @Test
    public void aDownloadForANoteNoLongerStoredFailsAndSaysSo() {
        List<Boolean> results = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The default of true means a broadcast without the extra would show up as a
                // success, not as one of the expected failures.
                results.add(intent.getBooleanExtra("is_success", true));
            }
        }, new IntentFilter("com.garlenor.threeclicks.utils.BROADCAST_MEDIA_FILE_DOWNLOAD_COMPLETED"));
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        // nothing is synced, so note 104 is not in the database
        FileDownloaderRunner.Companion.downloadVideo(app, 104L, server.baseUrl() + "/files/video.mp4");
        // With no Note row for 104 the work ends FAILED, four broadcasts each report failure, and
        // no file is left on disk.
        assertEquals(WorkInfo.State.FAILED, download(104));
        assertEquals(List.of(false, false, false, false), results);
        assertFalse(mediaFile(104).exists());
    }
}
