package com.dortelor.sdk.devicestate;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dortelor.sdk.InjectUsing;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether the device can deliver activity transitions: Play services present, and from API 29 on
 * the ACTIVITY_RECOGNITION permission granted.
 */
@InjectUsing(componentName = "ActivityTransitionSupport")
public final class ActivityTransitionSupport {

    private final Context context;

    public ActivityTransitionSupport(Context context) {
        this.context = context;
    }

    public final boolean isAvailable() {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS) {
            return false;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
    }
}
