package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.sensorstream.bufferpool.SensorDataBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import unnamed.ActivityTransitionEvent;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.SensorDataEvent;

/**
 * Utility class that converts events to thrift objects.
 */
@InjectUsing(componentName = "ThriftUtil")
public class EventThriftUtil {

    /**
     * Creates the header fields, common in all output thrift event.
     */
    public final Event.Builder createHeader(byte type, long timestamp) {
        ActivityTransitionEvent.Builder activityTransitionEventBuilder = new ActivityTransitionEvent.Builder();
        activityTransitionEventBuilder.setType(type);
        ActivityTransitionEvent activityTransitionEvent = activityTransitionEventBuilder.build();
        Event.Builder eventBuilder = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        // The header carries only the type, wrapped as the envelope's session.
        envelopeBuilder.setSession(activityTransitionEvent);
        eventBuilder.setEnvelope(envelopeBuilder.build());
        return eventBuilder;
    }
}
