/*
 * A final MovingStateBase subtype that passes all construction data to its base and keeps no
 * fields of its own. Its event comes from the shared state's converter, using the timeout exposed
 * by the base. Child lookup goes to the inherited createState. The three event-driven hooks return
 * null whatever they are given.
 */
package unnamed;

import android.content.Context;

import com.dortelor.sdk.movingstate.MovingStateContext;
import com.dortelor.sdk.movingstate.StillnessTracker;

public final class MovingState extends MovingStateBase {
    public MovingState(Context context, MovingStateBase parent, MovingStateContext state, Integer timeout, long timestamp) {
        super(context, parent, state, timeout, timestamp);
    }

    @Override
    public final String describe() {
        return "MovingState";
    }

    @Override
    public final Event.Builder getLocationSource() {
        // Uses the converter held by the shared state object, with getTimeout() as the parameter.
        return getState().getConverter().createMovingStateEvent(getTimeout());
    }

    @Override
    public final MovingStateBase transition(GeofenceEvent event, int location, long isInside, Location2 roadContext) {
        // Ignores the event, location, flag and road context, and yields null.
        return null;
    }

    @Override
    public final MovingStateBase findChild(StillnessTracker name) {
        // Passes the tracker through unchanged, so the base class decides which state is built.
        return createState(name);
    }

    @Override
    public final MovingStateBase update(GeofenceEvent event, int location, long isInside, Location2 roadContext) {
        return null;
    }

    @Override
    public final MovingStateBase advance(GeofenceEvent event, int location, long isInside, Location2 roadContext) {
        return null;
    }
}
