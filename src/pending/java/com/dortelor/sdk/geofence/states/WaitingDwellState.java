/*
 * Maps a triggering location to a result while a dwell is awaited: an unexited current fence, or a
 * stale location when the fence radius exceeds 100, gives a StateResult. Otherwise the location
 * goes to WaitingResult or DwellResult.
 */
package com.dortelor.sdk.geofence.states;

import android.location.Location;

import com.dortelor.sdk.geofence.Fence;
import com.dortelor.sdk.geofence.GeofenceMonitor;

import org.json.JSONObject;

/**
 * State of the geofence state machine in which a dwell is awaited.
 */
final public class WaitingDwellState extends State {

    public WaitingDwellState(GeofenceMonitor networkModule, JSONObject stateJson) {
        super(networkModule, stateJson);
    }

    public WaitingDwellState(GeofenceMonitor geofenceMonitor, Type type, Location location, Integer transactionId) {
        super(geofenceMonitor, type, location, transactionId);
    }

    @Override
    protected final void onInit(GeofenceMonitor geofenceMonitor) {

    }

    @Override
    protected final void onReset() {

    }

    @Override
    public final State handleLocation(Integer transactionId, Location location) {
        // Returns null for every location, so location updates alone never move this state;
        // results come only from evaluate.
        return null;
    }

    @Override
    public final State evaluate(Integer transactionId, Location triggeringLocation) {
        // Checks run in order and the first match wins, so an unexited fence returns before the
        // triggering location is examined.
        if (!getMonitor().getCurrentFence().hasExited()) {
            getMonitor().getLogger().log("Main geofence doesn't exit.");
            return new StateResult(getMonitor(), Type.WAITING_DWELL, 4);
        } else if (((Fence) getMonitor().getCurrentFence().getFence()).radius > 100
                && !isFresh(triggeringLocation)) {
            getMonitor().getLogger().log("Triggering location is old.");
            return new StateResult(getMonitor(), Type.WAITING_DWELL, 4);
        } else if (getMonitor().isInsideFence(triggeringLocation) || !isWithinLimit(transactionId)) {
            // A location still inside the fence, or a transaction failing isWithinLimit, yields a
            // waiting result rather than a dwell.
            return new WaitingResult(getMonitor(), Type.WAITING_DWELL, triggeringLocation, transactionId);
        } else {
            return new DwellResult(getMonitor(), Type.WAITING_DWELL, triggeringLocation, transactionId);
        }
    }

    @Override
    public final Type getType() {
        return Type.WAITING_DWELL;
    }
}
