/*
 * Keeps a timeout in step with moving-state events. A time and an event class go through the
 * preferences lookup: a positive result schedules the timeout, anything else cancels it.
 * checkTimeout re-runs the lookup for the stored handler, and stop tears down state. All three
 * methods are synchronized on the instance, so these changes never interleave.
 */
package com.dortelor.sdk.movingstate;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.Event;
import com.dortelor.sdk.util.PayloadIteratorBase;
import java.util.Arrays;

import unnamed.ClassKey05;
import unnamed.OffTheGridHandler;
import unnamed.StartLocationFixRequest;
import unnamed.MovingStateEvent;
import unnamed.UnconfirmedMovingStateEvent;

@InjectUsing(cacheName = "StateTimeoutMonitor", componentName = "StateTimeoutMonitor")
public class StateTimeoutMonitor extends MovingEventRouter implements OffTheGridHandler, PayloadIteratorBase {

    private final StartLocationFixRequest listener;


    private boolean paused;
    private boolean timedOut;

    private synchronized void checkTimeout() {
        if (handler == null) {
            return;
        }

        long timeout = preferences.getLong(handler.time, handler.eventClass, isEnabled());
        // Only a negative value cancels here; zero or positive leaves any scheduled timeout
        // running.
        if (timeout < 0L) {
            cancelTimeout();
        }
    }

    private synchronized void handleStateEvent(Long time,
                                               Class<? extends Event> eventClass) {
        // Any other event class leaves the timeout untouched.
        if (!Arrays.asList(new Class[]{MovingStateEvent.class, ClassKey05.class, UnconfirmedMovingStateEvent.class}).contains(eventClass)) {
            return;
        }
        long newTimeout = preferences.getLong(time, eventClass, isEnabled());
        // For example, a lookup of 5000 schedules 5000, while 0 or -1 cancels.
        if (newTimeout > 0L) {
            scheduleTimeout(newTimeout);
            return;
        }
        cancelTimeout();
    }

    private synchronized void stop() {
        // After the first call clears isActive, any later call returns at once.
        if (!isActive) {
            return;
        }

        isActive = false;
        logger.log("Stopping");
        handler = null;
        eventHub.post(new Event(7, buildEventPayload(0L)));
        paused = false;
        scheduler.cancel(timeTickReceiver);
    }
}
