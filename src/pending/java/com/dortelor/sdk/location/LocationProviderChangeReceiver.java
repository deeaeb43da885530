package com.dortelor.sdk.location;

import android.content.Context;
import android.content.Intent;

import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.events.ComponentFactory;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.util.Scheduler;
import com.dortelor.sdk.util.SchedulerProvider;

import unnamed.ServiceLocator;

public class LocationProviderChangeReceiver extends BaseReceiver {
    private Scheduler provider = null;

    @Override
    public final String getLogName() {
        return "LocProviderChangeRcvr";
    }

    public LocationProviderChangeReceiver() {
    }

    /**
     * Injects the scheduler used by getScheduler; passing null keeps the default fallback.
     */
    public LocationProviderChangeReceiver(Scheduler scheduler) {
        provider = scheduler;
    }

    // Falls back to the default scheduler when none was injected.
    @Override
    protected final Scheduler getScheduler() {
        Scheduler scheduler = this.provider;
        if (scheduler != null) {
            return scheduler;
        }
        return SchedulerProvider.create();
    }

    @Override
    public final void onReceiveInternal(Context context, Intent intent) {
        // Every provider-change broadcast posts the same event; the intent's contents are never
        // read.
        ServiceLocator.get(EventBus.class).post(new ComponentFactory(50));
    }
}
