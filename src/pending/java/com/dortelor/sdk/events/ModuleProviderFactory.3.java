package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.TimezoneChangeEvent;

@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {

    /**
     * Wraps the event type in a built payload, then attaches it inside an envelope to an event for
     * the given timestamp.
     */
    public final Event.Builder createEvent(short eventType, long timestampMs) {
        TimezoneChangeEvent.Builder builder = new TimezoneChangeEvent.Builder();
        builder.setType(eventType);
        TimezoneChangeEvent modEvent = builder.build();
        Event.Builder event = createForTimestamp(timestampMs);
        Envelope.Builder envBuilder = new Envelope.Builder();
        envBuilder.setSslConfig(modEvent);
        event.setEnvelope(envBuilder.build());
        // Returns the builder unbuilt, so callers can still set fields before building.
        return event;
    }
}
