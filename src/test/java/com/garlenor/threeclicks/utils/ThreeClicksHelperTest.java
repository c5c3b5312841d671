/*
 * Tests the version check in two ways. Through SettingsActivity's check option, each server answer
 * must show its own dialog: an offer naming 1.0 and 1.1, an up-to-date notice, and for a forced
 * update a dialog whose remind-later and install buttons lead on to their own dialogs. Through
 * checkVersion directly, a receiver records for each server version whether the suggest broadcast
 * or the up-to-date broadcast came.
 */
package com.garlenor.threeclicks.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.activity.SettingsActivity;
import com.garlenor.threeclicks.dialog.BaseOkDialog;
import com.garlenor.threeclicks.dialog.ForceNewVersionDialog;
import com.garlenor.threeclicks.dialog.ForceNewVersionRemindSelectedDialog;
import com.garlenor.threeclicks.dialog.NewVersionDialog;
import com.garlenor.threeclicks.dialog.NewVersionDownloadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class ThreeClicksHelperTest extends ServerTest {

    @Before
    public void logIn() {
        // Runs before each test, so every request carries a token the server issued.
        repository().putString("api_token", server.issueToken("jan.kowalski@example.com"));
    }

    private static Dialog checkFrom(SettingsActivity settings) {
        // The latest dialog stays set after it closes, so the wait is for a dialog different from
        // this one: the answer to this click.
        Dialog before = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.settings_check_update_option).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionIsOfferedEqualOneIsUpToDateAndAConflictForcesTheUpdate() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        server.setVersion("1.1");
        Dialog offer = checkFrom(settings);
        assertTrue(offer instanceof NewVersionDialog);
        assertTrue(text(offer, R.id.current_ver_txt_view).endsWith("1.0"));
        assertTrue(text(offer, R.id.new_ver_txt_view).endsWith("1.1"));

        server.setVersion("1.0");
        Dialog upToDate = checkFrom(settings);
        assertTrue(upToDate instanceof BaseOkDialog);
        // The body must equal the resource with 1.0 filled in.
        assertEquals(settings.getString(R.string.actual_version_description, "1.0"), text(upToDate, R.id.base_ok_dialog_body_txt_view));

        server.setForceUpdate(true);
        Dialog force = checkFrom(settings);
        assertTrue(force instanceof ForceNewVersionDialog);
        force.findViewById(R.id.remind_later_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ForceNewVersionRemindSelectedDialog);
        // After remind later, a second check shows the forced dialog again, and its install button
        // must open the downloading dialog.
        checkFrom(settings).findViewById(R.id.install_now_btn).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NewVersionDownloadingDialog);
    }

    @Test
    public void onlyAHigherVersionWithTheSameNumberOfPartsIsNew() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> answers = new ArrayList<>();
        IntentFilter filter = new IntentFilter("com.garlenor.threeclicks.utils.BROADCAST_SUGGEST_NEW_VERSION");
        filter.addAction("com.garlenor.threeclicks.utils.BROADCAST_APP_IS_UP_TO_DATE");
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // An action ending in NEW_VERSION is the suggestion; the other filtered action is
                // the up-to-date answer.
                answers.add(intent.getAction().endsWith("NEW_VERSION") ? "new" : "same");
            }
        }, filter);

        // The app is 1.0; a version with another number of parts, or a part that is not a number,
        // is never newer.
        String[][] cases = {{"1.1", "new"}, {"2.0", "new"}, {"1.0", "same"}, {"0.9", "same"}, {"2", "same"}, {"1.1-beta", "same"}};
        // Each case waits for one answer and removes it, so the next case waits for a fresh one;
        // the version string is the failure message.
        for (String[] c : cases) {
            server.setVersion(c[0]);
            ThreeClicksHelper.checkVersion(context, repository(), true);
            waitFor(() -> answers.size() > 0);
            assertEquals(c[0], c[1], answers.remove(0));
        }
    }
}
