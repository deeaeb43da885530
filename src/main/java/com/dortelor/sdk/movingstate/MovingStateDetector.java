/*
 * Subscribes one handler per moving-state event type on the event bus, and each handler passes its
 * event to handleTriggerMessage. That method maps the event's exact class to a detection trigger
 * (SDK for unconfirmed-moving, unknown and moving; EXTERNAL for forced moving; null for all
 * others) and stores it. It then posts a start or stop event for the sensors, location fix with
 * motion activity, crash, call, screen and activity-transition detectors, following the
 * ConfigurationManager's answers for that trigger. updateDetectors then posts a hard-event start
 * or stop from the stored trigger and isEnabled. Nothing happens until subscribe registers the
 * handlers, replays the last stored state event on the worker and listens for the profiling-mode
 * event.
 */
package com.dortelor.sdk.movingstate;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.BaseRecordHandler;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.services.ServiceForegroundMode;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;
import com.microsoft.thrifty.Struct;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ConfigurationManager;
import unnamed.DataPacket;
import unnamed.ForcedMovingStateEvent;
import unnamed.GeofencelessStationaryStateEvent;
import unnamed.MovingStateEvaluator;
import unnamed.MovingStateEvent;
import unnamed.OffTheGridHandler;
import unnamed.StartLocationFixRequest;
import unnamed.StationaryStateEvent;
import unnamed.StoppedStateEvent;
import unnamed.UnconfirmedMovingStateEvent;
import unnamed.UnconfirmedStationaryStateEvent;
import unnamed.UnknownStateEvent;

/**
 * Switches the trip's detectors, sensors and location fixes for the trigger of each moving-state
 * event the driver stores (the SDK's own for its moving states, the app's for a forced one, none
 * for a stop), and registers the hard-event detector while a trigger is set.
 */
@InjectUsing(componentName = "DetectorManager", handlerName = "DetectorManager")
public class MovingStateDetector implements OffTheGridHandler {

    /**
     * Answers every per-trigger question in handleTriggerMessage, and supplies the isEnabled check
     * in updateDetectors.
     */
    private final ConfigurationManager mConfigurationManager;
    private final MessageScheduler worker;
    private final EventBus eventBus;
    private final CallEventList sensorEvents;
    /**
     * The constructor sets this to the same object as worker, so the state handlers and the replay
     * Runnable posted in subscribe are given one scheduler.
     */
    private final MessageScheduler detectorManager;
    /**
     * Set to Clock.now() in subscribe and to 0 on killswitch; nothing in this class reads it.
     */
    private long lastEventTime = 0;
    /**
     * Null means no trigger. Only handleTriggerMessage and onKillswitchActivated write it, and
     * updateDetectors reads it.
     */
    private DetectionTrigger detectionTrigger;

    public MovingStateDetector(MessageScheduler worker, EventBus listener, CallEventList sensorEvents,
                        ConfigurationManager detector) {
        this.worker = worker;
        this.eventBus = listener;
        this.sensorEvents = sensorEvents;
        this.mConfigurationManager = detector;
        // The state handlers run on this detector's own thread.
        this.detectorManager = worker;
    }

    /**
     * Tags the stop with this class's name, the same name the start request in
     * handleTriggerMessage carries for an instance of this class.
     */
    private void stopService() {
        eventBus.post(new SdkEvent(SdkEvent.TYPE_LOCATION_FIX_STOP, MovingStateDetector.class.getName()));
    }

    /**
     * Posts the stop events.
     */
    private void stopDetection() {
        eventBus.post(new SdkEvent(SdkEvent.TYPE_MOTION_ACTIVITY_STOP));
        eventBus.post(new SdkEvent(SdkEvent.TYPE_MOTION_ACTIVITY_STOP_CONTINUOUS));
    }

    /**
     * Posts only the sensors stop. It is reached both when the trigger has no time-series types
     * and on killswitch.
     */
    private void resetState() {
        eventBus.post(new SdkEvent(SdkEvent.TYPE_SENSORS_STOP));
    }

    /**
     * A moving-state event switches the trip's detectors for its trigger.
     */
    private void handleEvent(Struct event) {
        handleTriggerMessage(this, event);
    }

