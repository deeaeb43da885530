/*
 * A moving state whose transition, update, advance and child lookup all return null, so incoming
 * events never lead to another state. Its only output is an event builder made by its state's
 * converter from its timeout and the metadata and priority given at construction.
 */
package unnamed;

import android.content.Context;

import com.dortelor.sdk.movingstate.MovingStateContext;
import com.dortelor.sdk.movingstate.StillnessTracker;

import java.util.Map;

/**
 * Moving state that is set explicitly; its transition methods never produce another state.
 */
public class ForcedMovingState extends MovingStateBase {
    /**
     * Stored as given and later handed to the event builder each time a location source is
     * requested.
     */
    private Map<String, String> metadata;
    private final Byte priority;

    public ForcedMovingState(Context context, MovingStateBase parent,
                      MovingStateContext controller,
                      Integer state, long startTime,
                      Map<String, String> metadata, Byte priority) {
        super(context, parent, controller, state, startTime);
        this.metadata = metadata;
        this.priority = priority;
    }

    /**
     * Ignores the event, value, time and location and returns null.
     */
    @Override
    public final MovingStateBase transition(
            GeofenceEvent event, int value, long time,
            Location2 location) {
        return null;
    }

    @Override
    public final MovingStateBase update(
            GeofenceEvent event, int value, long time,
            Location2 location) {
        return null;
    }

    @Override
    public final MovingStateBase advance(
            GeofenceEvent event, int value, long time,
            Location2 location) {
        return null;
    }

    @Override
    public final MovingStateBase findChild(StillnessTracker child) {
        return null;
    }

    @Override
    public final Event.Builder getLocationSource() {
        // The timeout comes from the base class, and metadata and priority are the values fixed in
        // the constructor.
        return
                this.getState()
                        .getConverter()
                        .buildMapEvent(this.getTimeout(),
                                this.metadata,
                                this.priority);
    }

    @Override
    public final String describe() {
        return "ForcedMovingState";
    }
}
