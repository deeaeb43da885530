package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import unnamed.CrashEvent;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.Location2;

@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {

    /**
     * Constructs a thrift crash event.
     */
    public final Event.Builder toThriftEvent(Location2 location, long tsMillis) {

        CrashEvent.CrashEventBuilder bus = new CrashEvent.CrashEventBuilder();

        bus.setLocation(location);

        CrashEvent crash = bus.build();
        logger.debug(String.valueOf(crash));

        Event.Builder event = createForTimestamp(tsMillis);
        Envelope.Builder env = new Envelope.Builder();
        env.setBody(crash);

        event.setEnvelope(env.build());
        // Returns the builder unbuilt, so callers can still change the event.
        return event;
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable propagates
        // unchanged; this method never returns normally.
        throw (T) thrown;
    }
}
