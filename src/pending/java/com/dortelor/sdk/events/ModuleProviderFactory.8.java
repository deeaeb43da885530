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

    /**
     * Any failure while opening or reading, including a missing file, is logged and returned as an
     * absent value instead of being thrown.
     */
    public final <T> Optional<T> readFromFile(Adapter<T, ?> adapter, File file) {
        Protocol protocol = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            InputStreamTransport transport = new InputStreamTransport(fileInputStream);
            protocol = new BinaryProtocol(transport);
            return Optional.of(adapter.read(protocol));
        } catch (Exception e) {
            logger.error(e, "Error reading Thrift object from file");
            return Optional.absent();
        } finally {
            // protocol stays null when opening the file fails, so there is nothing to close here;
            // a failed close is only logged and never changes the result already returned.
            if (protocol != null) {
                try {
                    protocol.close();
                } catch (IOException e) {
                    logger.error(e, "Error closing stream after reading Thrift object from file");
                }
            }
        }
    }

}
