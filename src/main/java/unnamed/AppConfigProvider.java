package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app settings the backend is told about: whether its notifications are allowed.
 */
public final class AppConfigProvider {

    private final Context context;

    public AppConfigProvider(Context context) {
        this.context = context;
    }

    public AppConfigChangeEvent getEvent() {
        return new AppConfigChangeEvent.Builder()
                .notificationsAllowed(NotificationManagerCompat.from(context).areNotificationsEnabled())
                .build();
    }
}
