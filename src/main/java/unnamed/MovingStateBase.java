/*
 * Abstract base for nodes in a moving-state hierarchy, each holding a context, an optional parent
 * node, a shared state context, an index and a timeout, all fixed at construction. Subclasses must
 * supply transition, update, advance, a location-source builder and a description; the first three
 * take a geofence event, a miss count, a radius and an estimate and return a node. The remaining
 * hooks return null or -1 unless overridden.
 */
package unnamed;

import android.content.Context;
import com.dortelor.sdk.movingstate.StillnessTracker;

public abstract class MovingStateBase {
    private com.dortelor.sdk.movingstate.MovingStateContext state;
    private Context context;
    private MovingStateBase parent;
    /**
     * Boxed, so the index may be null.
     */
    private Integer index;
    private long timeout;

    public MovingStateBase(Context context, MovingStateBase parent, com.dortelor.sdk.movingstate.MovingStateContext state, Integer index, long timeout) {
        this.context = context;
        this.parent = parent;
        this.index = index;
        this.timeout = timeout;
        this.state = state;
    }

    public final MovingStateBase getParent() {
        return parent;
    }

    public final long getTimeout() {
        return timeout;
    }

    public final Integer getIndex() {
        return index;
    }

    protected final Context getContext() {
        return context;
    }

    // Builds a stationary state from the tracker's source, stamped with that source's time.
    final GeofencelessStationaryState createState(StillnessTracker stillnessTracker) {
        // The new state's start time is the source's timestamp, not the moment this method is
        // called.
        long currTime = stillnessTracker.getSource().timestamp;
        return new GeofencelessStationaryState(context, this, state, stillnessTracker.getSource(), stillnessTracker.getParent(), currTime);
    }

    protected final com.dortelor.sdk.movingstate.MovingStateContext getState() {
        return state;
    }

    public abstract Event.Builder getLocationSource();

    public abstract MovingStateBase transition(GeofenceEvent event, int consecutiveMisses, long circleRadius, Location2 estimate);

    /**
     * Returns null, meaning no child, unless a subclass overrides it.
     */
    public MovingStateBase findChild(StillnessTracker stillnessTracker) {
        return null;
    }

    public abstract MovingStateBase update(GeofenceEvent event, int consecutiveMisses, long circleRadius, Location2 estimate);

    public abstract MovingStateBase advance(GeofenceEvent event, int consecutiveMisses, long circleRadius, Location2 estimate);

    public MovingStateBase getFallback() {
        return null;
    }

    public abstract String describe();

    /**
     * Returns -1 unless a subclass overrides it.
     */
    public long getDefaultDuration() {
        return -1L;
    }

    public MovingStateBase handleEvent(LocationEvent locationEvent) {
        return null;
    }
}
