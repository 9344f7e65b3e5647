/*
 * Turns each incoming Firebase data message into a CleverTap notification on a channel named from
 * AppSettings. Every new FCM token is passed to CleverTap and also saved through AppPreferences.
 */
package app.push;

import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.ixdebex.utils.AppPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.config.AppSettings;

import java.util.Map;

public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {

            // Messages whose data map is empty are skipped, so they produce no notification here.
            if (remoteMessage.getData().size() > 0) {
                Bundle extras = new Bundle();
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    extras.putString(entry.getKey(), entry.getValue());
                }
                // The value returned by this call is discarded.
                CleverTapAPI.getNotificationInfo(extras);
                // The channel id, name and description are read from AppSettings each time a
                // message arrives.
                CleverTapAPI.createNotificationChannel(getApplicationContext(), AppSettings.androidAppName, AppSettings.appName, AppSettings.pushAppName, 5, true);
                CleverTapAPI.createNotification(getApplicationContext(), extras);
            }
        } catch (Throwable ignored) {}

    }

    @Override
    public void onNewToken(String s) {
        // The token is registered with CleverTap first and then stored locally.
        CleverTapAPI.getDefaultInstance(this).pushFcmRegistrationId(s, true);
        AppPreferences appPreferences = new AppPreferences(this);
        appPreferences.setDeviceToken(s);
    }
}
