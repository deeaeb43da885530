/*
 * Tracks the moving-state request's timing and reports which event types it still needs.
 * getRequiredEvents reads the interval payloads in the stored route points and maps each payload's
 * event class to its time; a moving-state entry may add one chained entry. onKillswitchActivated
 * stops the monitor and clears every request and timing field. subscribe registers one handler
 * each for location, off-the-grid, geofence and SDK-initialized events.
 */
package com.dortelor.sdk.movingstate;

import android.util.Pair;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.EventWrapper;
import com.dortelor.sdk.events.ModuleProviderFactory;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.HashMap;
import java.util.Map;

import unnamed.ChainedStateEvent;
import unnamed.OffTheGridHandler;
import unnamed.StartLocationFixRequest;
import unnamed.MovingStateEvent;
import unnamed.OffTheGridEvent;
import unnamed.MovingStateEvaluator;
import unnamed.SdkInitializedEvent;
import unnamed.GeofenceEvent;
import unnamed.LocationEvent;
import unnamed.UnconfirmedMovingStateEvent;

@InjectUsing(componentName = "StateTimeoutMonitor", cacheName = "StateTimeoutMonitor")
public class StateTimeoutMonitor extends MovingEventRouter implements OffTheGridHandler, StoredFileStore {

    private boolean isRegistered;
    private boolean timedOut;
    /**
     * Cleared to null by onKillswitchActivated, as is pendingRange.
     */
    private Long lastActivityTime;
    private Pair<Long, Long> pendingRange;
    private final StartLocationFixRequest locationFixRequest;

    @Override
    public synchronized Map<Class<? extends RequiredEvent>, Long> getRequiredEvents() {
        Map<Class<? extends RequiredEvent>, Long> eventClasses = new HashMap<>();
        if (activeRequest == null) {
            return eventClasses;
        }
        Optional<EventWrapper.Payload> interval = routePoints.extractInteger(MovingStateEvaluator.intervalMs, null, false);
        if (interval.isAbsent()) {
            return eventClasses;
        }
        Class<?> eventType = ModuleProviderFactory.getClassForCode(interval.orNull().getTypeCode());
        // A type code with no known class gives null and is not added, so the map can stay empty.
        if (eventType != null) {
            eventClasses.put((Class<? extends RequiredEvent>) eventType, interval.orNull().getTime());
        }

        // A moving-state event may be followed by a chained event that is required as well
        if (eventType == MovingStateEvent.class) {
            // Repeats the lookup, passing the first payload's value as the second argument instead
            // of null.
            Optional<EventWrapper.Payload> nextTimeout = routePoints.extractInteger(MovingStateEvaluator.intervalMs, interval.orNull().get(), false);
            Class<?> chainedEventClass = nextTimeout.isAbsent() ? null : ModuleProviderFactory.getClassForCode(nextTimeout.orNull().getTypeCode());
            // Only the two chained types are added; an absent payload leaves the class null, which
            // fails both checks, so getTime is never called on an absent value.
            if (chainedEventClass == ChainedStateEvent.class || chainedEventClass == UnconfirmedMovingStateEvent.class) {
                eventClasses.put((Class<? extends RequiredEvent>) chainedEventClass, nextTimeout.orNull().getTime());
            }
        }

        return eventClasses;
    }

    @Override
    public synchronized void onKillswitchActivated() {
        // Stops first, then resets every field; with activeRequest null, getRequiredEvents returns
        // an empty map.
        stop();
        this.started = false;
        this.isRegistered = false;
        this.timedOut = false;
        this.lastActivityTime = null;
        this.timeoutMillis = null;
        this.activeRequest = null;
        this.pendingRange = null;
    }

    @Override
    public void subscribe() {
        // Each handler receives the shared context and the same tag string.
        eventHub.addListener(LocationEvent.class, new LocationHandler(context, "LocationAccuracyMonitor"));
        eventHub.addListener(OffTheGridEvent.class, new TimeoutTask(context, "LocationAccuracyMonitor"));
        eventHub.addListener(GeofenceEvent.class, new GeofenceHandler(context, "LocationAccuracyMonitor"));
        eventHub.addListener(SdkInitializedEvent.class, new SdkInitializedHandler(context, "LocationAccuracyMonitor"));
    }

}
