package com.dortelor.sdk.movingstate;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.devicestate.WifiState;
import com.dortelor.sdk.events.BaseRecordHandler;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;
import com.microsoft.thrifty.Struct;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.ConfigurationManager;
import unnamed.Event;
import unnamed.ForcedMovingState;
import unnamed.GeofenceEvent;
import unnamed.GeofencelessStationaryState;
import unnamed.Location2;
import unnamed.LocationEvent;
import unnamed.MovingState;
import unnamed.MovingStateBase;
import unnamed.MovingStateEvaluator;
import unnamed.OffTheGridHandler;
import unnamed.OffTheGridManager;
import unnamed.ServiceLocator;
import unnamed.StoppedState;
import unnamed.UnconfirmedMovingState;
import unnamed.UnknownMovingState;

/**
 * Drives the moving-state machine: it rebuilds the current state from the event log, hands each
 * stored location and geofence event to it, moves to the state it answers with (or to its
 * fallback once its default duration has passed, on the MovingStateTimeoutReceiver alarm) and
 * stores each new state's event, which switches the trip's detectors (MovingStateDetector); a
 * stop asks for its stationary geofence.
 */
@InjectUsing(componentName = "MovingStateHandler", handlerName = "MovingStateHandler")
public class MovingStateHandler implements OffTheGridHandler {

    static final String TRIP_TIMEOUT = "StateTimeout";
    private static final List<Class<? extends MovingStateBase>> MOVING = Arrays.<Class<? extends MovingStateBase>>asList(
            MovingState.class, UnknownMovingState.class, UnconfirmedMovingState.class, ForcedMovingState.class);

    private final Context context;
    private final EventBus eventBus;
    private final CallEventList eventLog;
    private final EventThriftUtil thriftUtil;
    private final MovingStateEvaluator evaluator;
    private final Logger logger;
    private final Scheduler scheduler;
    private final MovingStateContext stateContext;
    private final StillnessTracker stillnessTracker;
    private final StateTimeoutCalculator timeoutCalculator;
    private final ConfigurationManager configurationManager;
    private final OffTheGridManager offTheGridManager;
    private Long lastActivityTime;
    private MovingStateBase state;
    private BaseRecordHandler recordHandler;
    private EventHandler controlHandler;
    private boolean fencePlaced;
    private boolean firstStop;

    public MovingStateHandler(Context context, EventBus eventBus, CallEventList eventLog, EventThriftUtil thriftUtil,
                              ConfigurationManager configurationManager, MovingStateEvaluator evaluator,
                              StateTimeoutCalculator timeoutCalculator, Logger logger, Scheduler scheduler,
                              OffTheGridManager offTheGridManager) {
        this.context = context;
        this.eventBus = eventBus;
        this.eventLog = eventLog;
        this.thriftUtil = thriftUtil;
        this.evaluator = evaluator;
        this.logger = logger;
        this.scheduler = scheduler;
        this.stateContext = new MovingStateContext(thriftUtil, configurationManager, logger, new WifiState(context), offTheGridManager);
        this.offTheGridManager = offTheGridManager;
        this.stillnessTracker = new StillnessTracker(thriftUtil);
        this.timeoutCalculator = timeoutCalculator;
        this.configurationManager = configurationManager;
    }

