package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import java.util.List;
import unnamed.Envelope;
import unnamed.ExceptionEvent;
import unnamed.HardEvent2;
import unnamed.HardEvents;
import unnamed.LocationSource;
import unnamed.Pedigree;
import unnamed.Token2;

@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {

    /**
     * Returns the builder, not a built message, so callers can still add envelopes or fields. An
     * empty list still yields one envelope.
     */
    public final LocationSource.Builder createHardEventSource(List<HardEvent2> events, long timestamp) {
        HardEvents.Builder hardEventsBuilder = new HardEvents.Builder();
        hardEventsBuilder.setEvents(events);

        HardEvents hardEvents = hardEventsBuilder.build();
        LocationSource.Builder locationSource = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        // Hard events go in the envelope's label slot. Exception events below use the header slot
        // instead.
        envelopeBuilder.setLabel(hardEvents);
        locationSource.addEnvelope(envelopeBuilder.build());
        return locationSource;
    }


    public final Pedigree toThriftPayload(Short timezone) {
        Token2 token = (Token2) tokenHolder.getToken().getTokenData();
        // No Pedigree is built without token data. Callers get null and must check for it.
        if (token == null) {
            return null;
        }

        Pedigree.Builder pedigreeBuilder = new Pedigree.Builder();

        pedigreeBuilder.setToken(token.getValue());
        // SDK version reported with every payload
        pedigreeBuilder.setSdkVersion("4.16.2");
        pedigreeBuilder.setVersion((byte) 1);
        // The timezone is boxed and passed on as given, so a null reaches the builder unchanged.
        pedigreeBuilder.setTimezone(timezone);

        return pedigreeBuilder.build();
    }

}
