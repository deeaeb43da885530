/*
 * Tracks a geofence while waiting for entry. evaluate returns null while the monitor reports the
 * location inside. It returns a fresh WaitingEnterState when the fix time and the monitor both
 * accept the location, and otherwise a WaitingDwellState. evaluateExit hands off to
 * WaitingExitState. A reset reprocesses the last location, and a current fence caps the timeout at
 * two hours.
 */
package com.dortelor.sdk.geofence.states;

import android.location.Location;

import com.dortelor.sdk.geofence.Geofence;
import com.dortelor.sdk.geofence.states.GeofenceParams;
import com.dortelor.sdk.util.Optional;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

public final class WaitingEnterState extends GeofenceState {

    /**
     * Passed to processLocation on reset; always false when the state is restored from JSON.
     */
    private final boolean activityBuffer;

    public WaitingEnterState(GeofenceParams config, JSONObject json) {
        super(config, json);
        this.activityBuffer = false;
    }

    public WaitingEnterState(GeofenceParams config, Type type, Location location, Integer timer) {
        this(config, type, location, timer, false);
    }

    public WaitingEnterState(GeofenceParams config, Type type, Location location, Integer timer, boolean activityBuffer) {
        super(config, type, location, timer);
        this.activityBuffer = activityBuffer;
    }

    @Override
    public int getPriority() {
        return 4;
    }

    @Override
    public GeofenceState evaluate(Integer timer, Location location) {
        // A timer that fails isValidCount yields null before the location is read.
        if (!isValidCount(timer))
            return null;

        if (getMonitor().isInside(location))
            return null;

        // The new state gets a null timer, while the dwell state below keeps the incoming timer.
        if (isTimeValid(location.getTime()) && getMonitor().accepts(location))
            return new WaitingEnterState(getMonitor(), Type.WAITING_ENTER, location, null);

        return new WaitingDwellState(getMonitor(), Type.WAITING_ENTER, location, timer);
    }

    @Override
    public GeofenceState evaluateExit(Integer timer, Location location) {
        return isValidCount(timer)
                ? new WaitingExitState(getMonitor(), Type.WAITING_ENTER, location, timer)
                : null;
    }

    @Override
    public Type getType() {
        return Type.WAITING_ENTER;
    }

    @Override
    protected void onReset() {

        Location last = getLastLocation();
        // Reprocesses only when not ready and a last location exists, so processLocation never
        // receives null.
        if (!isReady() && last != null) {
            onLocationProcessed(getMonitor().processLocation(last, activityBuffer));
        }
    }

    @Override
    protected void onInit(GeofenceParams config) {
        config.reset();
    }

    @Override
    protected long getTimeout() {

        // With a fence present the timeout is 7,200,000 ms; when absent, the superclass value
        // applies.
        Long max = getMonitor().getCurrentFence().isAbsent()
                ? null
                : TimeUnit.HOURS.toMillis(2L);
        return max != null
                ? max
                : super.getTimeout();
    }

    @Override
    public GeofenceState handleFarFence() {

        Optional<Geofence> fence = getMonitor().getCurrentFence();
        // A fence at 5000 or more triggers a refresh and returns null; at 4999.9 the superclass
        // handles it.
        if (fence.isPresent() && fence.orNull().distance >= 5000.0F) {
            getMonitor().refresh();
            return null;
        }
        return super.handleFarFence();
    }
}
