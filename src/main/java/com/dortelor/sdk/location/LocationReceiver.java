/*
 * Hands each received intent, unchanged, to the LocationUpdateHandler that ServiceLocator returns;
 * the context is unused.
 */
package com.dortelor.sdk.location;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;

import unnamed.ServiceLocator;

public class LocationReceiver extends BaseReceiver {
    @Override
    public final String getLogName() {
        return "LocationReceiver";
    }

    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        ServiceLocator.get(LocationUpdateHandler.class).handleIntent(intent);
    }
}
