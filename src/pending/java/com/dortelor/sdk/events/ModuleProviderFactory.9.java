package com.dortelor.sdk.events;

import com.dortelor.sdk.ClassIdMapper;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Optional;
import java.util.Map;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.EventHeaders;
import unnamed.MetadataEvent;
import unnamed.ScreenEvent;

/**
 * Helper functions for building Thrift event objects.
 */
@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {

    /**
     * The envelope carries only empty headers and no event payload.
     */
    public final Event.Builder toThriftTimestamp(long j) {
        EventHeaders headers = new EventHeaders.Builder().build();
        Event.Builder forTimestamp = createForTimestamp(j);
        Envelope.Builder name = new Envelope.Builder();
        name.setHeaders(headers);
        forTimestamp.setEnvelope(name.build());
        return forTimestamp;
    }

    /**
     * The byte becomes the screen event type, and that screen event is the envelope's only
     * payload.
     */
    public final Event.Builder toThriftTypedTimestamp(byte b, long j) {
        ScreenEvent.Builder name = new ScreenEvent.Builder();
        name.setType(b);
        ScreenEvent build = name.build();
        Event.Builder forTimestamp = createForTimestamp(j);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setScreenEvent(build);
        forTimestamp.setEnvelope(envelopeBuilder.build());
        return forTimestamp;
    }

    public final Event.Builder toThriftMetadataEvent(Map<String, String> map, byte b, long j) {
        MetadataEvent.Builder name = new MetadataEvent.Builder();
        name.setMetadata(map);
        name.setAction(b);
        MetadataEvent build = name.build();
        logger.debug(String.valueOf(build));
        Event.Builder forTimestamp = createForTimestamp(j);
        Envelope.Builder metadataEvent = new Envelope.Builder();
        metadataEvent.setMetadataEvent(build);
        forTimestamp.setEnvelope(metadataEvent.build());
        return forTimestamp;
    }

    /**
     * Looks up the id registered for the class of the first non-null field of the given event.
     *
     * @param b The event.
     * @return The id, or absent if the event has no non-null field.
     */
    public final Optional<Integer> extractInteger(Event b) {
        Object ph = findFirstNonNullField(b);
        // With no non-null field, getClass() would throw a NullPointerException, so the method
        // returns absent instead.
        if (ph == null) {
            return Optional.absent();
        }
        // The lookup uses the value's runtime class, so a subclass instance maps under its own
        // class rather than the field's declared type.
        return ClassIdMapper.getId(ph.getClass());
    }
}
