package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Whether the app may receive activity recognition (a runtime permission from API 29).
 */
public final class ActivityRecognitionPermissionProvider {

    private final Context context;

    public ActivityRecognitionPermissionProvider(Context context) {
        this.context = context;
    }

    public ActivityRecognitionPermissionEvent getEvent() {
        boolean granted = Build.VERSION.SDK_INT < 29
                || context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
        return new ActivityRecognitionPermissionEvent.Builder().granted(granted).build();
    }
}
