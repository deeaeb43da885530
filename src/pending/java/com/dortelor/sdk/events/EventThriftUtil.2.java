package com.dortelor.sdk.events;

import android.location.Location;

import com.dortelor.sdk.InjectUsing;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.HeartbeatEvent;
import unnamed.TripMetadataEvent;

@InjectUsing(componentName = "ThriftUtil")
@SuppressWarnings("unchecked")
public class EventThriftUtil {

    // Collects the types of all non-static public fields of the envelope
    public final List<Class<? extends com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7>> getFieldTypes() {
        List<Class<? extends com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7>> list = new ArrayList<>();
        // getFields returns only public fields, inherited ones included, and the JVM gives them in
        // no fixed order, so callers should not rely on the order of the list.
        for (Field field : Envelope.class.getFields()) {
            field.setAccessible(true);
            // Static fields are skipped so that constants on the envelope class never appear among
            // the struct types.
            if ((!Modifier.isStatic(field.getModifiers()))) {
                try {
                    list.add((Class<? extends com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7>) field.getType());
                } catch (ClassCastException e) {
                    logger.error(e, "Failed to cast event property class type to a struct class type");
                }
            }
        }
        return list;
    }

    /**
     * Returns the builder unbuilt, so callers can still set other event fields before building.
     */
    public final Event.Builder createMapEvent(Map<String, String> propMap, long mWTimestampMS) {
        TripMetadataEvent.TripMetadataEventBuilder builder = new TripMetadataEvent.TripMetadataEventBuilder();
        builder.setProperties(propMap);
        TripMetadataEvent event = builder.build();
        logger.debug(String.valueOf(event));
        Event.Builder eventBuilder = createForTimestamp(mWTimestampMS);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setNonce(event);
        eventBuilder.setEnvelope(envelopeBuilder.build());
        return eventBuilder;
    }

    /**
     * @param location   The location, may be null.
     * @param wifiStatus The wifi status.
     */
    public final Event.Builder buildLocationEvent(Location location, byte wifiStatus, long mWTimestampMS) {
        HeartbeatEvent.HeartbeatEventBuilder heartbeatBuilder = new HeartbeatEvent.HeartbeatEventBuilder();
        // With a null location the heartbeat is still built and sent, carrying only the wifi
        // status.
        if (location != null) {
            heartbeatBuilder.setLocation(toThriftLocation(location));
        }
        heartbeatBuilder.setWifiStatus(wifiStatus);
        HeartbeatEvent heartbeatEvent = heartbeatBuilder.build();
        // String.valueOf keeps the debug log call from throwing if the built struct is null.
        logger.debug(String.valueOf(heartbeatEvent));
        // The timestamp goes on the outer event, not the heartbeat, so the envelope payload
        // carries no time of its own.
        Event.Builder eventBuilder = createForTimestamp(mWTimestampMS);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        envelopeBuilder.setPayload(heartbeatEvent);
        eventBuilder.setEnvelope(envelopeBuilder.build());
        return eventBuilder;
    }

    public final <T> boolean writeObjectToFile(com.dortelor.com.microsoft.thrifty.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u344au512u1300u18eau3fbcu2d63u1689uf42u3f58ud8au3cb9u9f0u725u2c7bu36f4u1305u500u1993u40d9u112bu403bu3f1fu1a49u3b5bu10c4u3<T, ?> thriftStruct, T t, File file) {
        return writeToFile(thriftStruct, t, file, false);
    }

}
