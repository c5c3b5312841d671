/*
 * Tests the update download from SettingsActivity through the DownloadAPK unique work to the
 * install intent. setUp gives the installed package the signature 0a0b in the shadow package
 * manager. archive registers the package name and signature that the package manager reports for
 * the downloaded file. The download helper releases the enqueued work and waits until the
 * downloading dialog closes or a toast appears. A matching archive must start a view intent on a
 * FileProvider URI holding the served bytes, and a missing file must show the error toast. An
 * archive with no info, another package or another signature must stay on disk and start nothing.
 */
package com.garlenor.threeclicks.sync.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.activity.SettingsActivity;
import com.garlenor.threeclicks.dialog.NewVersionDownloadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The update download and install, from the screens' OnUpdateStartedListener on. */
public class DownloadAPKWorkerTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same path is handed to setPackageArchiveInfo and read back for the byte comparison.
     */
    private final File apk = new File(app.getFilesDir() + app.getString(R.string.three_clicks_folder), "three_clicks.apk");
    private SettingsActivity screen;

    @Before
    public void setUp() {
        // Set up before the activity is built, so the work the activity enqueues goes to the test
        // WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, ((ThreeClicksApp) app).getWorkManagerConfiguration());
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0a0b")};
    }

    /** The downloaded APK as the package manager reads it. */
    private void archive(String packageName, String signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature(signature)};
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);
    }

    /** Lets the queued download run (the device is online) until its dialog closes or it fails. */
    private void download() throws Exception {
        Dialog downloading = ShadowDialog.getLatestDialog();
        assertTrue(downloading instanceof NewVersionDownloadingDialog);
        for (WorkInfo work : WorkManager.getInstance(app).getWorkInfosForUniqueWork("DownloadAPK").get()) {
            // Enqueued work waits on its constraints until the test driver marks them met; only
            // the ENQUEUED items are released.
            if (work.getState() == WorkInfo.State.ENQUEUED) WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
        }
        waitFor(() -> !downloading.isShowing() || ShadowToast.getLatestToast() != null);
    }

    private Intent started() {
        // Consumes the next started activity and gives null when none was started, which the
        // failure tests assert.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void installDownloadsTheOfferedApkAndStartsItsInstall() throws Exception {
        server.setVersion("1.1");
        screen.findViewById(R.id.settings_check_update_option).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Registered before the install tap, so the check on the downloaded file finds it.
        archive(app.getPackageName(), "0a0b");
        ShadowDialog.getLatestDialog().findViewById(R.id.install_now_btn).performClick();
        download();

        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.garlenor.threeclicks.FileProvider/three_clicks/three_clicks.apk", install.getData().toString());
        // Without the read grant, the installer could not open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (var served = getClass().getResourceAsStream("/stubserver/files/app.apk")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void failedDownloadShowsItsErrorAndInstallsNothing() throws Exception {
        screen.onUpdateStarted(server.baseUrl() + "/files/missing.apk");
        download();

        assertEquals(app.getString(R.string.audio_error_text), ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void apkOfAnotherPackageOrSignatureIsNotInstalled() throws Exception {
        // Three cases: no archive info, another package with the right signature, and the right
        // package with another signature.
        String[][] archives = {{null, null}, {"com.example.other", "0a0b"}, {app.getPackageName(), "0c0d"}};
        for (String[] archive : archives) {
            if (archive[0] != null) archive(archive[0], archive[1]);
            screen.onUpdateStarted(server.baseUrl() + "/files/app.apk");
            download();
            assertTrue(apk.exists());
            // The package name is the failure message, and it is null for the first case.
            assertNull(archive[0], started());
        }
    }
}