    @Override
    public void subscribe() {
        recordHandler = new BaseRecordHandler(scheduler, "MovingStateHandler") {
            @Override
            protected void handleEvent(Object record, long ingestionTime, long eventTime, Optional<Integer> correlationId) {
                if (record instanceof LocationEvent) {
                    onLocation((LocationEvent) record);
                } else if (record instanceof GeofenceEvent) {
                    onGeofence((GeofenceEvent) record, eventTime);
                }
            }
        };
        controlHandler = new EventHandler(scheduler, "MovingStateHandler") {
            @Override
            public void onEvent(SdkEvent event) {
                onControl(event);
            }
        };
        eventBus.subscribe(LocationEvent.class, recordHandler);
        eventBus.subscribe(GeofenceEvent.class, recordHandler);
        for (int type : new int[]{SdkEvent.TYPE_MOVING_STATE_TIMEOUT, SdkEvent.TYPE_FORCED_MOVING_START,
                SdkEvent.TYPE_FORCED_MOVING_STOP, SdkEvent.TYPE_GEOFENCE_TIMEOUT_OTG,
                SdkEvent.TYPE_GEOFENCE_TIMEOUT_OTG_RESOLVED, SdkEvent.TYPE_NO_ACCURATE_LOCATIONS_OTG,
                SdkEvent.TYPE_FORCED_MOVING_TIMEOUT,
                SdkEvent.TYPE_NO_ACCURATE_LOCATIONS_OTG_RESOLVED, SdkEvent.TYPE_LOCATION_MODE_CHANGED}) {
            eventBus.subscribe(type, controlHandler);
        }
        scheduler.post(new Runnable() {
            @Override
            public void run() {
                // The state the event log ends in: its timeout is set up again.
                state = evaluator.evaluate(stateContext);
                firstStop = eventLog.findLast(MovingStateEvaluator.CLASSES, null).isAbsent();
                logger.log("Current state: %s", state.describe());
                apply(state);
            }
        });
    }

    @Override
    public void onKillswitchActivated() {
        if (recordHandler != null) {
            eventBus.unsubscribe(recordHandler);
            eventBus.unsubscribe(controlHandler);
        }
        cancelTimeout();
        cancelTripTimeout();
        state = null;
        lastActivityTime = null;
        stillnessTracker.reset();
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        return Collections.emptyMap();
    }

    /**
     * The current state, or null before the event log is read.
     */
    public final MovingStateBase getState() {
        return state;
    }

    private void onLocation(LocationEvent event) {
        if (state == null || event.location == null) {
            return;
        }
        Location2 fix = event.location;
        stateContext.setEventTime(fix.timestamp != null ? fix.timestamp : Clock.now());
        if (!fencePlaced && !MOVING.contains(state.getClass())) {
            // The stop's place is known now: its geofence goes there.
            placeFence(thriftUtil.toLocation(fix));
        }
        if (fix.horizontalAccuracy != null && fix.horizontalAccuracy >= 0 && fix.horizontalAccuracy <= 150) {
            stateContext.onFix(fix.timestamp != null ? fix.timestamp : Clock.now());
            onActivity(fix.timestamp != null ? fix.timestamp : Clock.now());
        }
        stillnessTracker.add(fix);
        MovingStateBase next = state.handleEvent(event);
        if (next == null && stillnessTracker.isStill()) {
            next = state.findChild(stillnessTracker);
        }
        moveTo(next);
    }

    private void onGeofence(GeofenceEvent event, long eventTime) {
        if (state == null) {
            return;
        }
        stateContext.setEventTime(eventTime);
        if (event.type != null && (event.type == GEOFENCE_EXIT || event.type == GEOFENCE_DWELL)) {
            onActivity(eventTime);
        }
        int radius = event.geofence != null && event.geofence.radius != null ? event.geofence.radius : 0;
        Location2 location = event.location;
        // A dwell advances a stop; the other transitions update the state, or move it on.
        MovingStateBase next = event.type != null && event.type == GEOFENCE_DWELL
                ? state.advance(event, radius, eventTime, location)
                : state.update(event, radius, eventTime, location);
        if (next == null) {
            next = state.transition(event, radius, eventTime, location);
        }
        moveTo(next);
    }

