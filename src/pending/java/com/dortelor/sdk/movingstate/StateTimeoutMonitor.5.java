/*
 * Tracks moving-state timing and publishes MovingStateEvent codes through the inherited eventHub.
 * isActive merges the inherited timeoutMillis with lastStateTime, TaskConditions emits events from
 * two flags, and the static helpers publish an off-the-grid event or fetch the latest stored state
 * event.
 */
package com.dortelor.sdk.movingstate;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.MovingStateEvent;
import com.dortelor.sdk.events.StoredEvents;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.StoredFileStore;
import unnamed.EventTypeFilters;
import unnamed.OffTheGridHandler;
import unnamed.OffTheGridManager;
import unnamed.StartLocationFixRequest;

@InjectUsing(componentName = "StateTimeoutMonitor", cacheName = "StateTimeoutMonitor")
public class StateTimeoutMonitor extends MovingEventRouter implements StoredFileStore, OffTheGridHandler {

    private boolean TaskConditions;
    private final OffTheGridManager clock;

    private final StartLocationFixRequest callback;

    private Long lastStateTime;

    /**
     * Null only when both values are null; one non-null value is returned as is, e.g.
     * timeoutMillis 500 and lastStateTime 800 yield 800.
     */
    private synchronized Long isActive() {
        if (timeoutMillis == null && lastStateTime == null) {
            return null;
        } else if (timeoutMillis == null || lastStateTime == null) {
            return timeoutMillis != null ? timeoutMillis : lastStateTime;
        } else {
            // Return the later of the two timeouts.
            return Math.max(timeoutMillis, lastStateTime);
        }
    }

    /**
     * The two checks are independent, so one call can send both events, the hasPendingState one
     * first.
     */
    private void TaskConditions() {
        if (hasPendingState) {
            eventHub.hasVehicleData(new MovingStateEvent(39));
        }
        if (TaskConditions) {
            eventHub.hasVehicleData(new MovingStateEvent(24));
        }
    }

    static void publishOffTheGridEvent(StateTimeoutMonitor monitor) {
        // Code 15 with callback is sent only when the clock holds exactly one entry and it
        // includes 9; otherwise code 16 with defaultRequest.
        if (monitor.clock.getEntries(null).size() == 1
                && monitor.clock.hasEntry(Byte.valueOf((byte) 9))) {
            monitor.eventHub.hasVehicleData(new MovingStateEvent(15, monitor.callback));
            return;
        }
        monitor.eventHub.hasVehicleData(new MovingStateEvent(16, monitor.defaultRequest));
    }

    /**
     * An absent result becomes null, so callers must check for null.
     */
    static StoredEvents.Entry findLatestEvent(StateTimeoutMonitor monitor, long timestamp) {
        Optional<StoredEvents.Entry> optional =
                monitor.eventStore.getLastEvent(EventTypeFilters.STATE_EVENTS, timestamp, true);
        if (optional.isPresent()) {
            return optional.get();
        }
        return null;
    }

}
