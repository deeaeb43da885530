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
