package com.garlenor.threeclicks.fcm;

import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * Handles FCM data messages and token refreshes. Hilt injects localRepository when the service is
 * created, so both callbacks can use it.
 */
@AndroidEntryPoint
public class ThreeClicksFirebaseMessagingService extends Hilt_ThreeClicksFirebaseMessagingService {

    @Inject
    public LocalRepository localRepository;

    public ThreeClicksFirebaseMessagingService() {
        super();
    }

    /**
     * Handles an "update" data message by flagging a diff sync and showing a notification.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Timber.d("Message received");

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            final Map<String, String> data = remoteMessage.getData();
            Timber.d("Message data: " + data);

            // Only a "type" of exactly "update" is acted on. Other data messages are logged and
            // dropped.
            final boolean isUpdate = data.containsKey("type") && "update".equals(data.get("type"));
            if (isUpdate) {
                // The sync flag is stored before the notification is built, so it is set even if
                // showing the notification fails.
                localRepository.putBoolean("start_diff_sync_from_push_notification", true);

                final PushNotificationData pushData = new PushNotificationData();
                // A missing "title" or "body" key gives null, so the notification is shown without
                // that text.
                pushData.setTitle(data.get("title"));
                pushData.setBody(data.get("body"));

                final NotificationHandler notificationHandler = new NotificationHandler();
                // The channel must exist before posting to it.
                notificationHandler.createNotificationChannel(this);
                notificationHandler.showNotification(this, pushData);
            }
        }
    }

    @Override
    public void onNewToken(final String token) {
        super.onNewToken(token);

        // The token is stored even when no API token exists yet. In that case it is not sent from
        // here.
        localRepository.putString("fcm_token", token);
        // An empty string means no API token is stored.
        final String apiToken = localRepository.getString("api_token", "");

        // Send the FCM token to the backend once an API token is available
        if (!"".equals(apiToken)) {
            ThreeClicksHelper.sendFCMTokenToServer(this, localRepository, token, apiToken);
        }
    }
}
