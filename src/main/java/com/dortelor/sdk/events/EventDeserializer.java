package com.dortelor.sdk.events;

import com.dortelor.sdk.util.BoundedTransport;
import com.microsoft.thrifty.transport.BufferTransport;

import java.io.IOException;

import okio.Buffer;
import unnamed.Event;

/**
 * Reads a stored event back from its Thrift bytes, within the bounded sizes; null where they are
 * not readable.
 */
@com.dortelor.sdk.InjectUsing(componentName = "EventDeserializer")
public final class EventDeserializer {

    public Event deserialize(byte[] data) {
        try {
            return Event.ADAPTER.read(new BoundedTransport(new BufferTransport(new Buffer().write(data))));
        } catch (IOException e) {
            return null;
        }
    }
}
