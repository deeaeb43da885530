package com.dortelor.sdk.events;

import android.location.Location;
import android.net.wifi.WifiInfo;

import com.dortelor.sdk.InjectUsing;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.Location2;
import unnamed.StationaryStateEvent;

/**
 * Helper class containing utility methods for mapping Android location objects to thrift models.
 */
@InjectUsing(componentName = "ThriftUtil")
public class EventThriftUtil {

    public final Location toLocation(Location2 aLocation2) {
        // Any tag outside 1 to 4 maps to the provider name "other".
        byte providerTag = aLocation2.provider;
        // Provider tags: 1 = gps, 2 = network, 3 = passive, 4 = fused
        final Location loc = new Location(providerTag != 1 ? providerTag != 2 ? providerTag != 3 ? providerTag != 4
                ? "other" : "fused" : "passive" : "network" : "gps");
        // Coordinates are stored as integers scaled by 100000, e.g. 5123456 becomes 51.23456; the
        // cast to double keeps the fraction.
        loc.setLatitude(((double) aLocation2.latitude) / 100000);
        loc.setLongitude(((double) aLocation2.longitude) / 100000);
        loc.setTime(aLocation2.time);
        // A null or negative value means unknown, so its setter is skipped and the Location
        // reports no such value.
        if (aLocation2.horizontalAccuracy != null && aLocation2.horizontalAccuracy >= 0) {
            loc.setAccuracy(aLocation2.horizontalAccuracy);
        }
        if (aLocation2.elevation != null && aLocation2.elevation >= 0) {
            loc.setAltitude(aLocation2.elevation);
        }
        if (aLocation2.direction != null && aLocation2.direction >= 0) {
            loc.setBearing(aLocation2.direction);
        }
        if (aLocation2.speed != null && aLocation2.speed >= 0) {
            loc.setSpeed(aLocation2.speed);
        }
        return loc;
    }

    public final Event.Builder toThriftModel(Location location, long wakeupTime, WifiInfo wifiInfo, Location stationaryCausingLocation) {
        StationaryStateEvent.StationaryStateEventBuilder b = new StationaryStateEvent.StationaryStateEventBuilder();
        b.setLocation(toThriftLocation(location));
        b.setStationaryCausingLocation(toThriftLocation(stationaryCausingLocation));
        // Wi-Fi info is optional and is left unset when absent.
        if (wifiInfo != null) {
            b.setWifiInfo(toThriftWifiInfo(wifiInfo));
        }
        // The event is stamped with the wakeup time, not the location's own time.
        Event.Builder builder = createForTimestamp(wakeupTime);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setCertificate(b.build());
        builder.setEnvelope(envelopeBuilder.build());
        return builder;
    }
}
