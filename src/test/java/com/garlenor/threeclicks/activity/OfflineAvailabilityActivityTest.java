/*
 * Robolectric tests of the offline availability screen. The first test reaches the screen from
 * Settings and switches on its three toggles. It then runs a diff sync so that the audio and video
 * downloads are queued, finishes them, and marks one list file as downloaded. Finally it checks
 * the "downloaded out of" counter as each remove option empties its share of files. The second
 * test checks that the screen's spinner stops turning once the activity is destroyed. The `count`
 * helper reads the counter, and the `remove` helper clicks an option and confirms it in the dialog
 * that opens.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garlenor.threeclicks.MediaTest;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Files_list_element;
import com.garlenor.threeclicks.sync.DiffSyncService;
import com.garlenor.threeclicks.utils.Consts;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

public class OfflineAvailabilityActivityTest extends MediaTest {

    /**
     * Returns the counter label exactly as shown, so callers compare it with
     * `R.string.downloaded_out_of` formatted with the downloaded and total counts.
     */
    private static String count(Activity offline) {
        return ((TextView) offline.findViewById(R.id.downloaded_out_of_text_view)).getText().toString();
    }

    /**
     * The option only opens a confirmation dialog, and nothing is removed until its remove button
     * is clicked. Because `getLatestDialog` is read right after the option's click, it returns the
     * dialog that click opened.
     */
    private static void remove(Activity offline, int option) {
        offline.findViewById(option).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.remove_btn).performClick();
    }

    @Test
    public void optionsAreStoredAndTheDownloadedFilesCountedAndRemoved() throws Exception {
        sync();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
        settings.findViewById(R.id.settings_offline_availability_option).performClick();
        Intent options = shadowOf(settings).getNextStartedActivity();
        OfflineAvailabilityActivity offline = Robolectric.buildActivity(OfflineAvailabilityActivity.class, options).setup().get();
        // Right after the sync nothing is downloaded yet, so the counter reads 0 out of the 4
        // files.
        assertEquals(app.getString(R.string.downloaded_out_of, 0, 4), count(offline));
        offline.findViewById(R.id.automatic_file_downloading_toggle_btn).performClick();
        offline.findViewById(R.id.automatic__media_file_downloading_toggle_btn).performClick();
        offline.findViewById(R.id.download_using_mobile_data_toggle_btn).performClick();
        // The read defaults to false, so a key that was never written fails the check just as a
        // stored false would.
        for (String key : new String[]{"settings_automatic_files_downloading", "settings_automatic__media_downloading", "settings_download_using_mobile_data"}) {
            assertTrue(key, repository().getBoolean(key, false));
        }

        // with automatic media downloading on, a sync queues every audio and video file
        settings.findViewById(R.id.settings_sync_option).performClick();
        Intent diff = shadowOf(settings).getNextStartedService();
        while (!DiffSyncService.class.getName().equals(diff.getComponent().getClassName())) diff = shadowOf(settings).getNextStartedService();
        // The service is created and run in-process by hand, with flags 0 and start id 1.
        Robolectric.buildService(DiffSyncService.class, diff).create().startCommand(0, 1);
        // The downloads can be completed only after the sync has queued work for both media notes
        // 103 and 104.
        waitFor(() -> work(103) != null && work(104) != null);
        download(103);
        download(104);
        // as a list file's download leaves it
        Files_list_element listFile = ThreeClicksApp.getDaoSession().getFiles_list_elementDao().loadAll().get(0);
        // The path is built the same way a list file's download stores it: `FILES_LIST_DIR`, then
        // the note id, then the file name, all under the app's files directory.
        File saved = new File(app.getFilesDir(), Consts.FILES_LIST_DIR + "/" + listFile.getNote_id() + "/" + listFile.getFile_name());
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), new byte[]{1});
        listFile.setDownloading_status(Consts.FileDownloadingStatus.DOWNLOADED);
        ThreeClicksApp.getDaoSession().getFiles_list_elementDao().update(listFile);

        offline = Robolectric.buildActivity(OfflineAvailabilityActivity.class, options).setup().get();
        // Three out of four: the two media files plus the list file, with the toggle still checked
        // on the fresh screen.
        assertEquals(app.getString(R.string.downloaded_out_of, 3, 4), count(offline));
        assertTrue(((CompoundButton) offline.findViewById(R.id.automatic__media_file_downloading_toggle_btn)).isChecked());
        // Removing all offline files takes only the list file. The counter drops from 3 to 2, the
        // saved file is deleted and its downloading status goes back to 0.
        remove(offline, R.id.remove_all_offline_files_option);
        // Removal completes asynchronously, so the clock is advanced before the counter is read
        // again.
        idle(Duration.ofMillis(100));
        assertEquals(app.getString(R.string.downloaded_out_of, 2, 4), count(offline));
        assertFalse(saved.exists());
        assertEquals(0, (int) ThreeClicksApp.getDaoSession().getFiles_list_elementDao().load(listFile.getId()).getDownloading_status());
        // Removing offline media empties the media folder and clears note 104's download work id,
        // which takes the counter down to 0.
        remove(offline, R.id.remove_all_offline_media_files_option);
        idle(Duration.ofMillis(100));
        assertEquals(app.getString(R.string.downloaded_out_of, 0, 4), count(offline));
        assertEquals(0, mediaFile(103).getParentFile().list().length);
        assertNull(ThreeClicksApp.getDaoSession().getNoteDao().load(104L).getDownload_file_work_id());
    }

    @Test
    public void closingTheScreenStopsItsSpinner() {
        ActivityController<OfflineAvailabilityActivity> offline = Robolectric.buildActivity(OfflineAvailabilityActivity.class,
                new Intent(app, OfflineAvailabilityActivity.class)).setup();
        View spinner = offline.get().findViewById(R.id.media_downloading_progress_bar);
        // The activity is taken through pause, stop and destroy. The rotation is then read, and
        // one second of clock is run. An unchanged angle, compared with a delta of 0 so only exact
        // equality passes, shows the animation was stopped.
        offline.pause().stop().destroy();
        float at = spinner.getRotation();
        idle(Duration.ofSeconds(1));
        assertEquals(at, spinner.getRotation(), 0);
    }
}
