/*
 * These tests cover the file list of paragraph 111 on the notebook's first page: downloading
 * through FileDownloaderService and WorkManager, opening and sharing through the FileProvider,
 * deleting with a held press, refusing to download offline, listing after recreation, and
 * downloading automatically during a sync. runDownloads plays the system's part: it starts each
 * queued downloader intent by hand, waits until the service stops itself, then releases enqueued
 * work and waits until no row has downloading status 2. A row's status reads 1 once downloaded and
 * 0 after deletion. Files land in filesDir/files_list/111.
 */
package com.garlenor.threeclicks.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.garlenor.threeclicks.MediaTest;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.MainActivity;
import com.garlenor.threeclicks.activity.NotepadsLibraryActivity;
import com.garlenor.threeclicks.activity.NotepadsLibraryActivityTest;
import com.garlenor.threeclicks.daogenerator.model.Files_list_element;
import com.garlenor.threeclicks.utils.FileDownloaderService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

public class FilesListElementFragmentTest extends MediaTest {

    /** The files of paragraph 111 on the notebook's first page: ulotka.pdf, notatki.txt. */
    private ViewGroup files() {
        Intent intent = new Intent(app, MainActivity.class).putExtra("parent_id", 100L).putExtra("root_id", 100L);
        MainActivity page = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(Duration.ofMillis(500));
        while (shadowOf(app).getNextStartedActivity() != null) ; // the notebook's splash screen
        return paragraph(page, 111).findViewById(111);
    }

    private static boolean shown(View file, int id) {
        return file.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private File saved(String name) {
        return new File(app.getFilesDir(), "files_list/111/" + name);
    }

    private static List<Files_list_element> rows() {
        return ThreeClicksApp.getDaoSession().getFiles_list_elementDao().loadAll();
    }

    /** Runs the file downloads the app started, as the system runs the service, then their work. */
    private void runDownloads() throws Exception {
        // The loop drains every started service. Only downloader intents are run; the rest are
        // skipped.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (!FileDownloaderService.class.getName().equals(i.getComponent().getClassName())) continue;
            // resolveService returns null when no manifest entry matches the intent, while
            // buildService would start the class regardless.
            assertNotNull(app.getPackageManager().resolveService(i, 0)); // the manifest declares it
            // startCommand(0, 1) passes no flags and start id 1. waitFor then polls until the
            // service calls stopSelf.
            ServiceController<FileDownloaderService> service = Robolectric.buildService(FileDownloaderService.class, i).create().startCommand(0, 1);
            waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
            service.destroy();
        }
        // Under the test driver, enqueued work with constraints does not run until they are marked
        // met.
        for (WorkInfo work : WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()) {
            WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
        }
        // Rows still at status 2 are mid-download, so the wait ends only when every download has
        // finished or failed.
        waitFor(() -> rows().stream().noneMatch(r -> r.getDownloading_status() == 2));
        idle(Duration.ofMillis(100));
    }

