/*
 * On an alarm broadcast, logs the trigger and posts a payload-batcher-triggered event on the
 * shared event bus. Whatever is subscribed to that event does the batching.
 */
package com.dortelor.sdk.payload.batching;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.SdkEvent;

import unnamed.ServiceLocator;

public class PayloadBatcherAlarmReceiver extends BaseReceiver
{
    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        getLogger(context).debug("payload batcher alarm triggered");
        ServiceLocator.get(EventBus.class).post(new SdkEvent(SdkEvent.TYPE_PAYLOAD_BATCHER_TRIGGERED));
    }

    @Override
    public final String getLogName() {
        return "PayloadBatcherAlarmReceiver";
    }
}
