package com.dortelor.sdk.geofence.states;

import com.dortelor.sdk.geofence.BaseGeofence;

/**
 * A state of the stationary geofence that the SDK places where the device stops: the fence it
 * watches (centre, radius in metres, tag, as {@link BaseGeofence}) and what it waits for.
 */
public abstract class GeofenceState extends BaseGeofence {

    public enum Type {
        STOPPED,
        WAITING_ENTER,
        WAITING_EXIT,
        WAITING_DWELL
    }

    public abstract Type getType();
}
