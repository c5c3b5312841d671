/*
 * Tests the download and remove button of a media paragraph on a MainActivity page, using
 * MediaTest's helpers to sync, open pages, run downloads and toggle the network. A tap on the
 * download icon shows loading; a work then fetches the file and stores its id on the note, and the
 * paragraph offers removal. A long enough press on the remove icon deletes the file and clears the
 * id. A refused download fails after its retries and offers the download again. Offline taps,
 * short presses and cancelled presses must change nothing, and a reopened page must show the
 * finished download at once.
 */
package com.garlenor.threeclicks.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;

import com.garlenor.threeclicks.MediaTest;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;

public class DownloadRemoveFileButtonTest extends MediaTest {

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
     */
    private static boolean shown(View paragraph, int id) {
        return paragraph.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void touch(View view, int action) {
        // Down time 0, position 10,10 and no modifier state; the event is sent straight to the
        // view's own touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    /** Lets real time pass, as the hold timer counts it. */
    private static void hold(long millis) {
        // The deadline is fixed before polling, so hold(300) returns once at least 300 ms of real
        // time have passed.
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    private static String workId(long noteId) {
        // Loaded fresh on each call, so it reads what the download and the removal wrote to the
        // note.
        return ThreeClicksApp.getDaoSession().getNoteDao().load(noteId).getDownload_file_work_id();
    }

    @Test
    public void downloadsTheFileThatThenPlaysAndAHoldRemovesIt() throws Exception {
        sync();
        MainActivity page = openPage();
        View audio = paragraph(page, 103);
        audio.findViewById(R.id.file_download_icon).performClick();
        assertTrue(shown(audio, R.id.loading));

        assertEquals(WorkInfo.State.SUCCEEDED, download(103));
        assertArrayEquals(getClass().getResourceAsStream("/stubserver/files/audio.mp3").readAllBytes(), Files.readAllBytes(mediaFile(103).toPath()));
        // The note holds the id of the work that did the download, as a string.
        assertEquals(work(103).getId().toString(), workId(103));
        assertTrue(shown(audio, R.id.file_remove_icon));
        assertFalse(shown(audio, R.id.file_download_icon) || shown(audio, R.id.loading));
        // the downloaded copy (30 s) plays, not the stream (60 s)
        audio.findViewById(R.id.play_audio_btn).performClick();
        // A short idle lets the player prepare and report the length of what it opened.
        idle(Duration.ofMillis(100));
        assertEquals("00:30", ((TextView) audio.findViewById(R.id.audio_length_txt)).getText().toString());

        // Only the press is sent, never a release, so the removal must fire while the finger is
        // still down.
        touch(audio.findViewById(R.id.file_remove_icon), MotionEvent.ACTION_DOWN);
        waitFor(() -> shown(audio, R.id.file_download_icon));
        assertFalse(mediaFile(103).exists());
        assertNull(workId(103));
        assertFalse(shown(audio, R.id.file_remove_icon));
    }

    @Test
    public void refusedDownloadFailsAfterTheRetriesAndIsOfferedAgain() throws Exception {
        // Note 104 becomes a video whose file path the server cannot serve, so every attempt is
        // refused.
        server.updateNote(104, "{\"content\":{\"type\":\"video\",\"value\":{\"video\":\"/files/missing.mp4\",\"thumbnail\":\"/files/thumb.png\"}}}");
        sync();
        MainActivity page = openPage();
        View video = paragraph(page, 104);
        video.findViewById(R.id.file_download_icon).performClick();

        assertEquals(WorkInfo.State.FAILED, download(104));
        assertEquals(5, work(104).getRunAttemptCount()); // four downloads, then the worker gives up
        assertEquals(app.getString(R.string.audio_error_text), ShadowToast.getTextOfLatestToast());
        assertFalse(mediaFile(104).exists());
        assertTrue(shown(video, R.id.file_download_icon) && video.findViewById(R.id.file_download_icon).isEnabled());
        assertFalse(shown(video, R.id.file_remove_icon) || shown(video, R.id.loading));
    }

    @Test
    public void offlinePressShortHoldAndReopenedPagesFollowTheRules() {
        sync();
        MainActivity page = openPage();
        View video = paragraph(page, 104);
        // offline: only a hint, the button stays as it was
        network(false);
        video.findViewById(R.id.file_download_icon).performClick();
        assertEquals(app.getString(R.string.connect_to_download_file_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(video, R.id.file_download_icon) && video.findViewById(R.id.file_download_icon).isEnabled());
        assertFalse(shown(video, R.id.loading));

        network(true);
        video.findViewById(R.id.file_download_icon).performClick();
        // Waits for the download to finish; its state is not checked here.
        download(104);
        // released before 1.5 s: the file stays
        View remove = video.findViewById(R.id.file_remove_icon);
        touch(remove, MotionEvent.ACTION_DOWN);
        hold(300);
        touch(remove, MotionEvent.ACTION_UP);
        // 300 ms plus 1700 ms puts the check 2 s after the press, past the hold time, so a timer
        // left running would have removed the file.
        hold(1700);
        assertTrue(mediaFile(104).exists() && shown(video, R.id.file_remove_icon));
        // nor when the list takes the gesture over (a cancel) before then
        touch(remove, MotionEvent.ACTION_DOWN);
        hold(300);
        touch(remove, MotionEvent.ACTION_CANCEL);
        hold(1700);
        assertTrue(mediaFile(104).exists() && shown(video, R.id.file_remove_icon));

        // a page opened later shows the finished download at once: to remove, or, with automatic
        // downloading on, as done
        assertTrue(shown(paragraph(openPage(), 104), R.id.file_remove_icon));
        // With automatic downloading on, the same finished download shows the completed icon
        // instead of the remove icon.
        repository().putBoolean("settings_automatic__media_downloading", true);
        View reopened = paragraph(openPage(), 104);
        assertTrue(shown(reopened, R.id.file_completed_icon));
        assertFalse(shown(reopened, R.id.file_remove_icon) || shown(reopened, R.id.file_download_icon));
    }
}
