/*
 * Robolectric tests of the settings screen. `openSettings` stores the token, user data and synced
 * flag that login and the first sync would leave, and then builds the activity. The tests cover
 * the user and version rows, the diff sync, and reset-and-sync with both a full and a failed run.
 * They also cover update checks, logout, and the help, about, contact and share screens, the last
 * two opening mail and dial intents. The final test shows the network-bound options following
 * connectivity changes. `next` builds whatever activity the settings screen asked for, so a
 * follow-up screen can be driven like a real start.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.ThreeClicksApp;
import com.garlenor.threeclicks.daogenerator.model.Note;
import com.garlenor.threeclicks.dialog.BaseOkDialog;
import com.garlenor.threeclicks.dialog.DiffSyncSummaryDialog;
import com.garlenor.threeclicks.dialog.LogoutDialog;
import com.garlenor.threeclicks.dialog.NewVersionDialog;
import com.garlenor.threeclicks.dialog.SyncCompletedDialog;
import com.garlenor.threeclicks.dialog.SyncInProgressDialog;
import com.garlenor.threeclicks.dialog.WorkInProgressDialog;
import com.garlenor.threeclicks.sync.DiffSyncService;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

public class SettingsActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Settings of a user logged in and synced as the login and first sync leave them. */
    private SettingsActivity openSettings(String pwz) {
        // The token is issued by the fake server for this e-mail, so the screen's requests are
        // accepted.
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
        repository().putString("user_name", "Jan Kowalski");
        repository().putString("user_mail", "jan.kowalski@example.com");
        repository().putString("user_pwz", pwz);
        // Marking the user as synced makes the screen open as it does after a first sync.
        repository().putBoolean("is_synced", true);
        return Robolectric.buildActivity(SettingsActivity.class, new Intent(app, SettingsActivity.class)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Starts the screen the activity asked for, as the system would. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    @Test
    public void showsUserVersionAndLastSync() {
        // The date is stored before the screen is built, because it is read during setup.
        repository().putLong("last_sync_date", 1_700_000_000_000L);
        SettingsActivity settings = openSettings("1234567");

        assertEquals("Jan Kowalski", text(settings, R.id.settings_user_name));
        assertEquals("jan.kowalski@example.com", text(settings, R.id.settings_user_mail));
        assertEquals("PWZ: 1234567", text(settings, R.id.settings_user_pwz));
        assertEquals("1.0", text(settings, R.id.settings_version_option));
        // The expected text uses the app's own formatting with the same pattern, so the check does
        // not depend on the time zone.
        assertEquals(ThreeClicksHelper.millisToDate(1_700_000_000_000L, "dd-MM-yyyy kk:mm"),
                text(settings, R.id.settings_last_sync_option));

        // a PWZ of one character counts as none: its row is hidden
        assertEquals(View.GONE, openSettings("0").findViewById(R.id.settings_user_pwz).getVisibility());
    }

    @Test
    public void diffSyncAndResetAndSyncRunFromSettings() {
        // A last sync two seconds ago, together with the server deleting note 202, makes the diff
        // report exactly one deleted note.
        repository().putLong("last_sync_date", System.currentTimeMillis() - 2000);
        server.deleteNote(202);
        SettingsActivity settings = openSettings("1234567");

        click(settings, R.id.settings_sync_option);
        Dialog working = dialog();
        // The working dialog stays up while the service runs.
        assertTrue(working instanceof WorkInProgressDialog && working.isShowing());
        Intent diff = shadowOf(settings).getNextStartedService();
        assertEquals(DiffSyncService.class.getName(), diff.getComponent().getClassName());
        // The started service is not run automatically, so the test creates it and runs its start
        // command by hand.
        Robolectric.buildService(DiffSyncService.class, diff).create().startCommand(0, 1);
        waitFor(() -> dialog() instanceof DiffSyncSummaryDialog);
        // The working dialog is dismissed once the summary appears.
        assertFalse(working.isShowing());
        assertEquals(app.getString(R.string.diff_sync_summary_deleted, 1), text(dialog(), R.id.deleted_txt_view));

        // reset and sync binds SyncService, whose onBind wipes the content and syncs anew
        ThreeClicksApp.getDaoSession().getNoteDao().insert(new Note(999L));
        click(settings, R.id.settings_reset_and_sync_option);
        assertTrue(dialog() instanceof SyncInProgressDialog);
        ProgressBar progress = dialog().findViewById(R.id.sync_progress_bar); // its poller stops at the maximum
        // Both conditions are awaited so the poller has finished before the database is checked.
        waitFor(() -> dialog() instanceof SyncCompletedDialog && progress.getProgress() == progress.getMax());
        assertNull(ThreeClicksApp.getDaoSession().getNoteDao().load(999L));
        // Note 100 comes back from the server after the wipe.
        assertTrue(ThreeClicksApp.getDaoSession().getNoteDao().load(100L) != null);
    }

    @Test
    public void resetAndSyncEndingShortOfFullProgressStopsItsPoller() {
        SettingsActivity settings = openSettings("1234567");
        // Every request for notebook 200's content throws, so the reset-and-sync fails partway
        // through.
        server.onRequest(uri -> {
            if (uri.contains("notebooks/200/content")) throw new IllegalStateException("notebook 200 is down");
        });
        // The threads captured before the click are the baseline. The final wait passes only after
        // every poller thread started by this run has ended.
        Set<Thread> others = pollers(SettingsActivity.class);

        click(settings, R.id.settings_reset_and_sync_option);
        ProgressBar progress = dialog().findViewById(R.id.sync_progress_bar);
        waitFor(() -> dialog() instanceof SyncCompletedDialog);
        // The failed run completes with the progress bar short of its maximum.
        assertTrue(progress.getProgress() < progress.getMax());
        waitFor(() -> others.containsAll(pollers(SettingsActivity.class)));
    }

    @Test
    public void checkUpdateAnswersUpToDateOrOffersNewVersionAndOfflineOptionsOpen() throws Exception {
        SettingsActivity settings = openSettings("1234567");

        click(settings, R.id.settings_check_update_option);
        // The server's version matches the app's, so the answer is the plain up-to-date dialog.
        waitFor(() -> dialog() instanceof BaseOkDialog);
        assertEquals(app.getString(R.string.actual_version_title),
                text(dialog(), R.id.base_ok_dialog_header_txt_view));

        // A newer server version makes the same option offer an update dialog naming "1.1".
        server.setVersion("1.1");
        click(settings, R.id.settings_check_update_option);
        waitFor(() -> dialog() instanceof NewVersionDialog);
        assertEquals(app.getString(R.string.new_version_new, "1.1"), text(dialog(), R.id.new_ver_txt_view));

        click(settings, R.id.settings_offline_availability_option);
        assertTrue(next(settings) instanceof OfflineAvailabilityActivity);
    }

    @Test
    public void logoutAsksThenClearsTokenAndContentAndReturnsToLogin() {
        ThreeClicksApp.getDaoSession().getNoteDao().insert(new Note(100L));
        SettingsActivity settings = openSettings("1234567");

        click(settings, R.id.settings_logout_option);
        assertTrue(dialog() instanceof LogoutDialog);
        // Answering no keeps the token and starts no activity.
        dialog().findViewById(R.id.alert_no_btn).performClick();
        assertFalse(repository().getString("api_token", "").isEmpty());
        assertNull(shadowOf(settings).getNextStartedActivity());

        click(settings, R.id.settings_logout_option);
        dialog().findViewById(R.id.alert_yes_btn).performClick();
        // Answering yes clears the token to an empty string and deletes every note.
        assertEquals("", repository().getString("api_token", ""));
        assertEquals(0, ThreeClicksApp.getDaoSession().getNoteDao().count());
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // `FLAG_ACTIVITY_CLEAR_TASK` drops the settings task, so going back cannot return to it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void infoScreensShowTextsAndStartMailAndDial() throws Exception {
        // as the splash screen stores the app data
        String[][] appData = {{"help", "Help: pick a notebook."}, {"about", "A medical notebook."}, {"name", "Notebook"},
                {"contact_email", "kontakt@example.org"}, {"contact_subject", "A question"}, {"phone", "+48 22 000 00 00"},
                {"admin_email", "admin@example.org"}, {"share_subject", "Try this notebook"}};
        // Each entry is stored under its name prefixed with "app_data_".
        for (String[] d : appData) repository().putString("app_data_" + d[0], d[1]);
        SettingsActivity settings = openSettings("1234567");

        click(settings, R.id.settings_help_option);
        assertEquals("Help: pick a notebook.", text(next(settings), R.id.help_title_txt_view));
        click(settings, R.id.settings_about_option);
        Activity about = next(settings);
        assertEquals("Notebook", text(about, R.id.about_app_name_txt_view));
        assertEquals("A medical notebook.", text(about, R.id.about_txt_view));

        click(settings, R.id.settings_contact_option);
        Activity contact = next(settings);
        click(contact, R.id.settings_contact_mail_layout);
        // The contact mail option sends `ACTION_SENDTO` to a `mailto` URI built from the contact
        // address, with the stored subject.
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:kontakt@example.org", mail.getDataString());
        assertEquals("A question", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        click(contact, R.id.settings_contact_phone_layout);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // For a dial intent, the scheme-specific part of the data is the stored phone number,
        // unchanged.
        assertEquals("+48 22 000 00 00", dial.getData().getSchemeSpecificPart());

        click(settings, R.id.settings_share_option);
        Activity share = next(settings);
        click(share, R.id.settings_share_mail_layout);
        Intent opinion = shadowOf(share).getNextStartedActivity();
        // The share screen's mail option writes to the admin address with the share subject.
        assertEquals("mailto:admin@example.org", opinion.getDataString());
        assertEquals("Try this notebook", opinion.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void noNetworkDisablesSyncResetAndUpdate() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be restored later in the test.
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        // A null active network makes the screen open as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SettingsActivity settings = openSettings("1234567");
        int[] options = {R.id.settings_sync_option, R.id.settings_reset_and_sync_option, R.id.settings_check_update_option};
        for (int id : options) assertFalse(settings.findViewById(id).isEnabled());
        // Logout does not need the network, so it stays enabled while offline.
        assertTrue(settings.findViewById(R.id.settings_logout_option).isEnabled());

        // the network comes back while the screen is open
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // The screen notices the restored network only through the connectivity broadcast, which
        // is delivered when the main looper idles.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : options) assertTrue(settings.findViewById(id).isEnabled());
    }
}
