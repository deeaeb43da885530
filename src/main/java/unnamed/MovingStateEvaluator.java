/*
 * Rebuilds the current moving state from stored events: the public evaluate finds the newest
 * stored event of a CLASSES type and passes it to the private recursive evaluate, which maps the
 * event's class to a state object and links it to the state built from the event before it.
 * Stationary and unconfirmed-moving states also read geofence events through findLast and
 * getLastEvent, which deserialize entries with the shared deserializer. Recursion is capped at two
 * levels, so a result carries at most one predecessor. With no stored state event, a StoppedState
 * stamped with the current clock time is returned.
 */
package unnamed;

import android.content.Context;

import com.microsoft.thrifty.Struct;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.movingstate.MovingStateContext;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Clock;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@InjectUsing(componentName = "MovingStateEvaluator")
public final class MovingStateEvaluator {

    /**
     * Filter handed to eventSource.findLast, so only these event types count as state changes;
     * each of the seven has its own branch in the private evaluate.
     */
    public static final List<Class<? extends Struct>> CLASSES =
            Arrays.asList(
                    StoppedStateEvent.class,
                    UnconfirmedStationaryStateEvent.class,
                    MovingStateEvent.class,
                    UnconfirmedMovingStateEvent.class,
                    StationaryStateEvent.class,
                    GeofencelessStationaryStateEvent.class,
                    ForcedMovingStateEvent.class
            );

    /**
     * Passed unchanged into every state object this class builds.
     */
    private final Context context;
    /**
     * Used only to report a deserialization failure in findLast.
     */
    private final Logger logger;
    private final CallEventList eventSource;
    /**
     * Turns stored entries back into Event objects wherever an event's properties are read.
     */
    private final EventThriftUtil deserializer;

    public MovingStateEvaluator(Context context, CallEventList eventSource,
                                EventThriftUtil deserializer, Logger logger) {
        this.context = context;
        this.eventSource = eventSource;
        this.deserializer = deserializer;
        this.logger = logger;
    }

    /**
     * The index counts recursion depth and size is the cap; the public entry passes 0 and 2, so
     * index 0 builds the newest state, index 1 builds its predecessor, and index 2 returns null,
     * leaving that predecessor with a null predecessor of its own.
     */
    private MovingStateBase evaluate(CallEventList.Entry storedEvent, MovingStateContext config,
                                     int index, int size) {
        // Stops the recursion; a null result here becomes prevState one level up.
        if (index == size) {
            return null;
        }

        // The state preceding this event is built recursively, one level deeper each time.
        Optional<CallEventList.Entry> previousEvent = eventSource.findLast(CLASSES,
                storedEvent.getNext());
        MovingStateBase prevState;
        if (previousEvent.isPresent()) {
            prevState = evaluate(previousEvent.get(), config, index + 1, size);
        } else {
            prevState = null;
        }

        long time = storedEvent.getTime();
        Class<?> clazz = EventThriftUtil.getClassForCode(storedEvent.getCode());

        if (clazz == MovingStateEvent.class) {
            return new MovingState(context, prevState, config, null, time);
        } else if (clazz == ForcedMovingStateEvent.class) {
            Event event = storedEvent.deserialize(deserializer);
            ForcedMovingStateEvent forced;
            Map<String, String> directive;
            Byte platform;

            // If the entry fails to deserialize or lacks the forced property, the state is still
            // built with a null metadata map and a null transport hint.
            if (event != null && (forced = event.eventProperty.forcedMovingStateEvent) != null) {
                directive = forced.metadata;
                platform = forced.transportModeHint;
            } else {
                directive = null;
                platform = null;
            }

            return new ForcedMovingState(
                    context, prevState, config, null, time, directive, platform);
        } else if (clazz == StationaryStateEvent.class) {
            Event event = storedEvent.deserialize(deserializer);
            StationaryStateEvent stationaryEvent;
            Location2 endLocation = null;
            Location2 startLocation;

            // Both locations stay null when the stationary property cannot be read, which lets the
            // geofence fallback below supply a start location.
            if (event != null && (stationaryEvent = event.eventProperty.stationaryStateEvent) != null) {
                startLocation = stationaryEvent.location;
                endLocation = stationaryEvent.stationaryCausingLocation;
            } else {
                startLocation = null;
            }

            // Without an end location of its own, take the one of a preceding geofenceless stationary state.
            Location2 resolvedEndLocation = endLocation == null
                    && prevState != null && prevState.getClass() == GeofencelessStationaryState.class
                    ? ((GeofencelessStationaryState) prevState).getEndLocation()
                    : endLocation;

            Optional<Event> geofenceEvent = getLastEvent(storedEvent.getNext());
            // The radius is taken only when a geofence event is found, and its location replaces
            // the start location only when the stationary event supplied none.
            if (geofenceEvent.isPresent() && geofenceEvent.get().eventProperty.geofenceEvent != null) {
                Location2 location = startLocation == null
                        ? geofenceEvent.get().eventProperty.geofenceEvent.location
                        : startLocation;

                return new StationaryState(context, prevState, config,
                        geofenceEvent.get().eventProperty.geofenceEvent.geofence.radius, location,
                        resolvedEndLocation, time);
            }
            // Reached when no type 1 geofence event exists, so the state gets no radius and may
            // have a null start location.
            return new StationaryState(context, prevState, config, null, startLocation, resolvedEndLocation,
                    time);
        } else if (clazz == GeofencelessStationaryStateEvent.class) {
            Event event = storedEvent.deserialize(deserializer);
            GeofencelessStationaryStateEvent geofencelessEvent;
            Location2 startLocation;
            Location2 endLocation;

            // A failed read leaves both locations null instead of skipping the state.
            if (event != null && (geofencelessEvent = event.eventProperty.geofencelessStationaryStateEvent) != null) {
                startLocation = geofencelessEvent.location;
                endLocation = geofencelessEvent.stationaryCausingLocation;
            } else {
                startLocation = null;
                endLocation = null;
            }

            return new GeofencelessStationaryState(context, prevState, config, startLocation, endLocation,
                    time);
        } else if (clazz == UnconfirmedStationaryStateEvent.class) {
            Event event = storedEvent.deserialize(deserializer);
            Location2 location = event != null && event.eventProperty.unconfirmedStationaryStateEvent != null
                    ? event.eventProperty.unconfirmedStationaryStateEvent.location : null;
            // The same location, possibly null, is passed in both location positions.
            return new SettlingState(context, prevState, config, null, location, location, time);
        } else if (clazz == StoppedStateEvent.class) {
            return new StoppedState(context, prevState, config, null, time);
        } else if (clazz == UnconfirmedMovingStateEvent.class) {
            // Any geofence event of type 2 or 9 qualifies; findLast returns the first match it
            // iterates over.
            Optional<Event> geofenceEvent =
                    findLast(Arrays.asList(new Byte[]{(byte) 2, (byte) 9}), storedEvent.getNext());

            // Dereferencing geofenceEvent here is sound because findLast only returns events whose
            // geofenceEvent is non-null.
            return new UnconfirmedMovingState(context, prevState, config,
                    geofenceEvent.isPresent() ? geofenceEvent.get().eventProperty.geofenceEvent.geofence.radius : null, time);
        }
        // Reached only when the stored code maps to a class none of the branches above tests.
        return null;
    }

