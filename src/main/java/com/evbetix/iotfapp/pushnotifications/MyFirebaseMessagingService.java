package com.evbetix.iotfapp.pushnotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.utils.PreferenceStore;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Extending services from firebase messaging service
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /** Where the messaging token waits until the dashboard registers it with the API. */
    public static final String PREF_PUSH_TOKEN = "pushNotificationToken";

    @Override
    public void onNewToken(String token) {
        new PreferenceStore(this).putString(PREF_PUSH_TOKEN, token);
    }

    /**
     * Builds and shows a notification for every received message
     * @param remoteMessage the received message
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // On Android 8.0 and later this notification shows only if a channel with this id exists.
        // The fixed notification id 0 means each message replaces the previous notification
        // instead of adding another.
        String channelId = "weather_alert";
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(channelId,
                    getString(R.string.weather_alert_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        //create a notification builder for the channel
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                this, channelId);
        //set the content and properties
        builder.setContentTitle(remoteMessage.getNotification().getTitle());
        builder.setContentText(remoteMessage.getNotification().getBody());
        builder.setPriority(1);
        builder.setStyle(new NotificationCompat.BigTextStyle());
        //dismiss the notification when tapped
        builder.setAutoCancel(true);
        //setup the notification sound
        Uri alarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android 8.0 and later the channel's sound is used, so this applies only to older
        // versions.
        builder.setSound(alarm);
        //add the icon
        builder.setSmallIcon(R.mipmap.activate_app_launcher_icon);
        //post the notification
        NotificationManagerCompat.from(this).notify(0,
                builder.build());
    }
}
