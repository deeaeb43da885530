/*
 * Turns any broadcast it receives into a request for one immediate location fix, posted on the
 * shared event bus; the intent's contents are not read.
 */
package com.dortelor.sdk.movingstate;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.services.ServiceForegroundMode;

import unnamed.ServiceLocator;
import unnamed.StartLocationFixRequest;

public class StationaryAssistantReceiver extends BaseReceiver {

    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        // The request carries a fixed source name and ServiceForegroundMode.O_ONLY, and unlike the
        // timeout receiver nothing is logged first.
        ServiceLocator.get(EventBus.class).post(new SdkEvent(SdkEvent.TYPE_LOCATION_FIX_START, StartLocationFixRequest.createImmediate("StationaryAssistantSingleFixRequest", ServiceForegroundMode.O_ONLY)));
    }

    @Override
    public final String getLogName() {
        return "StationaryAssistantReceiver";
    }
}
