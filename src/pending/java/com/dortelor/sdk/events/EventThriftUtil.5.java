package com.dortelor.sdk.events;

import android.location.Location;

import com.dortelor.sdk.InjectUsing;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.RawLocationEvent;

@InjectUsing(componentName = "ThriftUtil")
public class EventThriftUtil {

    /**
     * Returns the builder unbuilt, so callers can still set fields before building the event.
     */
    public final Event.Builder createRawLocationEvent(Location location, long ts, int correlationId) {
        RawLocationEvent.Builder raw = new RawLocationEvent.Builder();
        raw.setLocation(toThriftLocation(location));
        RawLocationEvent raw2 = raw.build();

        Event.Builder event = createForTimestamp(ts);
        event.setCorrelationId(correlationId);

        // The raw location event is carried inside an envelope attached to the event.
        Envelope.Builder envelope = new Envelope.Builder();
        envelope.setRawEvent(raw2);
        event.setEnvelope(envelope.build());

        return event;
    }
}
