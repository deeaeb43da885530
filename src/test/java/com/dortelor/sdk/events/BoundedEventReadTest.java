package com.dortelor.sdk.events;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Envelope;
import unnamed.Event;
import unnamed.ServiceLocator;
import unnamed.TripMetadataEvent;

/**
 * The event log reads its events back within BoundedTransport's sizes: a string past a million
 * bytes (a corrupt length, say) is refused instead of read.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundedEventReadTest {

    @BeforeClass
    public static void noBackend() {
        System.setProperty("dortelor.sdk.baseUrl", "http://127.0.0.1:9/");
    }

    private static Event.Builder metadata(int length) {
        String value = new String(new char[length]).replace('\0', 'a');
        TripMetadataEvent metadata = new TripMetadataEvent.TripMetadataEventBuilder()
                .metadata(Collections.singletonMap("note", value)).build();
        return new Event.Builder().setEventTime(1L)
                .setEventProperty(new Envelope.Builder().setNonce(metadata).build());
    }

    @Test
    public void aStringPastTheBoundIsNotRead() {
        CallEventList log = ServiceLocator.get(CallEventList.class);
        log.submit(metadata(1000000));
        log.submit(metadata(1000001));
        List<Integer> read = new ArrayList<>();
        for (Event event : log.readAfter(0, 1000).values()) {
            if (event.eventProperty.tripMetadataEvent != null) {
                read.add(event.eventProperty.tripMetadataEvent.metadata.get("note").length());
            }
        }
        assertEquals(Collections.singletonList(1000000), read);
    }
}
