package com.dortelor.sdk.location;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether Google Play services, which the SDK's location, geofences and activity recognition go
 * through, are there to use.
 */
public final class LocationServiceChecker {

    private final Context context;

    public LocationServiceChecker(Context context) {
        this.context = context;
    }

    public boolean isServiceAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
