package com.dortelor.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dortelor.sdk.deviceinfo.DeviceInfoProvider;
import com.dortelor.sdk.BaseReceiver;

/**
 * Responsible for registering various system broadcast receivers. This class also encapsulates
 * certain internal logic around OEMs.
 */
public class ReceiverRegistrar {

    private final Context context;
    private final DeviceInfoProvider builder;
    private final String manufacturer;

    public ReceiverRegistrar(Context context, DeviceInfoProvider builder) {
        this.context = context;
        this.builder = builder;
        // lower case to simplify comparisons
        String manufacturer = builder.getConfig().manufacturer;
        // A null manufacturer becomes an empty string, so the equality check in getEdgeAction
        // never meets null.
        this.manufacturer = (manufacturer != null ? manufacturer.toLowerCase() : "");
    }

    /**
     * Get a sticky intent that was registered with the given intent filter. A sticky intent is one
     * that will be returned immediately.
     *
     * @param intentFilter filter used to register the sticky intent
     * @return the sticky intent corresponding to the provided intent filter
     */
    public final Intent getStickyIntent(IntentFilter intentFilter) {
        // A null receiver registers nothing and only returns the current sticky intent, or null if
        // none.
        return context.registerReceiver(null, intentFilter);
    }

    /**
     * Unregister a system broadcast receiver.
     *
     * @param receiver receiver that was previously registered
     */
    public final void unregister(BroadcastReceiver receiver) {
        // Unregistering a receiver that is not registered throws IllegalArgumentException;
        // ignoring it makes repeated calls harmless.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Register a broadcast receiver.
     *
     * @param receiver     A ResultReceiver that matches the given filter
     * @param intentFilter filter used to register the receiver
     * @return The current (sticky) value of the broadcast, or null if none found.
     */
    public final Intent register(BaseReceiver receiver, IntentFilter intentFilter) {
        // No permission is required of senders, and onReceive runs on the shared handler's thread
        // instead of the main thread.
        return context.registerReceiver(receiver, intentFilter, null, BroadcastReceiverHandlerProvider.getHandler().getHandler());
    }

    /**
     * Get the edge action event prefix. On devices not made by Samsung this returns an empty
     * string.
     *
     * @return The event action prefix to use when detecting the Edge Clip event
     */
    public final String getEdgeAction() {
        // Works only because the manufacturer was lower-cased in the constructor.
        if (manufacturer.equals("samsung")) {
            return "com.samsung.android.app.memo.EDGE_";
        } else {
            return "";
        }
    }
}
