/*
 * Declares the contract a geofence monitor meets, with no behaviour of its own: lifecycle control,
 * a location input, two separate membership tests for a location, a replaceable GeofenceState, and
 * getters that expose its collaborators such as the event sink and source, settings, logger, clock
 * and device state.
 */
package com.dortelor.sdk.geofence;

import android.location.Location;

import com.dortelor.sdk.devicestate.DeviceStateManager;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.MovingStateEvent;
import com.dortelor.sdk.geofence.states.GeofenceState;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Listener;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Region;

import unnamed.ConfigurationManager;

public interface GeofenceMonitor {

    boolean isActive();

    void refresh();

    void stop();

    Optional<CurrentFence> getCurrentFence();

    void reset();

    void onLocationUpdate(Location location);

    EventThriftUtil getEventSink();

    Region getRegion();

    MovingStateEvent getClock();

    ConfigurationManager getSettings();

    /**
     * The result is a boxed Integer rather than an int, so an implementation may return null; how
     * the force flag changes the radius is left to each implementation.
     */
    Integer computeRadius(Location location, boolean force);

    Listener getListener();

    EventBus getEventSource();

    Logger getLogger();

    boolean isNearby(Location location);

    boolean contains(Location location);

    void setState(GeofenceState state);

    CallEventList getCallEventList();

    GeofenceState getState();

    DeviceStateManager getDeviceState();
}
