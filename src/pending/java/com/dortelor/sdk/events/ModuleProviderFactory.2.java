package com.dortelor.sdk.events;

import android.location.Location;
import android.os.Build;

import com.dortelor.sdk.InjectUsing;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.LocationModeChangeEvent;
import unnamed.Location2;

@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {

    // region Thrift models

    /**
     * Converts a location into its thrift form.
     *
     * @param location The location.
     * @return The thrift location.
     */
    public final Location2 toThriftLocation(android.location.Location location) {
        Location2.LocationBuilder builder = new Location2.LocationBuilder();
        builder.setTime(location.getTime());
        // Coordinates are stored as int degrees times 100000, and the cast truncates toward zero:
        // 51.123456 becomes 5112345 and -0.000019 becomes -1. Longitude uses the same scale.
        builder.setLatitude((int) (location.getLatitude() * 100000));
        builder.setLongitude((int) (location.getLongitude() * 100000));
        builder.setProviderCode(getProviderCode(location.getProvider()));

        // Every optional field gets -1 when the location has no value for it. Present values lose
        // their fraction on the short cast, so 12.9 becomes 12.
        if (location.hasAccuracy()) {
            builder.setHorizontalAccuracy((short) location.getAccuracy());
        } else {
            builder.setHorizontalAccuracy((short) -1);
        }

        // getVerticalAccuracyMeters() and hasVerticalAccuracy() exist only from Android O (API
        // 26), so older devices always get -1 here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location.hasVerticalAccuracy()) {
            builder.setVerticalAccuracy((short) location.getVerticalAccuracyMeters());
        } else {
            builder.setVerticalAccuracy((short) -1);
        }

        if (location.hasAltitude()) {
            builder.setAltitude((short) location.getAltitude());
        } else {
            builder.setAltitude((short) -1);
        }
        if (location.hasBearing()) {
            builder.setDirection((short) location.getBearing());
        } else {
            builder.setDirection((short) -1);
        }
        if (location.hasSpeed()) {
            builder.setSpeed((short) location.getSpeed());
        } else {
            builder.setSpeed((short) -1);
        }

        return builder.build();
    }

    /**
     * @param locationModeChangeEvent An event for a change in the location mode.
     * @param timestamp               The reference timestamp used to build the event.
     * @return An event builder containing the location mode change.
     */
    public final Event.Builder withTimestamp(LocationModeChangeEvent locationModeChangeEvent, long timestamp) {
        Event.Builder eventBuilder = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setAgent(locationModeChangeEvent);
        eventBuilder.setEnvelope(envelopeBuilder.build());
        return eventBuilder;
    }

}
