/*
 * Tests the audio paragraphs on MainActivity's page using MediaTest's server, fake media players
 * and clock. Playing, pausing, dragging the seek bar and resuming are checked against the
 * displayed times and logged events. Starting a second recording must pause the first, leaving the
 * page must release the player, and an audio that fails to open must keep the play button. Note
 * 113 is added on the server before syncing, so the page holds two audio paragraphs.
 */
package com.garlenor.threeclicks.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garlenor.threeclicks.MediaTest;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

public class AudioParagraphFragmentTest extends MediaTest {

    private static String text(View paragraph, int id) {
        return ((TextView) paragraph.findViewById(id)).getText().toString();
    }

    @Test
    public void playsPausesSeeksAndResumesOnePlayerAtATime() throws Exception {
        // With parent 101 and root 100 the added note joins the page that holds 103, at position
        // 4.
        server.addNote("{\"id\":113,\"type\":\"paragraph\",\"title\":\"Wywiad\",\"position\":4,\"parent_id\":101,\"root_id\":100,"
                + "\"content\":{\"type\":\"audio\",\"value\":{\"description\":\"Rozmowa\",\"audio\":\"/files/audio.mp3\"}}}");
        sync();
        MainActivity page = openPage();
        View audio = paragraph(page, 103), other = paragraph(page, 113);
        assertEquals("Wykład o lekach", text(audio, R.id.paragraph_text));

        audio.findViewById(R.id.play_audio_btn).performClick();
        idle(Duration.ofMillis(5500));
        // The recording lasts a minute; after 5.5 seconds the progress shows 00:05, whole seconds
        // only.
        assertEquals("01:00", text(audio, R.id.audio_length_txt));
        assertEquals("00:05", text(audio, R.id.audio_progress_txt));
        audio.findViewById(R.id.pause_audio_btn).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.play_audio_btn).getVisibility());

        // dragging the bar to 0:30, then playing on from there
        SeekBar bar = audio.findViewById(R.id.audio_seek_bar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // The bar works in milliseconds, so 30_000 is 0:30; the start and stop tracking calls
        // frame the change like a real drag, which logs a rewind from 5 to 30.
        bar.setProgress(30_000);
        drag.onStopTrackingTouch(bar);
        idle(Duration.ofSeconds(1));
        audio.findViewById(R.id.play_audio_btn).performClick();
        idle(Duration.ofSeconds(3));
        assertEquals("00:32", text(audio, R.id.audio_progress_txt));

        // starting the other recording on the page pauses this one
        other.findViewById(R.id.play_audio_btn).performClick();
        idle(Duration.ofMillis(2500));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.play_audio_btn).getVisibility());
        assertEquals(View.GONE, audio.findViewById(R.id.pause_audio_btn).getVisibility());
        assertEquals("00:33", text(audio, R.id.audio_progress_txt));
        assertEquals("00:02", text(other, R.id.audio_progress_txt));
        // The rewind records both ends in seconds, and the unpause reports the new 30-second
        // position.
        assertEquals(List.of("audio_play 103", "audio_pause 103 {audio_time=5}", "audio_rewind 103 {from=5, to=30}",
                        "audio_unpause 103 {audio_time=30}", "audio_play 113"),
                events().stream().filter(e -> e.startsWith("audio")).collect(Collectors.toList()));
    }

    @Test
    public void leavingThePageReleasesItsPlayer() {
        List<MediaPlayer> players = players();
        sync();
        MainActivity page = openPage();
        paragraph(page, 103).findViewById(R.id.play_audio_btn).performClick();
        idle(Duration.ofSeconds(2));
        // Selecting note 105 under root 100 moves off the page; the player that was playing must
        // end up released, in state END.
        page.onNoteSelected(105, 100);
        idle(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    @Test
    public void audioThatCannotBeOpenedLeavesThePlayButton() {
        // audioFails() makes opening audio fail, so the pause button never appears.
        audioFails();
        sync();
        View audio = paragraph(openPage(), 103);
        audio.findViewById(R.id.play_audio_btn).performClick();
        idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, audio.findViewById(R.id.play_audio_btn).getVisibility());
        assertEquals(View.GONE, audio.findViewById(R.id.pause_audio_btn).getVisibility());
    }
}
