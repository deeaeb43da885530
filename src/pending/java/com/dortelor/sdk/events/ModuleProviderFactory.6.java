package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import java.util.Map;
import unnamed.CallEvent;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.ForcedMovingStateEvent;
import unnamed.OffTheGridEvent;

/**
 * Each method builds one payload event, puts it in a new Envelope and attaches that Envelope to a
 * timestamped Event builder.
 */
@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {

    public final Event.Builder buildOffTheGridEvent(Byte type, boolean canDownload,
            long timestamp) {
        OffTheGridEvent.Builder offTheGridBuilder = new OffTheGridEvent.Builder();
        offTheGridBuilder.enabled(type);
        offTheGridBuilder.setFlag(canDownload);
        OffTheGridEvent offTheGridEvent = offTheGridBuilder.build();
        Event.Builder builder = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        // The OffTheGridEvent payload goes in the errorHandler field.
        envelopeBuilder.setErrorHandler(offTheGridEvent);
        builder.setEnvelope(envelopeBuilder.build());
        return builder;
    }

    public final Event.Builder buildMapEvent(long timestamp, Map<String, String> map, Byte transportModeHint) {
        ForcedMovingStateEvent.Builder forcedMovingStateBuilder = new ForcedMovingStateEvent.Builder();
        forcedMovingStateBuilder.setMap(map);
        forcedMovingStateBuilder.setTransportModeHint(transportModeHint);
        ForcedMovingStateEvent forcedMovingStateEvent = forcedMovingStateBuilder.build();
        Event.Builder builder = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        // The ForcedMovingStateEvent payload goes in the Qm field.
        envelopeBuilder.setQm(forcedMovingStateEvent);
        builder.setEnvelope(envelopeBuilder.build());
        return builder;
    }
}
