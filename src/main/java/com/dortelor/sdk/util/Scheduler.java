package com.dortelor.sdk.util;

import android.os.Looper;

/**
 * A named thread that components post their work to.
 */
public interface Scheduler {
    boolean post(Runnable runnable);

    boolean scheduleDelayed(Runnable runnable, long delayMillis);

    void cancel(Runnable runnable);

    Looper getLooper();
}
