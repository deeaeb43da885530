/*
 * Adapts the Guard interface to a WakelockManager, passing each acquire and release call to the
 * manager under the one name fixed at construction.
 */
package com.dortelor.sdk.alarm;

import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.WakelockManager;

/**
 * Guard that acquires wakelocks and holds them until it releases them.
 */
public final class WakelockGuard implements Guard {

    private final String name;
    private final WakelockManager wakelockManager;

    /**
     * Package-private, so only code in this package can create one; the name is the key for every
     * manager call.
     */
    WakelockGuard(String name, WakelockManager wakelockManager) {
        this.name = name;
        this.wakelockManager = wakelockManager;
    }

    @Override
    public final void acquire() {
        wakelockManager.acquire(name);
    }

    @Override
    public final void release() {
        wakelockManager.release(name);
    }

    @Override
    public final void forceRelease() {
        // Makes the same manager call as release.
        wakelockManager.release(name);
    }

    @Override
    public final String getName() {
        return name;
    }
}
