/*
 * Holds an unconfirmed-moving state that judges each location event against a reference reading
 * taken from its parent state, which counts only when that parent is exactly a SettlingState or a
 * GeofencelessStationaryState. handleEvent gets distances through computeDistance, which uses
 * getPrimaryReading: the parent's latest reading first, else its oldest. A far, accurate and late
 * reading starts a new MovingState, a near one starts a GeofencelessStationaryState built from the
 * parent's readings, and anything else goes to the base class. With any other parent no distance
 * exists, so every event goes to the base class.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import com.dortelor.sdk.movingstate.MovingStateContext;

/**
 * Unconfirmed moving state.
 */
public final class UnconfirmedMovingState extends MovingStateBase {

    /**
     * 4 * 60 seconds, so 240,000 ms, returned as this state's default duration.
     */
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(4 * 60);

    public UnconfirmedMovingState(Context context, MovingStateBase parent, MovingStateContext source, Integer confidence, long creationTimestamp) {
        super(context, parent, source, confidence, creationTimestamp);
    }

    @Override
    public final Event.Builder getLocationSource() {
        // Encodes this state's timeout through the shared converter to build the location-source
        // event.
        return getState().getConverter().encodeTimestamp(getTimeout());
    }

    @Override
    public final MovingStateBase getFallback() {
        // The fallback is a fresh MovingState whose parent is this state, sharing the same context
        // and options.
        return new MovingState(
                getContext(),
                this,
                getState(),
                null,
                getState().getOptions());
    }

    @Override
    public final MovingStateBase transition(GeofenceEvent event, int numStartedGeofences,
                                      long geofenceResipmTimeout, Location2 trip) {
        return null;
    }

    @Override
    public final MovingStateBase update(GeofenceEvent event, int numStartedGeofences,
                                  long geofenceResipmTimeout, Location2 trip) {
        return null;
    }

    @Override
    public final MovingStateBase advance(GeofenceEvent event, int numStartedGeofences,
                                   long geofenceResipmTimeout, Location2 trip) {
        return null;
    }

    private MovingStateBase getCurrentState() {
        // The parent state is the only source of reference readings for the distance checks.
        return getParent();
    }

    /**
     * Returns the active reading, or the fallback reading if there is no active one.
     */
    private Location2 getPrimaryReading() {
        Location2 startReading = getActiveReading();
        return startReading != null ? startReading : getFallbackReading();
    }

    /**
     * Returns the oldest (start) reading of the current tracked state.
     */
    private Location2 getFallbackReading() {
        if (getCurrentState() != null && isTrackedState(getCurrentState())) {
            if (getCurrentState().getClass() == SettlingState.class) {
                return ((SettlingState) getCurrentState()).getOldestReading();
            } else if (getCurrentState().getClass() == GeofencelessStationaryState.class) {
                return ((GeofencelessStationaryState) getCurrentState()).getStartLocation();
            }
        }
        return null;
    }

    /**
     * Returns the latest (end) reading of the current tracked state.
     */
    private Location2 getActiveReading() {
        // For a SettlingState with no latest reading this stays null, because the class check
        // below then fails.
        Location2 novel = null;
        if (getCurrentState() != null && isTrackedState(getCurrentState())) {
            if (getCurrentState().getClass() == SettlingState.class) {
                novel = ((SettlingState) getCurrentState()).getLatestReading();
            }

            if (novel == null && getCurrentState().getClass() == GeofencelessStationaryState.class) {
                return ((GeofencelessStationaryState) getCurrentState()).getEndLocation();
            }
        }
        return novel;
    }

    /**
     * Converts the provided {@link Location2} into an Android {@link Location}.
     */
    private Location toLocation(Location2 location) {
        return getState().getConverter().toLocation(location);
    }

    /**
     * Computes the distance between the given location and the primary reading.
     */
    private Long computeDistance(Location2 newLocation) {
        Location2 primaryReading = getPrimaryReading();
        if (primaryReading == null) {
            return null;
        }
        // distanceTo gives metres as a float, and the cast drops the fraction, so 87.9 m becomes
        // 87.
        return (long) toLocation(newLocation).distanceTo(toLocation(primaryReading));
    }

    private static boolean isTrackedState(MovingStateBase movingState) {
        // Matches the exact runtime class, so subclasses of these two states are not tracked.
        return Arrays.<Class<? extends MovingStateBase>>asList(
                SettlingState.class,
                GeofencelessStationaryState.class
        ).contains(movingState.getClass());
    }

    @Override
    public final long getDefaultDuration() {
        return TIMEOUT_MILLIS;
    }

    @Override
    public final MovingStateBase handleEvent(LocationEvent event) {
        // Restart as a moving state when an accurate, later reading lies far from the primary reading.
        Location2 novelReading = event.location;
        boolean isLocationFarApart = false;
        Long distance = computeDistance(novelReading);
        // The gap must clear the reading's own accuracy plus 50 m; with 30 m accuracy, 90 m counts
        // as far, since 90 > 80, but 75 m does not.
        if (distance != null && distance > novelReading.horizontalAccuracy + 50) {
            isLocationFarApart = true;
        }
        // The reading also needs accuracy under 120 m and a timestamp more than 49,000 beyond
        // getTimeout().
        if (isLocationFarApart && event.location.horizontalAccuracy < 120 &&
                getTimeout() + 49000 < event.location.timestamp) {
            return new MovingState(
                    getContext(),
                    this,
                    getState(),
                    null,
                    getState().getOptions());
        }

        // A reading close to the primary reading moves to the geofenceless stationary state.
        boolean diluteTransition = false;
        Long distToReference = computeDistance(event.location);
        // This check runs only when the restart check above failed, so a reading under 50 m away
        // can still arrive here.
        if (distToReference != null && distToReference < 50) {
            diluteTransition = true;
        }

        if (diluteTransition) {
            // The new state takes the parent's oldest reading as its start and its latest as its
            // end, so both can be null if the parent holds none.
            return new GeofencelessStationaryState(
                    getContext(),
                    this,
                    getState(),
                    getFallbackReading(),
                    getActiveReading(),
                    getState().getOptions());
        }

        // Readings between the two thresholds, or with no reference reading at all, fall through
        // to the base handling.
        return super.handleEvent(event);
    }

    @Override
    public final String describe() {
        return "UnconfirmedMovingState";
    }

}
