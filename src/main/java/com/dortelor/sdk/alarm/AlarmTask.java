package com.dortelor.sdk.alarm;

import android.os.Bundle;

import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Scheduler;

/**
 * Work an alarm starts: it runs on the scheduler's thread while the guard keeps the process
 * awake.
 */
public abstract class AlarmTask {

    private final Guard guard;
    private final Scheduler scheduler;

    protected AlarmTask(Guard guard, Scheduler scheduler) {
        this.guard = guard;
        this.scheduler = scheduler;
    }

    public abstract void onAlarm(Bundle data);

    public final void execute(final Bundle data) {
        guard.acquire();
        scheduler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    onAlarm(data);
                } finally {
                    guard.release();
                }
            }
        });
    }
}
