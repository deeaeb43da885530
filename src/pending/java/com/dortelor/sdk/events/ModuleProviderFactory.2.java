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
