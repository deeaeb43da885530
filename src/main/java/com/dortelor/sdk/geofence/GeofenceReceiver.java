package com.dortelor.sdk.geofence;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;

import unnamed.ServiceLocator;

/**
 * Receives the stationary geofence's transitions from Play services.
 */
public class GeofenceReceiver extends BaseReceiver {
    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        ServiceLocator.get(LocationHandler.class).handleIntent(intent);
    }

    @Override
    public final String getLogName() {
        return "GeofenceReceiver";
    }
}
