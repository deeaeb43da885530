package com.dortelor.sdk.util;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import com.dortelor.sdk.InitState;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.logging.LocationHandler;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.logging.Resource;
import com.dortelor.sdk.util.Clock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@InjectUsing(componentName = "WakelockManager")
public class WakelockManager {
    private PowerManager powerManager;
    private final Context context;
    private Logger logger;
    private LocationHandler resourceTracker;
    private HashMap<String, PowerManager.WakeLock> wakeLocks;
    private List<String> heldTags;
    private String overrideTag = null;

    public WakelockManager(PowerManager powerManager, LocationHandler resourceTracker,
                           Logger logger, Context context) {
        this.resourceTracker = resourceTracker;
        this.logger = logger;
        this.context = context;
        wakeLocks = new HashMap<>();
        heldTags = new ArrayList<>();
        this.powerManager = powerManager;

        // On API levels below 26 with manufacturer "huawei", every wakelock is created under this
        // one tag; the map stays keyed by the caller's tag.
        if (Build.VERSION.SDK_INT < 26 && Build.MANUFACTURER.toLowerCase().equals("huawei")) {
            overrideTag = "LocationManagerService";
        }
        if (overrideTag != null) {
            logger.warning("Overriding wakelock tags with '%s'", overrideTag);
        }
    }

    /**
     * Acquires a lock. Returns true if the {@link PowerManager.WakeLock} is acquired, false otherwise
     *
     * Use this method when you want the wakelock to be held until release is called. Call release for each time the wakelock should be released
     *
     * @param tag the wakelock tag
     * @return whether the wakelock was acquired
     */
    public final synchronized boolean acquire(String tag) {
        return acquireWithTimeout(tag, -1L);
    }

    /**
     * Acquires a lock. Returns true if the {@link PowerManager.WakeLock} is acquired, false otherwise
     * <p>
     * A positive timeout lets the wakelock expire after that many milliseconds; otherwise it is held until release is called
     *
     * @param tag the wakelock tag
     * @param timeout the timeout in milliseconds, or a non-positive value for none
     * @return whether the wakelock was acquired
     */
    public final synchronized boolean acquireWithTimeout(String tag, long timeout) {
        if (tag == null) {
            return false;
        }

        InitState state = Dortelor.getInstance(this.context).getInitState();
        if(state != InitState.INITIALIZED && state != InitState.INIT_IN_PROGRESS) {
            // Do not acquire a wakelock if the SDK is uninitialized
            return false;
        }

        if (wakeLocks.get(tag) == null) {
            // A partial wakelock keeps the CPU running while the screen may turn off. One wakelock
            // object exists per caller tag.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, overrideTag == null ? tag : overrideTag);
            wakeLocks.put(tag, wakeLock);
        }

        PowerManager.WakeLock wakeLock = wakeLocks.get(tag);
        // Wakelocks are reference counted by default, so both branches add one count that needs
        // its own release; only the first acquire records the tag.
        if (!wakeLock.isHeld()) {
            acquireLock(wakeLock, timeout);
            if (!heldTags.contains(tag)) {
                heldTags.add(tag);
            }
        } else {
            acquireLock(wakeLock, timeout);
        }

        // Tracked on every acquire, but untracked only once the lock is no longer held.
        resourceTracker.record(Clock.now(), tag, Resource.WAKELOCK);
        return true;
    }

    /**
     * Acquires the lock with a timeout if one is given, otherwise without
     *
     * @param wakeLock the wakelock to acquire
     * @param timeout the timeout in milliseconds, or a non-positive value for none
     */
    private static void acquireLock(PowerManager.WakeLock wakeLock, long timeout) {
        // Zero or negative means no timeout; acquire passes -1.
        if (timeout > 0) {
            wakeLock.acquire(timeout);
            return;
        }
        wakeLock.acquire();
    }

    /**
     * Releases a wakelock
     * if there are multiple acquired lock for the same tag one release call will release that lock if its still held, and untrack the lock
     *
     * @param tag the wakelock tag
     * @return whether a wakelock exists for the tag
     */
    public final synchronized boolean release(String tag) {
        PowerManager.WakeLock wakeLock = wakeLocks.get(tag);
        if (wakeLock != null) {
            try {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (RuntimeException e) {
                // Ignored; the held state is checked below
            }
            // The held state, not whether release threw, decides untracking, so the tag stays
            // tracked until its last count is released.
            if (!wakeLock.isHeld()) {
                resourceTracker.stop(Clock.now(), tag, Resource.WAKELOCK);
                heldTags.remove(tag);
            }
            return true;
        }
        return false;
    }

    /**
     * Releases all wakelocks
     */
    public final synchronized void releaseAll() {
        // Release never changes the wakelock map, so iterating its keys while releasing keeps the
        // iteration intact.
        for (String tag : wakeLocks.keySet()) {
            PowerManager.WakeLock wakeLock = wakeLocks.get(tag);
            if (wakeLock != null) {
                // Each release drops one count, so this loops until every acquire for the tag is
                // matched.
                while (wakeLock.isHeld()) {
                    release(tag);
                }
            }
        }
    }
}
