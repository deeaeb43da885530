package unnamed;

import android.content.Context;
import android.net.wifi.WifiInfo;

import com.dortelor.sdk.movingstate.MovingStateContext;

/**
 * A confirmed stop, watched by its stationary geofence: leaving the geofence makes the device
 * unconfirmed moving.
 */
public final class StationaryState extends MovingStateBase {

    private final Location2 startLocation;
    private final Location2 endLocation;

    public StationaryState(Context context, MovingStateBase parent, MovingStateContext state, Integer radius,
                           Location2 startLocation, Location2 endLocation, long time) {
        super(context, parent, state, radius, time);
        this.startLocation = startLocation;
        this.endLocation = endLocation;
    }

    @Override
    public final Event.Builder getLocationSource() {
        if (startLocation == null) {
            return null;
        }
        WifiInfo wifiInfo = getState().getWifiState().isConnected() ? getState().getWifiState().getConnectionInfo() : null;
        return getState().getConverter().toThriftModel(getState().getConverter().toLocation(startLocation), getTimeout(),
                wifiInfo, getState().getConverter().toLocation(endLocation != null ? endLocation : startLocation));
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

    @Override
    public final MovingStateBase advance(GeofenceEvent event, int radius, long time, Location2 location) {
        return null;
    }

    @Override
    public final String describe() {
        return "StationaryState";
    }
}
