/*
 * Drives the splash screen under Robolectric against the test server from ServerTest and checks
 * three paths. On a first run, a deep link makes the app fetch app data into the repository and
 * then start the login screen with the link's mail and object id. A logged-in start from a push
 * passes the push type on. A back press cancels the delayed launch. The delay runs by idling the
 * main looper for three seconds, so before that idle no started activity is expected.
 */
package com.garlenor.threeclicks.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.garlenor.threeclicks.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class SplashScreenActivityTest extends ServerTest {

    @Test
    public void newUserGetsAppDataThenLoginWithTheLinkData() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("threeclicks://open?email=jan.kowalski@example.com&objectID=100"));
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, link).setup().get();

        // App data arrives from the server off the test thread, so the test polls until the share
        // subject is stored; the other keys are then expected to be filled too.
        waitFor(() -> !repository().getString("app_data_share_subject", "").isEmpty());
        for (String key : new String[]{"name", "help", "about", "contact_email", "admin_email", "phone", "contact_subject"}) {
            assertFalse(repository().getString("app_data_" + key, "").isEmpty());
        }
        // Nothing starts until the three-second splash delay has run on the main looper.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("jan.kowalski@example.com", login.getStringExtra(SplashScreenActivity.USER_MAIL));
        assertEquals("100", login.getStringExtra(SplashScreenActivity.OBJECT_TO_OPEN_ID));
        assertNull(login.getStringExtra(SplashScreenActivity.PUSH_NOTIFICATION_TYPE));
    }

    @Test
    public void loggedInUserFetchesNoAppData() throws Exception {
        // A stored api_token makes the user count as logged in, so no app data fetch should
        // happen.
        repository().putString("api_token", "token");
        Intent push = new Intent(Intent.ACTION_MAIN).putExtra("type", "update");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, push).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The real-time sleep gives any background request time to finish, and the second idle
        // runs what it posted, so an empty app_data_name means no fetch happened at all, not that
        // it was late.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", repository().getString("app_data_name", ""));
        assertEquals("update", shadowOf(splash).getNextStartedActivity().getStringExtra(SplashScreenActivity.PUSH_NOTIFICATION_TYPE));
    }

    @Test
    public void backWithinTheThreeSecondsOpensNoLogin() {
        repository().putString("api_token", "token");
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // Back is pressed and the activity torn down before the looper advances, so the pending
        // launch must never fire afterwards.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