    private void onControl(SdkEvent event) {
        stateContext.setEventTime(-1L);
        switch (event.getType()) {
            case SdkEvent.TYPE_MOVING_STATE_TIMEOUT:
                if (event.getPayload() instanceof Intent && TRIP_TIMEOUT.equals(((Intent) event.getPayload()).getAction())) {
                    checkTripTimeout();
                } else if (state != null && state.getDefaultDuration() > 0
                        && Clock.now() >= state.getTimeout() + state.getDefaultDuration()) {
                    moveTo(state.getFallback());
                } else if (state != null) {
                    scheduleTimeout(state);
                }
                break;
            case SdkEvent.TYPE_LOCATION_MODE_CHANGED:
                // Location may be on now: a stop without its geofence gets one.
                if (state != null && !fencePlaced && !MOVING.contains(state.getClass())) {
                    apply(state);
                }
                break;
            case SdkEvent.TYPE_FORCED_MOVING_START:
                @SuppressWarnings("unchecked")
                Map<String, String> metadata = event.getPayload() instanceof Map ? (Map<String, String>) event.getPayload() : null;
                moveTo(new ForcedMovingState(context, state, stateContext, null, Clock.now(), metadata, null));
                break;
            case SdkEvent.TYPE_FORCED_MOVING_STOP:
                if (state instanceof ForcedMovingState) {
                    moveTo(new StoppedState(context, state, stateContext, null, Clock.now()));
                }
                break;
            default:
                // The off-the-grid manager records the reason (12 or 9) itself.
                stopOffTheGrid(event.getType());
                break;
        }
    }

    /**
     * A trip that timed out ends off the grid.
     */
    private void stopOffTheGrid(int type) {
        if (type != SdkEvent.TYPE_GEOFENCE_TIMEOUT_OTG_RESOLVED && type != SdkEvent.TYPE_NO_ACCURATE_LOCATIONS_OTG_RESOLVED
                && state != null && !(state instanceof StoppedState)) {
            moveTo(new StoppedState(context, state, stateContext, null, Clock.now()));
        }
    }

    private void onActivity(long time) {
        lastActivityTime = lastActivityTime == null ? time : Math.max(lastActivityTime, time);
        if (state != null && MOVING.contains(state.getClass())) {
            scheduleTripTimeout(state);
            // A trip that has fixes or geofence events again is back on the grid.
            if (offTheGridManager.isTypeEnabled(MovingStateContext.NO_ACCURATE_LOCATIONS)) {
                eventBus.post(new SdkEvent(SdkEvent.TYPE_NO_ACCURATE_LOCATIONS_OTG_RESOLVED));
            }
            if (offTheGridManager.isTypeEnabled(MovingStateContext.GEOFENCE_TIMEOUT)) {
                eventBus.post(new SdkEvent(SdkEvent.TYPE_GEOFENCE_TIMEOUT_OTG_RESOLVED));
            }
        }
    }

    /**
     * A moving state times out when the configuration's refresh interval passes without an
     * accurate fix or a geofence event: a forced one as such, one of automatic trips as without
     * accurate locations, another as a geofence timeout.
     */
    private void checkTripTimeout() {
        if (state == null || !MOVING.contains(state.getClass())) {
            return;
        }
        if (tripTimeLeft(state) > 0) {
            scheduleTripTimeout(state);
        } else if (state instanceof ForcedMovingState) {
            eventBus.post(new SdkEvent(SdkEvent.TYPE_FORCED_MOVING_TIMEOUT));
        } else if (configurationManager.isDetectionActive(com.dortelor.core.model.thrift.DetectionTrigger.SDK)) {
            eventBus.post(new SdkEvent(SdkEvent.TYPE_NO_ACCURATE_LOCATIONS_OTG));
        } else {
            eventBus.post(new SdkEvent(SdkEvent.TYPE_GEOFENCE_TIMEOUT_OTG));
        }
    }

    private long tripTimeLeft(MovingStateBase current) {
        return timeoutCalculator.getTimeout(current.getTimeout(), current instanceof ForcedMovingState
                ? unnamed.ForcedMovingStateEvent.class : unnamed.MovingStateEvent.class, lastActivityTime);
    }

