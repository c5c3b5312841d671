/*
 * Tests the audio and video popups that appear after an update push. push() publishes news naming
 * a note as the popup, starts NotepadsLibraryActivity with the update type, runs each
 * DiffSyncService the library asked for, and waits until the expected dialog class is the latest
 * dialog. The audio popup for 103 is played, paused, resumed and closed, with its player state and
 * logged events checked. The video popup for 104 must start VideoPlayerActivity with the server
 * URL, and an audio that fails to open must leave the play button shown.
 */
package com.garlenor.threeclicks.dialog.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.garlenor.threeclicks.MediaTest;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.activity.NotepadsLibraryActivity;
import com.garlenor.threeclicks.activity.VideoPlayerActivity;
import com.garlenor.threeclicks.sync.DiffSyncService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

public class MediaParagraphDialogsTest extends MediaTest {

    /** Publishes news with the note as its popup; the push that follows makes the library sync and show it. */
    private NotepadsLibraryActivity push(long noteId, Class<? extends Dialog> popup) throws Exception {
        server.addNews("{\"note_ids\":[" + noteId + "],\"popup_note\":" + noteId + "}");
        Intent update = new Intent(app, NotepadsLibraryActivity.class).putExtra("push_notification_type", "update");
        NotepadsLibraryActivity library = Robolectric.buildActivity(NotepadsLibraryActivity.class, update).setup().get();
        // Started services are drained one by one; Robolectric only records start requests, so the
        // diff sync is built and run by hand.
        for (Intent service; (service = shadowOf(library).getNextStartedService()) != null; ) {
            if (DiffSyncService.class.getName().equals(service.getComponent().getClassName())) {
                // startCommand(0, 1) delivers the intent with flags 0 and start id 1; running the
                // sync is what later brings up the popup.
                Robolectric.buildService(DiffSyncService.class, service).create().startCommand(0, 1);
            }
        }
        waitFor(() -> popup.isInstance(ShadowDialog.getLatestDialog()));
        return library;
    }

    @Test
    public void popupsPlayTheAudioAndOpenTheVideo() throws Exception {
        // The player list is taken before anything plays, so the popup's player is expected at
        // index 0.
        List<MediaPlayer> players = players();
        sync();
        push(103, AudioParagraphDialog.class);
        Dialog audio = ShadowDialog.getLatestDialog();
        assertEquals("Nagranie", ((TextView) audio.findViewById(R.id.paragraph_header)).getText().toString());
        audio.findViewById(R.id.play_audio_btn).performClick();
        idle(Duration.ofMillis(3500));
        // After 3.5 seconds the display shows whole seconds, 00:03, dropping the half.
        assertEquals("00:03", ((TextView) audio.findViewById(R.id.audio_progress_txt)).getText().toString());
        audio.findViewById(R.id.pause_audio_btn).performClick();
        audio.findViewById(R.id.play_audio_btn).performClick();
        // closing the popup stops its audio and releases the player
        audio.findViewById(R.id.dialog_note_close_btn).performClick();
        idle(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.play_audio_btn).getVisibility());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        // Only events for object 103 are kept: a word, the id, then an optional detail part.
        List<String> events = events().stream().filter(e -> e.matches("\\w+ 103( .*)?")).collect(Collectors.toList());
        // The pause and the unpause both carry the 3-second position reached before pausing.
        assertEquals(List.of("popup_open 103", "audio_play 103", "audio_pause 103 {audio_time=3}", "audio_unpause 103 {audio_time=3}"),
                events.subList(0, 4));
        // its use time counts seconds
        assertTrue(events.get(4), events.get(4).matches("popup_close 103 \\{use_time=[0-9]}"));

        NotepadsLibraryActivity library = push(104, VideoParagraphDialog.class);
        // In the video popup it is the thumbnail, not a play button, that opens the player.
        ShadowDialog.getLatestDialog().findViewById(R.id.video_thumbnail).performClick();
        Intent video = shadowOf(library).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/files/video.mp4", video.getStringExtra("video_url"));
    }

    @Test
    public void audioThatCannotBeOpenedLeavesThePopupsPlayButton() throws Exception {
        audioFails();
        sync();
        push(103, AudioParagraphDialog.class);
        Dialog audio = ShadowDialog.getLatestDialog();
        audio.findViewById(R.id.play_audio_btn).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.play_audio_btn).getVisibility());
        assertEquals(View.GONE, audio.findViewById(R.id.pause_audio_btn).getVisibility());
    }
}
