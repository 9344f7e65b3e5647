/*
 * Follows a push token and a data message through PushMessagingService, created with Robolectric's
 * service setup, and then logs in. The token must be stored in preferences and later reach the
 * backend customer with the log-in. The message must become a notification titled from its "nt"
 * field, and the dashboard clears that notification when it opens.
 */
package com.ixdebex.uae.my_salary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import app.config.AppSettings;
import app.push.PushMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixdebex.utils.AppPreferences;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

/** Push: a new token is sent with the next log-in, a data message becomes a notification, the dashboard clears it. */
public class EntryPushTest extends AppTestCase {

    @Test
    public void tokenGoesWithTheLoginAndMessageIsNotifiedUntilTheDashboardOpens() {
        PushMessagingService service = Robolectric.setupService(PushMessagingService.class);
        // The token is stored locally first; the backend receives it only with the following
        // log-in.
        service.onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", new AppPreferences(app).getDeviceToken());

        Bundle data = new Bundle();
        // The message is a plain data bundle with no notification part, and its "nt" value
        // supplies the title checked below.
        data.putString("wzrk_pn", "true");
        data.putString("wzrk_id", "salary_1");
        data.putString("wzrk_cid", AppSettings.androidAppName);
        data.putString("nt", "Salary credited");
        data.putString("nm", "AED 3200.00 has been credited to your card.");
        service.onMessageReceived(new RemoteMessage(data));
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Screens.waitFor(() -> {
            // Each poll advances the main looper by one second, so delayed work that posts the
            // notification can run.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return notifications.size() > 0;
        });
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Salary credited", shown.extras.getString(Notification.EXTRA_TITLE));

        loginToDashboard();
        // The token stored before log-in is now on the backend customer.
        assertEquals("fcm-token-1", backend.state().customers.get(0).deviceToken);
        // Opening the dashboard removes the notification, so the count is back to zero.
        assertEquals(0, notifications.size());
    }
}