    private void scheduleTripTimeout(MovingStateBase current) {
        long at = Clock.now() + Math.max(0L, tripTimeLeft(current));
        context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, at, tripTimeoutIntent());
    }

    private void cancelTripTimeout() {
        context.getSystemService(AlarmManager.class).cancel(tripTimeoutIntent());
    }

    private PendingIntent tripTimeoutIntent() {
        Intent intent = new Intent(context, MovingStateTimeoutReceiver.class).setAction(TRIP_TIMEOUT);
        return PendingIntent.getBroadcast(context, 41, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void moveTo(MovingStateBase next) {
        if (next == null) {
            return;
        }
        logger.log("%s -> %s", state != null ? state.describe() : "none", next.describe());
        state = next;
        Event.Builder event = next.getLocationSource();
        if (event != null) {
            eventLog.submit(event);
        }
        apply(next);
    }

    /**
     * A moving state runs the trip's timeout; a stop asks for its stationary geofence.
     */
    private void apply(MovingStateBase current) {
        boolean moving = MOVING.contains(current.getClass());
        if (moving) {
            fencePlaced = false;
            eventBus.post(new SdkEvent(SdkEvent.TYPE_DESTROY_STATIONARY_GEOFENCE));
            scheduleTripTimeout(current);
        } else {
            cancelTripTimeout();
            stillnessTracker.reset();
            if (current instanceof GeofencelessStationaryState || current instanceof StoppedState) {
                Location stop = stopLocation(current);
                if (stop != null && !fencePlaced) {
                    placeFence(stop);
                }
            }
        }
        scheduleTimeout(current);
    }

    /**
     * The first stop, with no state stored yet, had no geofence: it is off the grid as one whose
     * geofence timed out, until its geofence's events move it on.
     */
    private void placeFence(final Location stop) {
        fencePlaced = true;
        if (firstStop && state instanceof StoppedState) {
            firstStop = false;
            eventBus.post(new SdkEvent(SdkEvent.TYPE_GEOFENCE_TIMEOUT_OTG, Clock.now()));
        }
        // Asked for once the off-the-grid manager has its reason.
        ServiceLocator.get(MessageScheduler.class, OffTheGridManager.class).post(new Runnable() {
            @Override
            public void run() {
                eventBus.post(new SdkEvent(SdkEvent.TYPE_CREATE_STATIONARY_GEOFENCE, stop));
            }
        });
    }

    private Location stopLocation(MovingStateBase current) {
        if (current instanceof GeofencelessStationaryState) {
            Location2 end = ((GeofencelessStationaryState) current).getEndLocation();
            Location2 start = ((GeofencelessStationaryState) current).getStartLocation();
            return end != null ? thriftUtil.toLocation(end) : start != null ? thriftUtil.toLocation(start) : null;
        }
        Optional<Event> last = eventLog.findBefore(LocationEvent.class, Clock.now());
        if (last.isPresent()) {
            return thriftUtil.toLocation(last.get().eventProperty.locationEvent.location);
        }
        // No fix stored yet: where the device was last seen.
        try {
            LocationManager locationManager = context.getSystemService(LocationManager.class);
            Location known = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return known != null ? known : locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            logger.error(e, "No location permission");
            return null;
        }
    }

    /**
     * The state's fallback is due at its start plus its default duration; states without one
     * have no timeout.
     */
    private void scheduleTimeout(MovingStateBase current) {
        cancelTimeout();
        long duration = current.getDefaultDuration();
        if (duration > 0) {
            AlarmManager alarms = context.getSystemService(AlarmManager.class);
            alarms.set(AlarmManager.RTC_WAKEUP, current.getTimeout() + duration, timeoutIntent());
        }
    }

    private void cancelTimeout() {
        context.getSystemService(AlarmManager.class).cancel(timeoutIntent());
    }

    private PendingIntent timeoutIntent() {
        Intent intent = new Intent(context, MovingStateTimeoutReceiver.class).setAction("MovingStateTimeout");
        return PendingIntent.getBroadcast(context, 40, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The geofence event types the stationary geofence records.
     */
    public static final byte GEOFENCE_EXIT = 1;
    public static final byte GEOFENCE_DWELL = 4;
    public static final byte GEOFENCE_CREATED = 10;
}
