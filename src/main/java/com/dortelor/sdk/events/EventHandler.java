package com.dortelor.sdk.events;

import com.dortelor.sdk.util.Scheduler;

/**
 * Receives the control messages it is subscribed to, on its own scheduler's thread.
 */
public abstract class EventHandler {

    private final Scheduler scheduler;
    private final String name;

    protected EventHandler(Scheduler scheduler, String name) {
        this.scheduler = scheduler;
        this.name = name;
    }

    public abstract void onEvent(SdkEvent event);

    final void deliver(final SdkEvent event) {
        scheduler.post(new Runnable() {
            @Override
            public void run() {
                onEvent(event);
            }
        });
    }

    public final String getName() {
        return name;
    }
}
