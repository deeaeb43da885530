package com.dortelor.sdk.events;

import android.location.Location;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.geofence.GeofenceState;
import com.dortelor.sdk.util.Optional;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.Geofence;
import unnamed.GeofenceEvent;
import unnamed.Location2;

@InjectUsing(componentName = "ThriftUtil")
public class EventThriftUtil {

    /**
     * Builds a geofence event with the given parameters and wraps it in an event envelope.
     */
    public final Event.Builder toThriftGeofenceEvent(GeofenceState geofence, Optional<Integer> correlationId,
                                               Location triggeringLocation, int transition, long createdAt) {
        // A null geofence or location leaves that field unset instead of failing.
        Geofence thriftGeofence = null;
        if (geofence != null) {
            Geofence.Builder geofenceBuilder = new Geofence.Builder();
            // Degrees are stored as fixed-point integers at five decimal places, truncated toward
            // zero, so 51.213456 becomes 5121345.
            geofenceBuilder.setLatitude((int) (geofence.latitude * 100000.0));
            geofenceBuilder.setLongitude((int) (geofence.longitude * 100000.0));
            geofenceBuilder.setRadius((int) geofence.radius);
            geofenceBuilder.setTag(geofence.tag);
            thriftGeofence = geofenceBuilder.build();
        }

        Location2 thriftLocation = triggeringLocation != null ? toThriftLocation(triggeringLocation) : null;

        GeofenceEvent.Builder geoEventBuilder = new GeofenceEvent.Builder();
        geoEventBuilder.setGeofence(thriftGeofence);
        // The transition is narrowed to a byte, so values outside -128..127 wrap.
        geoEventBuilder.setTransition((byte) transition);
        geoEventBuilder.setLocation(thriftLocation);

        GeofenceEvent geoEvent = geoEventBuilder.build();
        Event.Builder evtBuilder = createForTimestamp(createdAt);
        // correlationId itself must be non-null; an absent value leaves the field unset.
        if (correlationId.isPresent()) {
            evtBuilder.setCorrelationId(correlationId.orNull());
        }

        Envelope.Builder envelope = new Envelope.Builder();
        envelope.setGeofenceEvent(geoEvent);

        evtBuilder.setEnvelope(envelope.build());

        return evtBuilder;
    }
}
