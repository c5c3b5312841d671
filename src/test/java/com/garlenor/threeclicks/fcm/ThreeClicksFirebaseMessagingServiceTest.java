/*
 * Feeds data messages straight into ThreeClicksFirebaseMessagingService.onMessageReceived and
 * onNewToken, using the repository and test server from ServerTest. An update push must set the
 * start_diff_sync_from_push_notification flag and post a notification whose tap intent opens the
 * splash screen. open() then follows the chain of started screens to the library, which must start
 * DiffSyncService and clear the flag. A new token is always stored locally and is sent to the
 * server only once an api_token exists.
 */
package com.garlenor.threeclicks.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.garlenor.threeclicks.ServerTest;
import com.garlenor.threeclicks.activity.SplashScreenActivity;
import com.garlenor.threeclicks.sync.DiffSyncService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class ThreeClicksFirebaseMessagingServiceTest extends ServerTest {

    private static final String JAN = "jan.kowalski@example.com";

    /**
     * JUnit makes a new test instance per test method, so each test gets a freshly created
     * service.
     */
    private final ThreeClicksFirebaseMessagingService service = Robolectric.buildService(ThreeClicksFirebaseMessagingService.class).create().get();
    private final NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    private void push(String type) {
        // Only the data map is set: type chooses the handling, while title and body go into the
        // notification.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("type", type).addData("title", "Nowości").addData("body", "Nowe notatki").build());
    }

    /** Follows the screens the app starts, from the given one, until the library has resumed. */
    private Intent open(Intent intent) throws Exception {
        while (true) {
            // Each intent's target class is loaded by name and launched; the three-second idle
            // covers the splash delay before the next started screen is read, and a screen that
            // starts nothing ends the chain and its own intent is returned.
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) return intent;
            intent = next;
        }
    }

    @Test
    public void updatePushIsNotifiedAndItsNotificationOpensTheAppWhichRunsTheDiffSync() throws Exception {
        // A token, the synced flag and a current last_sync_date set up a logged-in, already synced
        // state before the push arrives.
        repository().putString("api_token", server.issueToken(JAN));
        repository().putBoolean("is_synced", true);
        repository().putLong("last_sync_date", System.currentTimeMillis());
        // Posting notifications needs this permission on recent Android versions; without the
        // grant no notification would be shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        // A news push must neither set the flag nor post a notification; only the update type does
        // both.
        push("news");
        assertFalse(repository().getBoolean("start_diff_sync_from_push_notification", false));
        assertEquals(0, shadowOf(notifications).size());

        push("update");
        assertTrue(repository().getBoolean("start_diff_sync_from_push_notification", false));
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Nowości", shadowOf(notification).getContentTitle());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());

        assertTrue(open(tap).getComponent().getClassName().endsWith("NotepadsLibraryActivity"));
        // The start request is read from the application shadow because Robolectric records
        // service starts instead of running them.
        assertEquals(DiffSyncService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertFalse(repository().getBoolean("start_diff_sync_from_push_notification", false));
    }

    @Test
    public void newTokenIsStoredAndSentWithALogin() {
        // With no api_token yet, the new token is only saved locally.
        service.onNewToken("token-1");
        assertEquals("token-1", repository().getString("fcm_token", ""));

        repository().putString("api_token", server.issueToken(JAN));
        service.onNewToken("token-2");
        // Sending happens off the test thread, so the token stored on the server is polled for.
        waitFor(() -> server.fcmToken(JAN) != null);
        assertEquals("token-2", server.fcmToken(JAN));
        assertEquals("token-2", repository().getString("fcm_token", ""));
    }
}
