/*
 * A geofence state whose type is always STOPPED. It returns null from both onLocationUpdate and
 * createEvent and does nothing on stop. It serializes to an empty JSON object. It can be built
 * from a JSONObject through the base class or from a Type.
 */
package com.dortelor.sdk.geofence.states;

import android.location.Location;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.dortelor.sdk.geofence.GeofenceMonitor;

import org.json.JSONObject;

@Instrumented
public final class StoppedState extends GeofenceState {

    public StoppedState(GeofenceMonitor geofenceMonitor, JSONObject object) {
        super(geofenceMonitor, object);
    }

    public StoppedState(GeofenceMonitor geofenceMonitor, Type type) {
        // Passes null for the base class's two remaining arguments.
        super(geofenceMonitor, type, null, null);
    }

    @Override
    public final GeofenceState onLocationUpdate(Integer num, Location location) {
        return null;
    }

    @Override
    public final GeofenceState createEvent(Integer num, Location location) {
        return null;
    }

    @Override
    protected final void onStart() {
        if (!shouldStart()) {
            getMonitor().isActive();
        }
    }

    @Override
    protected final void onStop(GeofenceMonitor geofenceMonitor) {
    }

    @Override
    public final Type getType() {
        return Type.STOPPED;
    }

    @Override
    public final String toJson() {
        // Always emits {}; this method writes no fields, whichever constructor built the state.
        return JSONObjectInstrumentation.toString(new JSONObject());
    }
}