    @Test
    public void downloadsOpensSharesAndDeletesAFile() throws Exception {
        sync();
        View pdf = files().getChildAt(0);
        assertEquals("Ulotka", ((TextView) pdf.findViewById(R.id.file_name_txt)).getText().toString());
        pdf.findViewById(R.id.file_download_icon).performClick();
        assertTrue(shown(pdf, R.id.loading));
        runDownloads();

        // The saved bytes must equal the stub server's copy exactly.
        assertArrayEquals(getClass().getResourceAsStream("/stubserver/files/ulotka.pdf").readAllBytes(), Files.readAllBytes(saved("ulotka.pdf").toPath()));
        assertTrue(shown(pdf, R.id.file_remove_icon));
        assertFalse(shown(pdf, R.id.file_download_icon) || shown(pdf, R.id.loading));

        // a viewer of PDFs opens it through the FileProvider
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_VIEW);
        pdfs.addDataType("application/pdf");
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        // A viewer activity with a PDF filter is registered so that an ACTION_VIEW intent for
        // application/pdf has a target to resolve to.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("viewer", "Viewer"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("viewer", "Viewer"), pdfs);
        pdf.findViewById(R.id.file_desc_layout).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("content://com.garlenor.threeclicks.FileProvider/files_list/111/ulotka.pdf"), open.getData());
        assertEquals("application/pdf", open.getType());
        // Reading the content URI through the resolver returns the saved file's bytes, so the
        // provider's files_list path maps onto that folder.
        assertArrayEquals(Files.readAllBytes(saved("ulotka.pdf").toPath()), app.getContentResolver().openInputStream(open.getData()).readAllBytes());
        pdf.findViewById(R.id.file_share_icon).performClick();
        // Sharing starts a chooser; the real ACTION_SEND intent travels inside it as EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(open.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));

        // held for 1.5 s, the remove icon deletes it
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent and never ACTION_UP, so the press stays held. waitFor polls
        // until the delete after 1.5 s brings back the download icon.
        pdf.findViewById(R.id.file_remove_icon).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        waitFor(() -> shown(pdf, R.id.file_download_icon));
        assertFalse(saved("ulotka.pdf").exists());
        assertEquals(0, (int) rows().get(0).getDownloading_status());
        pdf.findViewById(R.id.file_desc_layout).performClick();
        // Once the file is deleted, tapping it opens nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFileNotDownloadedNeitherOpensNorSharesAndOfflineItIsNotDownloaded() {
        sync();
        View txt = files().getChildAt(1);
        // The info line shows the extension in capitals and the size in bytes, 43 here.
        assertEquals("TXT / 43 B", ((TextView) txt.findViewById(R.id.file_info_txt)).getText().toString());
        txt.findViewById(R.id.file_desc_layout).performClick();
        assertEquals(app.getString(R.string.file_not_downloaded_open_toast), ShadowToast.getTextOfLatestToast());
        txt.findViewById(R.id.file_share_icon).performClick();
        assertEquals(app.getString(R.string.file_not_downloaded_share_toast), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // With no active network the app counts as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        txt.findViewById(R.id.file_download_icon).performClick();
        assertEquals(app.getString(R.string.connect_to_download_file_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(txt, R.id.file_download_icon) && !shown(txt, R.id.loading));
        // Every started service is drained, and none may be the downloader.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            assertFalse(FileDownloaderService.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    @Test
    public void aRecreatedPageListsEachFileOnce() {
        sync();
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("parent_id", 100L).putExtra("root_id", 100L)).setup();
        idle(Duration.ofMillis(500));
        page.recreate();
        idle(Duration.ofMillis(500));
        // Exactly two file rows after recreation; views restored and added again would show four.
        assertEquals(2, ((ViewGroup) paragraph(page.get(), 111).findViewById(111)).getChildCount());
    }

    @Test
    public void withAutomaticDownloadingASyncDownloadsEveryFileOverMobileDataOnlyIfAllowed() throws Exception {
        // Automatic downloading is on and a token for the test account is stored, so opening the
        // library runs a full sync.
        repository().putBoolean("settings_automatic_files_downloading", true);
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        NotepadsLibraryActivity library = NotepadsLibraryActivityTest.openLibrary(null);
        waitFor(() -> repository().getBoolean("is_synced", false) && !NotepadsLibraryActivityTest.dialog().isShowing());
        // Robolectric's network is mobile data
        runDownloads();
        // Mobile data has not been allowed yet, so nothing is saved even though the sync asked for
        // downloads.
        assertFalse(saved("ulotka.pdf").exists());

        // With mobile data allowed, a pull and a diff sync must queue both downloads.
        repository().putBoolean("settings_download_using_mobile_data", true);
        NotepadsLibraryActivityTest.pull(library);
        NotepadsLibraryActivityTest.runDiffSync();
        waitFor(() -> !NotepadsLibraryActivityTest.dialog().isShowing());
        runDownloads();
        assertTrue(saved("ulotka.pdf").length() > 0 && saved("notatki.txt").length() > 0);
        ViewGroup files = files();
        for (int i = 0; i < 2; i++) {
            // Files downloaded automatically show the completed icon, with neither the remove icon
            // nor the download icon.
            assertEquals(1, (int) rows().get(i).getDownloading_status());
            assertTrue(shown(files.getChildAt(i), R.id.file_completed_icon));
            assertFalse(shown(files.getChildAt(i), R.id.file_remove_icon) || shown(files.getChildAt(i), R.id.file_download_icon));
        }
    }
}
