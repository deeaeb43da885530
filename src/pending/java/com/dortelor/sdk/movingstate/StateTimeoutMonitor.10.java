/*
 * Drives a moving-state monitor: incoming state-event types decide whether the monitor starts or
 * stops. When its timeout task fires, it copies the enabled flag of the event that timed out into
 * one of two fields, chosen by the event code, and then stops the monitor.
 */
package com.dortelor.sdk.movingstate;

import android.util.Pair;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.PayloadIteratorBase;
import com.dortelor.sdk.util.TimeoutHandler;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import unnamed.ForcedMovingStateEvent;
import unnamed.MonitoredStateEvent;
import unnamed.MovingStateEvent;
import unnamed.OffTheGridEvent;
import unnamed.OffTheGridHandler;
import unnamed.UnconfirmedMovingStateEvent;

@InjectUsing(cacheName = "StateTimeoutMonitor", componentName = "StateTimeoutMonitor")
public class StateTimeoutMonitor extends MovingEventRouter implements OffTheGridHandler, PayloadIteratorBase {
    private boolean isRegistered;

    private final class TimeoutTask extends BaseStateRouter {

        TimeoutTask(TimeoutHandler timeoutHandler, String str) {
            super(timeoutHandler, str);
        }

        @Override
        protected final void onTimeout(Object obj, long j, long j2, Optional optional) {
            OffTheGridEvent offTheGridEvent = (OffTheGridEvent) obj;
            // Code 9 sets the off-the-grid flag and code 12 sets the registration flag; for any
            // other code, neither field changes.
            if (offTheGridEvent.eventCode.byteValue() == (byte) 9) {
                StateTimeoutMonitor.this.offTheGridEnabled = offTheGridEvent.enabled;
            } else if (offTheGridEvent.eventCode.byteValue() == (byte) 12) {
                StateTimeoutMonitor.this.isRegistered = offTheGridEvent.enabled;
            }
            // The monitor stops after every timeout, whatever the event code was.
            StateTimeoutMonitor.this.stop();
        }
    }

    private final class PendingEntry {
        private Class<? extends StateEvent> eventType;
        private Long timestamp;

        PendingEntry(Long l, Class<? extends StateEvent> cls) {
            this.timestamp = l;
            this.eventType = cls;
        }
    }

    private Pair<Long, Long> pendingRange;

    /**
     * Synchronized, so concurrent event deliveries refresh currentState and choose start or stop
     * one at a time.
     */
    @Override
    final synchronized void onStateEvent(Class<? extends StateEvent> cls) {
        // currentState is refreshed for every event, including those that end in stop().
        currentState = getState();
        if (Arrays.asList(new Class[]{MovingStateEvent.class, MonitoredStateEvent.class, UnconfirmedMovingStateEvent.class}).contains(cls)) {
            start();
        } else if (cls == ForcedMovingStateEvent.class && offTheGridManager.resolveOffTheGrid().setOffTheGridEnabled(false)) {
            start();
        } else {
            stop();
        }
    }

    public final Pair<Long, Long> getPendingRange() {
        return this.pendingRange;
    }

    @Override
    public List<File> getStoredFiles() {
        return null;
    }
}
