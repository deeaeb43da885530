package unnamed;

import android.content.Context;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.sdk.movingstate.ChildState;
import com.dortelor.sdk.movingstate.StateConfig;

/**
 * Moving state named "UnknownState". Its event handlers do nothing and return
 * <code>null</code>; {@link #getDefaultDuration()} and {@link #getLocationSource()} define how
 * long the device stays in this state, and {@link #getFallback()} gives a {@link MovingState}.
 */
public class UnknownMovingState extends MovingStateBase {
    public UnknownMovingState(Context context, MovingStateBase today, StateConfig state, Integer
            geofence, long activatedAt) {
        super(context, today, state, geofence, activatedAt);
    }

    @Override
    public final MovingStateBase transition(GeospecialEvent event, int eventIndex,
                                                    long requestedAt, Location location) {
        return null;
    }

    @Override
    public final MovingStateBase update(GeospecialEvent event, int eventIndex, long
            requestedAt, Location location) {
        return null;
    }

    @Override
    public final MovingStateBase advance(GeospecialEvent event, int eventIndex, long
            requestedAt, Location location) {
        return null;
    }

    @Override
    public final LocationConfig.LocationSource getLocationSource() {
        return getState().getBuilder().withTimeout(getTimeout());
    }

    @Override
    public final MovingStateBase findChild(ChildState child) {
        return timeout(child);
    }

    @Override
    public final MovingStateBase getFallback() {
        // The fallback gets this state as its predecessor and no geofence.
        return new MovingState(getContext(), this, getState(), null, getState().getDuration());
    }

    @Override
    public final long getDefaultDuration() {
        // The SDK timeout is narrowed to a short, counted twice in milliseconds and padded by 10
        // s, then compared with the max duration plus 10 s. For example, a timeout of 30 gives
        // 70000, and a max duration of 60000 gives 70000, so the result is 70000.
        return Math.max(getState().getConfig().getTimeoutFor(DetectionTrigger.SDK).shortValue()
                * 1000 * 2L + 10000L, getState().getConfig().getMaxDuration() + 10000L);
    }

    @Override
    public final String describe() {
        return "UnknownState";
    }
}
