/*
 * Turns a push payload's title and body into a system notification that opens the splash screen,
 * and puts a badge on the launcher icon. Callers first call createNotificationChannel, since every
 * builder posts to the fixed channel id that method registers, then showNotification, which builds
 * the notification, applies the badge and posts it. Every post uses the same notification id, so
 * each new message replaces the one still shown instead of stacking.
 */
package com.garlenor.threeclicks.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.activity.SplashScreenActivity;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationHandler {

    /**
     * Registered by createNotificationChannel and passed to every builder, so the two uses must
     * stay the same string.
     */
    private static final String NOTIFICATIONS_CHANNEL_ID = "com.garlenor.seniorspplus_notifications";
    private static final int NOTIFICATION_ID = 1;
    /**
     * Fixed count: the badge shows 1 however many messages have arrived.
     */
    private static final int BADGE_COUNT = 1;

    /**
     * Creating a channel whose id already exists does not add a second one, so this can run before
     * each notification.
     */
    public void createNotificationChannel(final Context context) {
        if (context.getSystemService(Context.NOTIFICATION_SERVICE) instanceof NotificationManager) {
            final CharSequence name = context.getString(R.string.notification_channel_name);
            final int importance = NotificationManager.IMPORTANCE_HIGH;
            final NotificationChannel mChannel = new NotificationChannel(NOTIFICATIONS_CHANNEL_ID, name, importance);
            final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    public void showNotification(final Context context, final PushNotificationData pushData) {
        final NotificationCompat.Builder mBuilder = createNotificationBuilder(context, pushData);
        final Notification notification = mBuilder.build();

        // The badge is applied before notify because on the Xiaomi path the count is attached to
        // this Notification object, which only matters if it happens before posting.
        showBadge(context, notification);
        showNotification(context, notification);
    }

    private NotificationCompat.Builder createNotificationBuilder(final Context context, final PushNotificationData pushData) {
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFICATIONS_CHANNEL_ID)
                .setColor(ContextCompat.getColor(context, R.color.three_clicks_theme_color))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(pushData.getTitle())
                .setContentText(pushData.getBody())
                .setContentIntent(createPendingIntent(context))
                .setAutoCancel(true);
        return mBuilder;
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one PendingIntent,
     * with its extras refreshed from this intent.
     */
    private PendingIntent createPendingIntent(final Context context) {
        final Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.putExtra("type", "update");
        return PendingIntent.getActivity(context, 0, intent, getPendingIntentFlags());
    }

    private void showNotification(final Context context, final Notification notification) {
        if (context.getSystemService(Context.NOTIFICATION_SERVICE) instanceof NotificationManager) {
            final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    private void showBadge(final Context context, final Notification notification) {
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            //App icon badge on MIUI only
            ShortcutBadger.applyNotification(context, notification, BADGE_COUNT);
        } else {
            // App icon badge on most of the devices
            ShortcutBadger.applyCount(context, BADGE_COUNT);
        }
    }

    private int getPendingIntentFlags() {
        return PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
