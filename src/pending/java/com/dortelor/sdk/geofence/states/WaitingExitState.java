/*
 * Geofence state reporting type WAITING_EXIT: entering it dispatches the stored payload through
 * the handler when not yet ready, and it yields no successor state for any radius or location.
 */
package com.dortelor.sdk.geofence.states;

import android.location.Location;

import com.dortelor.sdk.geofence.GeofenceMonitor;

import org.json.JSONObject;

public final class WaitingExitState extends GeofenceState {
    // used when reconstructing from json
    public WaitingExitState(GeofenceMonitor monitor, JSONObject payload) {
        super(monitor, payload);
    }

    public WaitingExitState(GeofenceMonitor monitor, Type type, Location location, Integer geofenceRadius) {
        super(monitor, type, location, geofenceRadius);
    }

    @Override
    public final Type getType() {
        return Type.WAITING_EXIT;
    }

    @Override
    protected final void onEnter() {
        // Both checks must pass, so entering with no payload or after the state is ready
        // dispatches nothing.
        if (getPayload() != null && !isReady()) {
            getHandler().dispatch(getPayload());
        }
    }

    @Override
    protected final void onUpdate(GeofenceMonitor parent) {

    }

    @Override
    public final GeofenceState resolveState(Integer geofenceRadius, Location location) {
        // Null is returned unconditionally, whatever radius and location are given.
        return null;
    }

    @Override
    public final GeofenceState nextState(Integer geofenceRadius, Location location) {
        return null;
    }
}
