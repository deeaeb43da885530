package com.dortelor.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.util.Collections;

import okio.Buffer;

import org.junit.Test;

import unnamed.Envelope;
import unnamed.Event;
import unnamed.TripMetadataEvent;

/**
 * A stored event is read back within BoundedTransport's sizes: a string past a million bytes
 * (a corrupt length, say) is refused instead of read.
 */
public class BoundedEventReadTest {

    private static byte[] stored(String value) throws Exception {
        TripMetadataEvent metadata = new TripMetadataEvent.TripMetadataEventBuilder()
                .metadata(Collections.singletonMap("note", value)).build();
        Event event = new Event.Builder().setEventTime(1L).setIngestionTime(1L)
                .setEventProperty(new Envelope.Builder().setNonce(metadata).build()).build();
        Buffer buffer = new Buffer();
        Event.ADAPTER.write(new BinaryProtocol(new BufferTransport(buffer)), event);
        return buffer.readByteArray();
    }

    private static String text(int length) {
        return new String(new char[length]).replace('\0', 'a');
    }

    @Test
    public void aStringPastTheBoundIsNotRead() throws Exception {
        EventDeserializer deserializer = new EventDeserializer();
        assertEquals(1000000, deserializer.deserialize(stored(text(1000000)))
                .eventProperty.tripMetadataEvent.metadata.get("note").length());
        assertNull(deserializer.deserialize(stored(text(1000001))));
    }
}
