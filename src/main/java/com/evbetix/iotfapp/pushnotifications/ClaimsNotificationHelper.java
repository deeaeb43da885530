/*
 * Builds and posts a high-priority, auto-cancelling notification with a title, short text and
 * expandable big text. The constructor prepares the builder and, through the static instance
 * field, registers the notification channel once per process. Calling showNotification then posts
 * the notification, and each call posts a separate copy.
 */
package com.evbetix.iotfapp.pushnotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evbetix.iotfapp.R;

import java.util.Random;

public class ClaimsNotificationHelper {

    private Context context;
    private NotificationCompat.Builder notificationBuilder;
    private static ClaimsNotificationHelper instance;

    public ClaimsNotificationHelper(Context context, String title, String text, String bigText){
        this.context = context;
        // The channel is only created by the first helper instance
        if(instance == null){
            createNotificationChannel();
            instance = this;
        }
        // This channel ID must equal the one registered in createNotificationChannel, because on
        // API 26 and later a notification whose channel does not exist is not shown.
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context, "co.za.absa.activate");
        notBuilder.setSmallIcon(R.mipmap.activate_app_launcher_icon);
        notBuilder.setContentTitle(title);
        notBuilder.setContentText(text);
        // On API 26 and later the channel's default importance decides how intrusive the
        // notification is, so this priority only takes effect on older devices.
        notBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notBuilder.setColor(context.getColor(R.color.claimsMainColor));
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(bigText);
        notBuilder.setStyle(bigTextStyle);
        notBuilder.setAutoCancel(true);
        notBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
        Intent intent = new Intent();
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        notBuilder.setContentIntent(notificationPendingIntent);
        // On a secure lock screen only the notification's presence is shown, not its text.
        notBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
        this.notificationBuilder = notBuilder;
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26, so on older versions nothing is registered
        // and the builder's channel ID is ignored.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = "Activate";
            String description = "Claims feedback notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("co.za.absa.activate",
                                                                        name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public void showNotification(){
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Random generator = new Random();
        // The random ID spans the whole int range, including negatives, so repeated calls usually
        // add new notifications instead of replacing one, unless two IDs happen to collide.
        int notificationID = generator.nextInt();
        notificationManager.notify(notificationID, notificationBuilder.build());
    }
}
