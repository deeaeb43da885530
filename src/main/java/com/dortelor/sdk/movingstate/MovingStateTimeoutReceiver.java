/*
 * Handles a moving-state timeout broadcast by logging it and then posting the received intent,
 * unchanged, on the shared event bus as a moving-state timeout event for subscribers to handle.
 */
package com.dortelor.sdk.movingstate;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.SdkEvent;

import unnamed.ServiceLocator;

public class MovingStateTimeoutReceiver extends BaseReceiver
{
    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        getLogger(context).info("Moving state timeout received");
        ServiceLocator.get(EventBus.class).post(new SdkEvent(SdkEvent.TYPE_MOVING_STATE_TIMEOUT, intent));
    }

    @Override
    public final String getLogName()
    {
        return "MovingStateTimeoutReceiver";
    }
}
