/*
 * Wraps a battery reading or a trip-start record in an Envelope and sets it on an Event.Builder
 * made by createEventBuilder from the given time. The builder is returned unbuilt, so callers can
 * still set more fields before building it.
 */
package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import java.util.logging.Logger;
import unnamed.BatteryEvent;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.StartTripEvent;

@InjectUsing(componentName = "ThriftUtil")
public class EventThriftUtil {

    private static final Logger logger = Logger.getLogger(EventThriftUtil.class.getName());

    /**
     * level and state are boxed Byte values, while source is a primitive byte.
     */
    public final Event.Builder buildByteEventPayload(Byte level, Byte state, byte source, long time) {
        BatteryEvent.Builder batteryEvent = new BatteryEvent.Builder();
        batteryEvent.level(level);
        batteryEvent.state(state);
        batteryEvent.source(source);
        BatteryEvent b = batteryEvent.build();
        // Logs the built battery event at FINE level before it is wrapped.
        logger.fine(String.valueOf(b));
        Event.Builder eb = createEventBuilder(time);
        Envelope.Builder envelope = new Envelope.Builder();
        envelope.batteryEvent(b);
        eb.envelope(envelope.build());
        return eb;
    }

    /**
     * The timestamp argument goes into the StartTripEvent, while time goes separately to the outer
     * event builder, so the two values may differ.
     */
    public final Event.Builder buildStringEventPayload(String tripId, long data, long timestamp, long time) {
        StartTripEvent.Builder startTrip = new StartTripEvent.Builder();
        startTrip.tripId(tripId);
        startTrip.data(data);
        startTrip.timestamp(timestamp);
        StartTripEvent s = startTrip.build();

        Event.Builder eb = createEventBuilder(time);
        Envelope.Builder envelope = new Envelope.Builder();
        envelope.startTripEvent(s);
        eb.envelope(envelope.build());
        return eb;
    }

}
