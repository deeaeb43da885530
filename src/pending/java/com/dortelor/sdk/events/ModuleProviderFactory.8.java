package com.dortelor.sdk.events;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.InputStreamTransport;
import com.dortelor.sdk.util.Optional;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import unnamed.Envelope;
import unnamed.BootCompleteEvent;
import unnamed.Event;
import unnamed.MovingStateEvent;
import unnamed.Protocol;

@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {

    /**
     * Returns the builder rather than a built event, so callers can still set fields first.
     */
    public final Event.Builder createBootCompleteEvent(long timestamp) {
        BootCompleteEvent bootCompleteEvent = new BootCompleteEvent.BootCompleteEventFactory().create();
        Event.Builder builder = createForTimestamp(timestamp);
        Envelope.Builder envBuilder = new Envelope.Builder();
        envBuilder.setBootCompleteEvent(bootCompleteEvent);
        builder.setEnvelope(envBuilder.build());

        return builder;
    }

    public final Event.Builder createMovingStateEvent(long timestamp) {
        MovingStateEvent movingStateEvent = new MovingStateEvent.Builder().build();
        Event.Builder builder = createForTimestamp(timestamp);
        Envelope.Builder envBuilder = new Envelope.Builder();
        envBuilder.setRetryPolicy(movingStateEvent);
        builder.setEnvelope(envBuilder.build());

        return builder;
    }
}
