/*
 * Tracks a stationary period that has a start and an end location but no geofence of its own, and
 * decides when incoming fixes or geofence events end it. Location, update and transition events
 * move to UnconfirmedMovingState when isNearby holds. A geofence update that matches the reference
 * location can instead move to SettlingState. A null return means no new state. getLocationSource
 * reports the start location together with the current Wi-Fi connection.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;
import com.dortelor.sdk.devicestate.WifiState;
import com.dortelor.sdk.movingstate.MovingStateContext;
import com.dortelor.sdk.location.LocationUtils;

public class GeofencelessStationaryState extends MovingStateBase {
    private final Location2 startLocation;
    /**
     * Both locations go to LocationUtils.selectLocation to choose the reference point used by
     * isNearby and update.
     */
    private final Location2 endLocation;

    public GeofencelessStationaryState(Context context, MovingStateBase previousMode, MovingStateContext movingState, Location2 startLocation, Location2 endLocation, long time) {
        super(context, previousMode, movingState, null, time);
        this.startLocation = startLocation;
        this.endLocation = endLocation;
    }

    public final Location2 getEndLocation() {
        return this.endLocation;
    }

    public final Location2 getStartLocation() {
        return this.startLocation;
    }

    /**
     * Converts both fixes through the state's converter and truncates the distance to an int, so
     * 99.7 becomes 99.
     */
    private int distanceBetween(Location2 location, Location2 nearestLocation) {
        return (int) getState().getConverter().toLocation(location).distanceTo(getState().getConverter().toLocation(nearestLocation));
    }

    private boolean hasPoorAccuracy(Location2 location) {
        // Strictly later than getTimeout(), so a timestamp equal to the timeout fails.
        return location.timestamp > getTimeout();
    }

    @Override
    public final String describe() {
        return "GeofencelessStationaryState";
    }

    // True when the location is newer than the timeout and lies farther from the
    // reference location than its accuracy plus 50 m.
    private boolean isNearby(Location2 location) {
        Location2 nearestLocation = LocationUtils.selectLocation(this.endLocation, this.startLocation);
        // With 20 accuracy the limit is 70: a distance of 70 gives false and 71 gives true. A null
        // reference point also gives false.
        if (nearestLocation == null || !hasPoorAccuracy(location) || distanceBetween(location, nearestLocation) <= location.horizontalAccuracy.shortValue() + 50) {
            return false;
        }
        return true;
    }

    @Override
    public final MovingStateBase handleEvent(LocationEvent locationEvent) {
        if (isNearby(locationEvent.location)) {
            return new UnconfirmedMovingState(getContext(), this, getState(), null, locationEvent.location.timestamp);
        }
        return null;
    }

    @Override
    public final MovingStateBase update(GeofenceEvent geofenceEvent, int minAge, long ageInFuture, Location2 lastLocation) {
        Location2 location = geofenceEvent.location;
        // Without a fix, none of the checks below can run.
        if (location == null) {
            return null;
        }
        if (isNearby(location)) {
            return new UnconfirmedMovingState(getContext(), this, getState(), null, geofenceEvent.location.timestamp);
        }
        Location2 location2 = geofenceEvent.location;
        // Same call as exitLoc below, so both name the same location.
        Location2 entryLoc = LocationUtils.selectLocation(this.endLocation, this.startLocation);
        boolean doubleConfirmed = false;
        if (!(entryLoc == null || location2 == null)) {
            Geofence geofenceData = geofenceEvent.geofence;
            Location2 exitLoc = LocationUtils.selectLocation(this.endLocation, this.startLocation);
            // Both the latitude and the longitude, each divided by 100000, must equal the
            // geofence's values.
            if (exitLoc != null && exitLoc.latitude / 100000 == geofenceData.latitude / 100000 && exitLoc.longitude / 100000 == geofenceData.longitude / 100000) {
                doubleConfirmed = true;
            }
            // The fix must also be under 100 after truncation, so 99.9 passes and 100.2 fails.
            if (doubleConfirmed && distanceBetween(location2, entryLoc) < 100) {
                doubleConfirmed = true;
            } else {
                doubleConfirmed = false;
            }
        }
        if (doubleConfirmed) {
            // minAge and ageInFuture are passed through unchanged, along with both stored
            // locations.
            return new SettlingState(getContext(), this, getState(), minAge, this.startLocation, this.endLocation, ageInFuture);
        }
        return null;
    }

    @Override
    public final MovingStateBase transition(GeofenceEvent geofenceEvent, int transitionNum, long duration, Location2 lastLocation) {
        Location2 transitionLocation = geofenceEvent.location;
        // Same rule as handleEvent: this state is left only when isNearby holds.
        if (transitionLocation == null || !isNearby(transitionLocation)) {
            return null;
        }
        return new UnconfirmedMovingState(getContext(), this, getState(), null, geofenceEvent.location.timestamp);
    }

    @Override
    public final MovingStateBase advance(GeofenceEvent geofenceEvent, int minAge, long ageInFuture, Location2 lastLocation) {
        // Never leaves this state.
        return null;
    }

    @Override
    public final Event.Builder getLocationSource() {
        Location2 sLocation = this.startLocation;
        // With no start location, no event is built.
        if (sLocation == null) {
            return null;
        }
        WifiState wifiState = getState().getWifiState();
        WifiInfo wifiInfo;
        // WifiInfo is read only while connected; otherwise null is passed to the builder.
        if (!wifiState.isConnected()) {
            wifiInfo = null;
        } else {
            wifiInfo = wifiState.getConnectionInfo();
        }
        return getState().getConverter().buildWifiConnectionEvent(this.startLocation, getTimeout(), wifiInfo, this.endLocation);
    }
}
