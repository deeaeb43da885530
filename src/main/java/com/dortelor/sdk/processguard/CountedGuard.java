package com.dortelor.sdk.processguard;

/**
 * A Guard which keeps count of how many times it has been acquired and released.
 * The guard is released when it is released as many times as it was acquired
 * or when a force release is called.
 */
public final class CountedGuard implements Guard {

    private final ProcessGuardBase tracker;
    private final String name;
    /**
     * Guarded by this; never negative, since release stops at zero.
     */
    private int refCount = 0;

    public CountedGuard(ProcessGuardBase tracker, String name) {
        this.tracker = tracker;
        this.name = name;
    }

    @Override
    public final synchronized void acquire() {
        // Only the first acquire notifies the tracker; nested ones just count.
        if (refCount == 0) {
            tracker.startGuard(name);
        }
        refCount++;
    }

    @Override
    public final synchronized void release() {
        if (refCount == 0) {
            // Ignore un-paired unlocks
            return;
        }

        // Notify only when the last outstanding acquire is matched.
        if (--refCount == 0) {
            tracker.stopGuard(name);
        }
    }

    @Override
    public final synchronized void forceRelease() {
        if (refCount == 0) {
            // Ignore un-paired unlocks
            return;
        }
        // Drops every outstanding acquire at once, with a single release notice to the tracker.
        refCount = 0;
        tracker.stopGuard(name);
    }

    @Override
    public final String getName() {
        return name;
    }

}
