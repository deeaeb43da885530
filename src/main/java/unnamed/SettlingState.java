package unnamed;

import android.content.Context;

import com.dortelor.sdk.movingstate.MovingStateContext;

import java.util.concurrent.TimeUnit;

/**
 * A stop whose stationary geofence is placed and that waits to be confirmed: it becomes a
 * {@link StationaryState} when its confirm delay passes or the geofence reports a dwell, and an
 * {@link UnconfirmedMovingState} when the device leaves the geofence.
 */
public final class SettlingState extends MovingStateBase {

    private final Location2 oldestReading;
    private final Location2 latestReading;

    public SettlingState(Context context, MovingStateBase parent, MovingStateContext state, Integer radius,
                         Location2 oldestReading, Location2 latestReading, long time) {
        super(context, parent, state, radius, time);
        this.oldestReading = oldestReading;
        this.latestReading = latestReading;
    }

    public final Location2 getOldestReading() {
        return oldestReading;
    }

    public final Location2 getLatestReading() {
        return latestReading;
    }

    @Override
    public final Event.Builder getLocationSource() {
        return getState().getConverter().toSettlingEvent(oldestReading, getTimeout());
    }

    @Override
    public final MovingStateBase transition(GeofenceEvent event, int radius, long time, Location2 location) {
        return null;
    }

    /**
     * Leaving the geofence.
     */
    @Override
    public final MovingStateBase update(GeofenceEvent event, int radius, long time, Location2 location) {
        if (event.type != null && event.type == 1) {
            return new UnconfirmedMovingState(getContext(), this, getState(), radius, time);
        }
        return null;
    }

    /**
     * A dwell in the geofence confirms the stop.
     */
    @Override
    public final MovingStateBase advance(GeofenceEvent event, int radius, long time, Location2 location) {
        return getFallback();
    }

    @Override
    public final MovingStateBase getFallback() {
        return new StationaryState(getContext(), this, getState(), getIndex(), oldestReading, latestReading,
                getState().getOptions());
    }

    /**
     * The configuration's stationary confirm delay (seconds; 60 without one), the longer
     * inaccurate one when the configuration allows inaccurate stationaries and the stop's fix
     * is worse than 100 m.
     */
    @Override
    public final long getDefaultDuration() {
        boolean inaccurate = oldestReading != null && oldestReading.horizontalAccuracy != null
                && oldestReading.horizontalAccuracy > 100;
        return TimeUnit.SECONDS.toMillis(getState().getConfig().getStationaryConfirmDelay(inaccurate));
    }

    @Override
    public final String describe() {
        return "SettlingState";
    }
}
