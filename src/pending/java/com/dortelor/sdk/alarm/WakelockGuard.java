package com.dortelor.sdk.alarm;

import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.WakelockManager;

/**
 * Guard that acquires wakelocks and holds them until it releases them.
 */
public final class WakelockGuard implements Guard {

    /**
     * Serves both as the wakelock key and as the guard's name.
     */
    private final String name;
    private final WakelockManager wakelockManager;

    WakelockGuard(String name, WakelockManager wakelockManager) {
        this.name = name;
        this.wakelockManager = wakelockManager;
    }

    @Override
    public final void start() {
        wakelockManager.acquire(name);
    }

    @Override
    public final void stop() {
        wakelockManager.release(name);
    }

    @Override
    public final void reset() {
        wakelockManager.release(name);
    }

    @Override
    public final String getName() {
        return name;
    }
}
