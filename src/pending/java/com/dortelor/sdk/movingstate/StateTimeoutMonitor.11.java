/*
 * Routes incoming moving-state events to methods of the enclosing router through three inner
 * subscribers, each built from a task handler and a target event name. The location subscriber
 * converts the event's location with eventPublisher, logs it and passes it to handleLocation,
 * while the geofence subscriber hands its event to onGeofenceEvent. The timeout subscriber reads
 * the cached event at the given index and ends every path by passing that same index to
 * scheduleTimeout.
 */
package com.dortelor.sdk.movingstate;

import android.location.Location;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.StoredFileStore;
import com.dortelor.sdk.util.TaskHandler;
import unnamed.GeofenceEvent;
import unnamed.LocationEvent;
import unnamed.OffTheGridHandler;

@InjectUsing(cacheName = "StateTimeoutMonitor", componentName = "StateTimeoutMonitor")
public class StateTimeoutMonitor extends MovingEventRouter implements
        OffTheGridHandler, StoredFileStore {

    private final class LocationHandler extends MovingEventSubscriber {

        LocationHandler(TaskHandler taskHandler, String targetEventName) {
            super(taskHandler, targetEventName);
        }

        @Override
        protected final void onEvent(Object event,
                long eventCachePos,
                long eventTime,
                Optional optionalUUID) {
            // The cast expects only LocationEvent objects under this target name; any other type
            // throws ClassCastException.
            final LocationEvent locationEvent = (LocationEvent) event;
            // The raw locationEvent.location field is not passed on; the Location converted by
            // eventPublisher is what gets logged and handled.
            Location location = eventPublisher.getLocation(locationEvent.location);
            logger.log("New location: %s", com.dortelor.sdk.location.LocationUtils.toLogString(location));
            handleLocation(location);
        }
    }

    private final class GeofenceHandler extends MovingEventSubscriber {

        GeofenceHandler(TaskHandler taskHandler, String targetEventName) {
            super(taskHandler, targetEventName);
        }

        @Override
        protected final void onEvent(Object event,
                long eventCacheIndex,
                long eventTime,
                Optional optionalUUID) {
            // As above, a non-GeofenceEvent here throws ClassCastException.
            final GeofenceEvent geofenceEvent = (GeofenceEvent) event;
            logger.log("New geofence event");
            onGeofenceEvent(geofenceEvent);
        }
    }

    private final class TimeoutHandler extends MovingEventSubscriber {

        TimeoutHandler(TaskHandler taskHandler, String targetEventName) {
            super(taskHandler, targetEventName);
        }

        @Override
        protected final void onEvent(Object event,
                long cacheIndex,
                long creationTime,
                Optional optionalUUID) {
            // The cacheIndex argument identifies the event to look up; the event parameter itself
            // is never read in this method.
            com.dortelor.sdk.events.EventCache.CachedEvent cachedEvent = getCachedEvent(cacheIndex);
            // No cached event for this index: only reschedule
            if (cachedEvent == null) {
                scheduleTimeout(cacheIndex);
                return;
            }
            // If no class maps to the cached code, findHandler is skipped, but monitoring is still
            // stopped and the timeout rescheduled.
            Class<?> handler = eventPublisher.getClassForCode(cachedEvent.getCode());
            if (handler != null) {
                findHandler(handler);
            }
            stopMonitoring();
            scheduleTimeout(cacheIndex);
        }
    }
}
