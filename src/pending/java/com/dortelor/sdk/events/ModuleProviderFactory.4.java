package com.dortelor.sdk.events;

import android.net.wifi.WifiInfo;
import com.dortelor.sdk.InjectUsing;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.GeofencelessStationaryStateEvent;
import unnamed.Location;
import unnamed.SdkStartedEvent;
import unnamed.StoppedStateEvent;

// Each builder wraps its payload in an envelope on an event builder created for the given timestamp.
@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {

    /**
     * The envelope holds an SdkStartedEvent timed by scanCount, while positionId only stamps the
     * outer event.
     */
    public final Event.Builder buildWifiScanEvent(long positionId, Long scanCount) {
        SdkStartedEvent.Builder startedEventBuilder = new SdkStartedEvent.Builder();
        startedEventBuilder.setEventTime(scanCount);
        SdkStartedEvent event = startedEventBuilder.build();
        Event.Builder eventBuilder = createForTimestamp(positionId);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setAppUsages(event);
        eventBuilder.setEnvelope(envelopeBuilder.build());
        // The builder is returned unbuilt, so callers can still set fields before building.
        return eventBuilder;
    }

    public final Event.Builder buildWifiConnectionEvent(Location location, long now, WifiInfo wifiInfo,
                                                        Location stationaryCausingLocation) {
        GeofencelessStationaryStateEvent.Builder builder = new GeofencelessStationaryStateEvent
                .Builder();
        builder.setLocation(location);
        builder.setStationaryCausingLocation(stationaryCausingLocation);
        // Wifi info is optional; when null the field stays unset.
        if (wifiInfo != null) {
            builder.setWifiInfo(convertWifiInfo(wifiInfo));
        }
        // The event is stamped with now, not with either location's own time.
        Event.Builder eventBuilder = createForTimestamp(now);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setTrace(builder.build());
        eventBuilder.setEnvelope(envelopeBuilder.build());
        return eventBuilder;
    }

    public final Event.Builder buildWifiSampleEvent(long now) {
        // This payload carries no fields, so the timestamp is all that tells such events apart.
        StoppedStateEvent event = new StoppedStateEvent.Builder().build();
        Event.Builder eventBuilder = createForTimestamp(now);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setStoppedState(event);
        eventBuilder.setEnvelope(envelopeBuilder.build());
        return eventBuilder;
    }
}
