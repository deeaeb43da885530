package com.dortelor.sdk.activitytransition;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;

import unnamed.ServiceLocator;

public class ActivityTransitionChangeReceiver extends BaseReceiver {
    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        // Every intent goes to the ActivityTransitionDetector from the service locator, with no
        // action check here.
        ServiceLocator.getService(ActivityTransitionDetector.class).handleIntent(intent);
    }

    @Override
    public final String getLogName() {
        return "ActivityTransitionChangeReceiver";
    }
}
