/*
 * Two static helpers that share no state. One builds a minimal notification titled with the app's
 * label and icon, registering its channel first on Android O and later. The other scans the
 * running services reported by ActivityManager for a given service class and returns true only if
 * that service is in the foreground.
 */
package com.dortelor.sdk.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.List;

public final class NotificationHelper {

    public static Notification createNotification(Context context) {
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager())
                .toString();
        int icon = context.getApplicationInfo().icon;
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Create the channel if necessary. Ignored if already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            // This channel id must match the one passed to the builder below; otherwise the
            // notification would target a channel that was never created.
            NotificationChannel channel = new NotificationChannel(
                    "com.dortelor.sdk.detections",
                    appName,
                    NotificationManager.IMPORTANCE_LOW
            );
            notificationManager.createNotificationChannel(channel);
        }

        // Create and update standard notification to be shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,
                "com.dortelor.sdk.detections");
        notificationBuilder.setContentTitle(appName);
        // A non-ongoing notification can be swiped away by the user.
        notificationBuilder.setOngoing(false);
        notificationBuilder.setSmallIcon(icon);
        // Priority only applies below Android O; from O onward the channel's low importance
        // governs.
        notificationBuilder.setPriority(Notification.PRIORITY_MIN);

        return notificationBuilder.build();
    }

    static boolean isServiceRunning(ActivityManager am, Class<? extends BaseSdkService> clazz) {
        // Passing Integer.MAX_VALUE requests every running service rather than a capped count.
        List<ActivityManager.RunningServiceInfo> services =
                am.getRunningServices(Integer.MAX_VALUE);

        for (ActivityManager.RunningServiceInfo serviceInfo : services) {
            // Compares the component's class name with the canonical name of the requested class.
            if (serviceInfo.service.getClassName().equals(clazz.getCanonicalName())) {
                // A matching service that is running but not in the foreground does not count, and
                // the scan moves on.
                if (serviceInfo.foreground) {
                    return true;
                }
            }
        }
        // Also reached when the list is empty.
        return false;
    }
}
