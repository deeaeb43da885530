/*
 * Defines a moving state named UnknownState whose transition, update and advance handlers all
 * return null rather than another state. Its default duration is the larger of two candidates,
 * each with ten seconds added. Its fallback is a new MovingState that receives this state and the
 * shared context's options.
 */
package unnamed;

import android.content.Context;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.sdk.movingstate.StillnessTracker;
import com.dortelor.sdk.movingstate.MovingStateContext;

/**
 * Moving state named "UnknownState". Its event handlers do nothing and return
 * <code>null</code>; {@link #getDefaultDuration()} and {@link #getLocationSource()} define how
 * long the device stays in this state, and {@link #getFallback()} gives a {@link MovingState}.
 */
public class UnknownMovingState extends MovingStateBase {
    public UnknownMovingState(Context context, MovingStateBase today, MovingStateContext state, Integer
            geofence, long activatedAt) {
        super(context, today, state, geofence, activatedAt);
    }

    @Override
    public final MovingStateBase transition(GeofenceEvent event, int eventIndex,
                                                    long requestedAt, Location2 location) {
        return null;
    }

    @Override
    public final MovingStateBase update(GeofenceEvent event, int eventIndex, long
            requestedAt, Location2 location) {
        return null;
    }

    @Override
    public final MovingStateBase advance(GeofenceEvent event, int eventIndex, long
            requestedAt, Location2 location) {
        return null;
    }

    @Override
    public final Event.Builder getLocationSource() {
        return getState().getConverter().toThriftTimestamp(getTimeout());
    }

    @Override
    public final MovingStateBase findChild(StillnessTracker child) {
        return createState(child);
    }

    @Override
    public final MovingStateBase getFallback() {
        return new MovingState(getContext(), this, getState(), null, getState().getOptions());
    }

    @Override
    public final long getDefaultDuration() {
        // Picks the larger of twice the SDK trigger delay in milliseconds plus 10000 and the
        // configured timeout plus 10000; for example, a delay of 5 gives 20000 and a timeout of
        // 30000 gives 40000, so 40000 is returned.
        return Math.max(getState().getConfig().getTriggerDelay(DetectionTrigger.SDK).shortValue()
                * 1000 * 2L + 10000L, getState().getConfig().getTimeoutMillis() + 10000L);
    }

    @Override
    public final String describe() {
        return "UnknownState";
    }
}