    /**
     * Returns an immutable empty map; the state events arrive through the subscriptions made in
     * subscribe instead.
     */
    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        return Collections.emptyMap();
    }

    /**
     * Derives the detection trigger from the type of the incoming message and
     * (re)configures the detectors and the detection service for it.
     */
    static void handleTriggerMessage(MovingStateDetector detector,
            Struct message) {
        // A null message changes nothing: the stored trigger keeps its value, no event is posted
        // and updateDetectors is not called.
        if (message != null) {
            Class messageClass = message.getClass();
            DetectionTrigger trigger;
            // Matching uses the exact class, so a subclass of these events falls to the null
            // branch. For example, StationaryStateEvent gives null and every detector below gets
            // its stop event.
            if (Arrays.asList(new Class[]{UnconfirmedMovingStateEvent.class, UnknownStateEvent.class, MovingStateEvent.class}).contains(messageClass)) {
                trigger = DetectionTrigger.SDK;
            } else if (ForcedMovingStateEvent.class == messageClass) {
                trigger = DetectionTrigger.EXTERNAL;
            } else {
                trigger = null;
            }
            // The trigger is stored before anything is posted, so the updateDetectors call at the
            // end reads this message's trigger.
            detector.detectionTrigger = trigger;
            // Sensors start only when the configuration lists at least one time-series type for
            // the trigger. An empty list posts the sensors stop, just as a null trigger does.
            if (trigger != null
                    && !detector.mConfigurationManager.getTimeSeriesTypes(trigger)
                    .isEmpty()) {
                EventBus eventBus = detector.eventBus;
                DataPacket config = detector.mConfigurationManager.buildPacket(trigger);
                eventBus.post(new SdkEvent(SdkEvent.TYPE_SENSORS_START,
                        config));
            } else {
                detector.resetState();
            }
            if (trigger != null
                    && detector.mConfigurationManager.isDetectionActive(trigger)) {
                // True for UnknownStateEvent and ForcedMovingStateEvent, false for
                // MovingStateEvent and UnconfirmedMovingStateEvent.
                boolean forced = UnknownStateEvent.class == messageClass || trigger == DetectionTrigger.EXTERNAL;
                EventBus eventBus = detector.eventBus;
                ConfigurationManager configurationManager = detector.mConfigurationManager;
                // The delay from getTriggerDelay is narrowed with shortValue and then converted
                // from seconds, so 30 becomes 30000 ms. A value above 32767 wraps before
                // conversion. Priority triggers ask for ENABLED foreground mode, all others for
                // O_ONLY.
                StartLocationFixRequest serviceRequest = StartLocationFixRequest.create(detector.getClass()
                        .getName(),
                        TimeUnit.SECONDS.toMillis(configurationManager.getTriggerDelay(trigger)
                        .shortValue()),
                        configurationManager.isTriggerPriority(trigger)
                        ? ServiceForegroundMode.ENABLED : ServiceForegroundMode.O_ONLY, forced,
                        configurationManager.isTriggerSupported(trigger));
                eventBus.post(new SdkEvent(SdkEvent.TYPE_LOCATION_FIX_START,
                        serviceRequest));
                // Continuous motion activity starts only together with the location fix. The else
                // branch posts both motion stops through stopDetection.
                detector.eventBus.post(new SdkEvent(SdkEvent.TYPE_MOTION_ACTIVITY_START_CONTINUOUS));
            } else {
                // The service is stopped before the motion activity it started.
                detector.stopService();
                detector.stopDetection();
            }
            // The crash detector follows isMotionActivityEnabled for the trigger.
            if (trigger != null
                    && detector.mConfigurationManager.isMotionActivityEnabled(trigger)) {
                detector.eventBus.post(new SdkEvent(SdkEvent.TYPE_CRASH_DETECTOR_START));
            } else {
                detector.eventBus.post(new SdkEvent(SdkEvent.TYPE_CRASH_DETECTOR_STOP));
            }
            if (trigger != null
                    && detector.mConfigurationManager.isTripDetectionEnabled(trigger)) {
                // This is true for restart, resume and external trip start, and false only for
                // UnconfirmedMovingStateEvent.
                boolean startedByMessage = messageClass == null ? false : Arrays.asList(new Class[]{UnknownStateEvent.class, MovingStateEvent.class, ForcedMovingStateEvent.class}).contains(messageClass);
                EventBus eventBus = detector.eventBus;
                Boolean startedByMessageValue = startedByMessage;
                eventBus.post(new SdkEvent(SdkEvent.TYPE_CALL_DETECTOR_START,
                        startedByMessageValue));
            } else {
                detector.eventBus.post(new SdkEvent(SdkEvent.TYPE_CALL_DETECTOR_STOP));
            }
            // The screen detector follows isLocationDetectionEnabled for the trigger.
            if (trigger != null
                    && detector.mConfigurationManager.isLocationDetectionEnabled(trigger)) {
                detector.eventBus.post(new SdkEvent(SdkEvent.TYPE_SCREEN_DETECTOR_START));
            } else {
                detector.eventBus.post(new SdkEvent(SdkEvent.TYPE_SCREEN_DETECTOR_STOP));
            }
            // Activity transitions depend only on whether a trigger is set; the configuration is
            // not consulted here. Each of these six groups posts exactly one start or stop per
            // non-null message, so a repeated message posts the same starts again.
            if (trigger != null) {
                detector.eventBus.post(new SdkEvent(SdkEvent.TYPE_ACTIVITY_TRANSITION_START,
                        "DetectorManager"));
            } else {
                detector.eventBus.post(new SdkEvent(SdkEvent.TYPE_ACTIVITY_TRANSITION_STOP,
                        "DetectorManager"));
            }
            // This hook runs after every event above has been posted, and it runs even when the
            // trigger is null.
            detector.updateDetectors();
        }
    }

    /**
     * Subscribed in subscribe for the profiling-mode event. It ignores the event's content and
     * re-evaluates the hard-event detector from the stored trigger and the current isEnabled, so a
     * configuration change takes effect without a new state event.
     */
    private final class LocationHandler extends EventHandler {

        LocationHandler(Scheduler reactor, String reactorQueue) {
            super(reactor, reactorQueue);
        }

        @Override
        public final void onEvent(SdkEvent event) {
            MovingStateDetector.this.updateDetectors();
        }
    }


    // Registers the detectors while a trigger is set and the configuration is enabled, otherwise unregisters them.
    private void updateDetectors() {
        // After a StoppedStateEvent the trigger is null, so this unregisters even when the
        // configuration is enabled.
        if (detectionTrigger == null || !mConfigurationManager.isEnabled()) {
            unregisterDetectors();
        } else {
            registerDetectors();
        }
    }

    @Override
    public void onKillswitchActivated() {
        // Only sensors get a stop here. The other detectors, including the hard-event detector,
        // keep their last posted state until the next non-null state message, because
        // updateDetectors is not called.
        lastEventTime = 0;
        resetState();
        detectionTrigger = null;
    }

    @Override
    public void subscribe() {
        // Handlers are registered before the replay is posted, so the replayed event and live
        // events go through the same handleEvent path; the replay itself runs later on the worker.
        lastEventTime = Clock.now();
        registerStateHandlers(this);
        worker.post(new Runnable() {
            @Override
            public void run() {
                // After a restart mid-trip, the state the event log ends in switches the detectors again.
                Optional<CallEventList.Entry> last = sensorEvents.findLast(MovingStateEvaluator.CLASSES, null);
                if (last.isPresent()) {
                    handleEvent((Struct) EventBus.member(last.get().deserialize(null).eventProperty));
                }
            }
        });
        eventBus.subscribe(SdkEvent.TYPE_APP_UDPATED_PROFILING_MODE, new LocationHandler(worker, "DetectorManager"));
    }

    // Registers one handler per state event type with the detector manager.
    private static void registerStateHandlers(MovingStateDetector componentFactory) {
        // Eight event types each get their own handler instance. The raw HashMap gives no fixed
        // order of subscription across types.
        Map hashMap = new HashMap<>();
        hashMap.put(MovingStateEvent.class, componentFactory.new IdleStateHandler(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(StoppedStateEvent.class, componentFactory.new StoppedStateHandler(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(UnknownStateEvent.class, componentFactory.new UnknownStateHandler(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(StationaryStateEvent.class, componentFactory.new StationaryHandler(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(UnconfirmedMovingStateEvent.class, componentFactory.new UnconfirmedMovingStateHandler(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(ForcedMovingStateEvent.class, componentFactory.new ForcedMovingHandler(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(GeofencelessStationaryStateEvent.class, componentFactory.new GeofencelessStationaryStateHandler(componentFactory.detectorManager, "DetectorManager"));
        hashMap.put(UnconfirmedStationaryStateEvent.class, componentFactory.new UnconfirmedStationaryHandler(componentFactory.detectorManager, "DetectorManager"));
        for (Object type : hashMap.keySet()) {
            componentFactory.eventBus.subscribe((Class<? extends Struct>) type, (BaseRecordHandler) hashMap.get(type));
        }
    }

    /**
     * Called on every updateDetectors pass with a trigger set and the configuration enabled, so
     * repeated state messages post repeated starts.
     */
    private void registerDetectors() {
        eventBus.post(new SdkEvent(SdkEvent.TYPE_HARD_EVENT_DETECTOR_START));
    }

    /**
     * Posted on every pass without a trigger or with the configuration disabled, including
     * repeated ones.
     */
    private void unregisterDetectors() {
        eventBus.post(new SdkEvent(SdkEvent.TYPE_HARD_EVENT_DETECTOR_STOP));
    }

    // Each handler below casts its event to the type it was registered for
    // and hands it on to the detector.

    private final class UnconfirmedStationaryHandler extends BaseRecordHandler {

        /**
         * Context and name pass straight to BaseRecordHandler; none of these handlers keeps any state
         * of its own.
         */
        UnconfirmedStationaryHandler(Scheduler context, String name) {
            super(context, name);
        }

        @Override
        protected final void handleEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            // An event of another type throws ClassCastException here, before the detector sees it.
            UnconfirmedStationaryStateEvent event = (UnconfirmedStationaryStateEvent) e;
            // UnconfirmedStationaryStateEvent maps to a null trigger, so all detectors get stop
            // events.
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class GeofencelessStationaryStateHandler extends BaseRecordHandler {

        GeofencelessStationaryStateHandler(Scheduler context, String name) {
            super(context, name);
        }

        @Override
        protected final void handleEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            GeofencelessStationaryStateEvent event = (GeofencelessStationaryStateEvent) e;
            // GeofencelessStationaryStateEvent maps to a null trigger and stops every detector.
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class ForcedMovingHandler extends BaseRecordHandler {

        ForcedMovingHandler(Scheduler context, String name) {
            super(context, name);
        }

        @Override
        protected final void handleEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            ForcedMovingStateEvent event = (ForcedMovingStateEvent) e;
            // Gives the EXTERNAL trigger with forced set to true, and the call detector starts
            // with true.
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class UnconfirmedMovingStateHandler extends BaseRecordHandler {

        UnconfirmedMovingStateHandler(Scheduler context, String name) {
            super(context, name);
        }

        @Override
        protected final void handleEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            UnconfirmedMovingStateEvent event = (UnconfirmedMovingStateEvent) e;
            // Gives the SDK trigger with forced set to false, and it is the only SDK event whose
            // call-detector start carries false.
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class StationaryHandler extends BaseRecordHandler {

        StationaryHandler(Scheduler context, String name) {
            super(context, name);
        }

        @Override
        protected final void handleEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            StationaryStateEvent event = (StationaryStateEvent) e;
            // StationaryStateEvent maps to a null trigger and stops every detector.
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class UnknownStateHandler extends BaseRecordHandler {

        UnknownStateHandler(Scheduler context, String name) {
            super(context, name);
        }

        @Override
        protected final void handleEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            UnknownStateEvent event = (UnknownStateEvent) e;
            // Gives the SDK trigger with forced set to true, and this is also what the replay in
            // subscribe yields after a restart in an unknown state.
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class StoppedStateHandler extends BaseRecordHandler {

        StoppedStateHandler(Scheduler context, String name) {
            super(context, name);
        }

        @Override
        protected final void handleEvent(Object e, long fromMs, long toMs,
                                     Optional offset) {
            StoppedStateEvent event = (StoppedStateEvent) e;
            // StoppedStateEvent maps to a null trigger, so the hard-event detector is unregistered
            // at the end.
            MovingStateDetector.this.handleEvent(event);
        }
    }

    private final class IdleStateHandler extends BaseRecordHandler {
        IdleStateHandler(Scheduler delayedHandler, String handlerId) {
            super(delayedHandler, handlerId);
        }

        @Override
        protected final void handleEvent(Object input, long timestamp, long boot, Optional uptime) {
            // Input must be a MovingStateEvent or null; any other type throws ClassCastException here.
            final MovingStateEvent stateEvent = (MovingStateEvent) input;
            // Gives the SDK trigger with forced set to false, and the call detector starts with
            // true.
            MovingStateDetector.this.handleEvent(stateEvent);

        }
    }
}
