/*
 * Reacts to each delivered intent by posting a location-mode-changed SdkEvent to the EventBus that
 * ServiceLocator returns. A MessageScheduler can be injected through the constructor; otherwise
 * getHandler supplies the shared one from BroadcastReceiverHandlerProvider.
 */
package com.dortelor.sdk.location;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.util.BroadcastReceiverHandlerProvider;
import com.dortelor.sdk.util.MessageScheduler;

import unnamed.ServiceLocator;

public class LocationProviderChangeReceiver extends BaseReceiver {
    /**
     * Stays null after the no-argument constructor, which makes getHandler use the shared
     * provider.
     */
    private MessageScheduler provider = null;

    @Override
    public final String getLogName() {
        return "LocProviderChangeRcvr";
    }

    public LocationProviderChangeReceiver() {
    }

    public LocationProviderChangeReceiver(MessageScheduler scheduler) {
        provider = scheduler;
    }

    // Falls back to the default scheduler when none was injected.
    @Override
    protected final MessageScheduler getHandler() {
        MessageScheduler scheduler = this.provider;
        if (scheduler != null) {
            return scheduler;
        }
        return BroadcastReceiverHandlerProvider.getHandler();
    }

    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        // The intent is never read, so every delivery posts the same event type.
        ServiceLocator.get(EventBus.class).post(new SdkEvent(SdkEvent.TYPE_LOCATION_MODE_CHANGED));
    }
}
