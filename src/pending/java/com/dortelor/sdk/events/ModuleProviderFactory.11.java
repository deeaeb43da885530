package com.dortelor.sdk.events;
import android.location.Location;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Optional;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import unnamed.Config;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.LocationEvent;
import unnamed.PowerInfoChangeEvent;

@InjectUsing(
    componentName = "ThriftUtil"
)
public class ModuleProviderFactory {

    public final Event.Builder toEventEnvelope(PowerInfoChangeEvent powerInfoChangeEvent, long timestamp) {
        logger.debug(String.valueOf(powerInfoChangeEvent));
        Event.Builder event = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setRateLimit(powerInfoChangeEvent);
        event.setEnvelope(envelopeBuilder.build());
        return event;
    }

    public final Event.Builder toMessageEnvelope(Config config, long timestamp) {
        logger.debug(String.valueOf(config));
        Event.Builder event = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setPriority(config);
        event.setEnvelope(envelopeBuilder.build());
        return event;
    }

    // Returns the value of the first non-static public envelope field that is set, or null if none is.
    @SuppressWarnings("unchecked") final <T> T findFirstNonNullField(Event event) {
        Envelope envelope = event.envelope;
        // getFields lists only public fields, inherited ones included, in no guaranteed order, so
        // "first" is well defined only while at most one payload field is set.
        for (Field field : Envelope.class.getFields()) {
            field.setAccessible(true);
            // Static fields belong to the class, not to this envelope, so reading them would
            // return shared values rather than the event's payload.
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {

                Object retVal = field.get(envelope);
                if (retVal != null) {
                    // Unchecked cast: a wrong T only fails at the caller's assignment, with a
                    // ClassCastException.
                    return (T) retVal;
                }
            } catch (IllegalAccessException e) {
                logger.error(e, "Failed to access event property fields");
            }
        }
        return null;
    }
}
