package com.dortelor.sdk.activitytransition;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.SdkReceiver;

import unnamed.ServiceLocator;

public class ActivityTransitionChangeReceiver extends SdkReceiver {
    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        // Every intent goes to the ComponentFactory from the service locator, with no action check
        // here.
        ServiceLocator.getService(ComponentFactory.class).routeIntent(intent);
    }

    @Override
    public final String getLogName() {
        return "ActivityTransitionChangeReceiver";
    }
}
