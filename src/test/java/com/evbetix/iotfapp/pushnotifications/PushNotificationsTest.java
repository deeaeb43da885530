package com.evbetix.iotfapp.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import com.evbetix.iotfapp.SignedInUser;
import com.evbetix.iotfapp.Waits;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    @Test
    public void theTokenIsRegisteredAndAMessageBecomesANotification() throws Exception {
        // The messaging service hands the app its token, as Firebase does at the first start.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("fcm-token-1");
        session.dashboard();
        Waits.until(() -> "fcm-token-1".equals(session.user.pushNotificationToken));

        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        data.putString("gcm.notification.title", "Hail ahead");
        data.putString("gcm.notification.body", "Severe hail is expected near you within the hour.");
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("weather_alert", notification.getChannelId());
        assertEquals("Hail ahead", shadowOf(notification).getContentTitle().toString());
        assertEquals("Severe hail is expected near you within the hour.", shadowOf(notification).getContentText().toString());
        assertEquals("Weather alerts", manager.getNotificationChannel("weather_alert").getName().toString());
    }

    @Test
    public void eachClaimsNotificationIsShownBesideTheOthers() {
        new ClaimsNotificationHelper(RuntimeEnvironment.getApplication(), "Claim received", "C-1", "Your claim C-1 was received.").showNotification();
        new ClaimsNotificationHelper(RuntimeEnvironment.getApplication(), "Claim received", "C-2", "Your claim C-2 was received.").showNotification();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
    }
}