    // Returns the first stored geofence event whose geofence type is one of the given types.
    private Optional<Event> findLast(List<Byte> types, Long id) {
        List<CallEventList.Entry> storedEvents = eventSource
                .getEvents(GeofenceEvent.class, null, id, true, true);
        // A single failing entry ends the whole scan, so later entries are not tried and the
        // result is absent.
        try {
            for (CallEventList.Entry storedEvent : storedEvents) {
                Event event = storedEvent.deserialize(deserializer);
                if (event != null && event.eventProperty.geofenceEvent != null
                        && types.contains(event.eventProperty.geofenceEvent.type)) {
                    return Optional.fromNullable(event);
                }
            }
        } catch (Exception e) {
            this.logger.error(e, "Couldn't deserialize last geofence event.");
        }
        return Optional.absent();
    }

    // Picks the more recent of the last type 1 and type 10 geofence events; absent if there is no type 1 event.
    private Optional<Event> getLastEvent(long id) {
        // Both lookups use the same id bound, so the two candidates come from the same range of
        // stored events.
        Optional<Event> firstTypeEventOpt = this.findLast(Collections.singletonList((byte) 1), id);
        Long firstTypeEventTime = null;
        if (firstTypeEventOpt.isPresent()) {
            firstTypeEventTime = firstTypeEventOpt.get().eventTime;
        }

        Optional<Event> secondTypeEventOpt = this.findLast(Collections.singletonList((byte) 10), id);
        Long secondTypeEventTime = null;
        if (secondTypeEventOpt.isPresent()) {
            secondTypeEventTime = secondTypeEventOpt.get().eventTime;
        }

        // A type 10 event alone is ignored; without a type 1 event the caller gets no radius.
        if (firstTypeEventTime == null) {
            return Optional.absent();
        }

        if (secondTypeEventTime == null) {
            return firstTypeEventOpt;
        }

        // On equal times the type 1 event wins; for example, type 1 at 100 and type 10 at 150
        // returns the type 10 event, while both at 100 returns the type 1 event.
        return secondTypeEventTime > firstTypeEventTime ? secondTypeEventOpt :
                firstTypeEventOpt;
    }

    /**
     * Passing null as the second argument searches for the newest state event overall, which
     * becomes the root of the returned state.
     */
    public final MovingStateBase evaluate(MovingStateContext config) {
        Optional<CallEventList.Entry> lastEvent = eventSource.findLast(CLASSES,
                null);
        if (lastEvent.isAbsent()) {
            // No stored history means a StoppedState with no predecessor, timed at the current
            // clock reading.
            return new StoppedState(context, null, config, null, Clock.now());
        }
        return evaluate(lastEvent.get(), config, 0, 2);
    }

}
