/*
 * Tracks the latest qualifying geofence transition and accurate location fix, writes their times
 * to storage, and reschedules any pending timeout task after each. The guarded method records one
 * control event for the current timeout task, choosing its code by the task's event type and
 * whether SDK detection is active.
 */
package com.dortelor.sdk.movingstate;

import android.location.Location;
import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.ControlEvent;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.Arrays;
import unnamed.ConfigurationManager;
import unnamed.ForcedMovingStateEvent;
import unnamed.GeofenceEvent;
import unnamed.OffTheGridHandler;

@InjectUsing(
  cacheName = "StateTimeoutMonitor",
  componentName = "StateTimeoutMonitor"
)
public class StateTimeoutMonitor extends MovingEventRouter
  implements OffTheGridHandler, StoredFileStore {

    private final ConfigurationManager startTimerManager;
    private boolean isRegistered;
    private boolean paused;
    private boolean fileloaded;
    private Long lastActivityTime;

    /**
     * Acts only once: fileloaded is set before recording, so later calls do nothing. With no
     * timeoutTask, nothing is recorded and the flag stays false.
     */
    private synchronized void cancelTimeout() {
        if (!fileloaded && timeoutTask != null) {
            fileloaded = true;

            // Records which kind of timeout fired.
            if (timeoutTask.onStateEvent == ForcedMovingStateEvent.class) {
                eventHub.record(new ControlEvent(37));
                return;
            } else if (startTimerManager.isDetectionActive(DetectionTrigger.SDK)) {
                eventHub.record(new ControlEvent(38));
                return;
            } else {
                eventHub.record(new ControlEvent(23));
                return;
            }
        }

    }

    private synchronized void onGeofenceEvent(GeofenceEvent event) {
        // Only transition types 1, 2 or 3 count; any other type is ignored entirely.
        if (Arrays.asList(new Byte[]{(byte) 3, (byte) 1, (byte) 2})
                        .contains(event.transitionType)) {
            long now = TimeProvider.now();
            storage.put(
                    "last-geofence-event-time", now
            );
            saveFile();
            lastActivityTime = now;

            if (timeoutTask == null) {
                return;
            }
            // Passes the current task's own state and event type, so the same kind of timeout is
            // scheduled again.
            scheduleTimeout(timeoutTask.timeoutState, timeoutTask.onStateEvent);
        }
    }


    private synchronized void onLocationUpdate(Location location) {
        // Fixes with no accuracy, or accuracy worse than 150 metres (for example 200), are
        // ignored.
        if (location.hasAccuracy() && location.getAccuracy()
                <= 150.0F) {
            long now = TimeProvider.now();
            storage.put("last-accurate-fix-time", now);
            saveFile();

            timeoutMillis = now;
            if (timeoutTask == null) {
                return;
            }
            scheduleTimeout(timeoutTask.timeoutState, timeoutTask.onStateEvent);
        }
    }

}
