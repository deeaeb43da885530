package unnamed;

import android.content.Context;

import com.dortelor.sdk.movingstate.MovingStateContext;

import java.util.Set;

/**
 * Stopped state.
 */
public class StoppedState extends MovingStateBase {

    /**
     * @param context       a context
     * @param prevState     the previous state
     * @param holder        state holder to get state info.
     * @param correlationId the correlation id
     * @param timeNSec      the time
     */
    public StoppedState(Context context, MovingStateBase prevState, MovingStateContext holder, Integer correlationId, long timeNSec) {
        super(context, prevState, holder, correlationId, timeNSec);
    }

    /**
     * @param dkEvent       the geofence event
     * @param correlationId the correlation id
     * @param timeNSec      the time
     * @param location      the searched location
     */
    @Override
    public final MovingStateBase update(GeofenceEvent dkEvent, int correlationId, long timeNSec,
                            Location2 location) {
        // This shares resolveState with advance, so both entry points behave the same.
        return resolveState(dkEvent, correlationId, timeNSec, location);
    }

    /**
     * @param dkEvent       the geofence event
     * @param correlationId the correlation id
     * @param timeNSec      the time
     * @param location      the searched location
     */
    @Override
    public final MovingStateBase advance(GeofenceEvent dkEvent, int correlationId, long timeNSec,
                             Location2 location) {
        return resolveState(dkEvent, correlationId, timeNSec, location);
    }

    /**
     * Detects next state
     * @param geofenceEvent
     * @param correlationId
     * @param timeNSec
     * @param location
     * @return the next state, or null to stay in this one
     */
    private MovingStateBase resolveState(
            GeofenceEvent geofenceEvent, int correlationId, long timeNSec, Location2 location) {
        // The codes are read and applied before the check, so the holder records them even when
        // this state is kept.
        Set<Byte> moveStateCodes = getState().getCodeStore().getCodes(null);
        this.getState().applyCodes(moveStateCodes, timeNSec);

        if (hasNonStoppedCodes(moveStateCodes)) {
            this.getState().getLogger()
                    .debug("Currently in StoppedState due to non-geofence timeout OTG reason(s)");
            // Null tells the caller to stay in StoppedState.
            return null;
        }
        return selectNextState(geofenceEvent, correlationId, timeNSec, location);
    }

    /**
     * True if any code other than the single code 12 is present.
     * @param moveStateCodes
     */
    private static boolean hasNonStoppedCodes(Set<Byte> moveStateCodes) {
        // Only a set holding exactly code 12 passes. An empty set fails the contains check and
        // keeps the state, and 12 alongside any other code also keeps it.
        return moveStateCodes.size() > 1 || !moveStateCodes.contains((byte) 12);
    }

    /**
     * Picks the next state from the event type.
     *
     * @param geofenceEvent
     * @param correlationId
     * @param timeNSec
     * @param location
     * @return the next state, or null for other event types
     */
    private MovingStateBase selectNextState(
            GeofenceEvent geofenceEvent, int correlationId, long timeNSec, Location2 location) {
        byte eventType = geofenceEvent.type;
        switch (eventType) {
            case 10:
                // The confidence test is strict, so 100 itself goes to SettlingState. Both
                // conditions must hold to skip settling.
                if (geofenceEvent.geofence.radius > 100 && !this.getState().isExpired()) {
                    // high-confidence event and state not expired: go to moving state directly.
                    return new MovingState(
                            getContext(), this, this.getState(), correlationId, timeNSec);
                }
                // otherwise go to settling state.
                return new SettlingState(
                        getContext(), this, getState(), correlationId, location, location,
                        timeNSec);
            // Type 1 leaves Stopped without any confidence or expiry check.
            case 1:
                return new UnknownMovingState(
                        getContext(), this, this.getState(), correlationId, timeNSec);
            default:
                // Any other event type keeps the current state.
                return null;
        }
    }

    @Override
    public final Event.Builder getLocationSource() {
        // The source is built from this state's own timeout.
        return this.getState().getConverter().buildWifiSampleEvent(this.getTimeout());
    }

    @Override
    public final String describe() {
        return "StoppedState";
    }

    // no next state from this trigger
    @Override
    public final MovingStateBase transition(
            GeofenceEvent dkEvent, int correlationId, long timeNSec, Location2 location) {
        // This always returns null, so this call never leaves StoppedState.
        return null;
    }
}
