package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.sensorstream.bufferpool.SensorDataBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import unnamed.ActivityTransitionEvent;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.SensorDataEvent;

/**
 * Utility class that converts events to thrift objects.
 */
@InjectUsing(componentName = "ThriftUtil")
public class EventThriftUtil {

    /**
     * Creates the header fields, common in all output thrift event.
     */
    public final Event.Builder createHeader(byte type, long timestamp) {
        ActivityTransitionEvent.Builder activityTransitionEventBuilder = new ActivityTransitionEvent.Builder();
        activityTransitionEventBuilder.setType(type);
        ActivityTransitionEvent activityTransitionEvent = activityTransitionEventBuilder.build();
        Event.Builder eventBuilder = createForTimestamp(timestamp);
        Envelope.Builder envelopeBuilder = new Envelope.Builder();
        // The header carries only the type, wrapped as the envelope's session.
        envelopeBuilder.setSession(activityTransitionEvent);
        eventBuilder.setEnvelope(envelopeBuilder.build());
        return eventBuilder;
    }

    /**
     * Converts the sensor data to a thrift batch, without regard for the batch size.
     */
    public final Event.Builder toThriftBatch(long ingestTimestamp,
                                             byte sensor,
                                             SensorDataBuffer sensorDataBuffer,
                                             Map<Byte, Long> androidSensorTimestampReferencePoints) {
        long baseTimestampMs = 0;
        List<Integer> timestampDeltas = new ArrayList<>();
        if (sensorDataBuffer.size() > 0) {
            // The base is the first sample's time in milliseconds, and every timestamp is stored
            // as an int offset from it. For example, nanos 2_000_000_000 and 2_050_000_000 give
            // base 2000 and deltas 0 and 50. An empty buffer leaves base 0 and no deltas.
            baseTimestampMs = TimeUnit.NANOSECONDS.toMillis(sensorDataBuffer.getTimestampsNanos()[0]);
            int i = 0;
            while (i < sensorDataBuffer.size()) {
                timestampDeltas.add(
                        (int) (TimeUnit.NANOSECONDS.toMillis(sensorDataBuffer.getTimestampsNanos()[i]) - baseTimestampMs));
                i++;
            }
        }

        // Three lists are always created. Dimensions the buffer lacks stay as empty lists.
        List<List<Integer>> values = new ArrayList<>();

        // There can be up to 3 data dimensions in sensor data (x,y,z).
        for (int i = 0; i < 3; i++) {
            values.add(new ArrayList<Integer>());
        }

        // For all dimensions, set all of their data.
        for (int dimIndex = 0; dimIndex < sensorDataBuffer.getValues().length; dimIndex++) {
            // Only the first size() entries of each dimension are read. The cast truncates toward
            // zero, so 9.81f becomes 9810 and -0.0015f becomes -1.
            for (int dataIndex = 0; dataIndex < sensorDataBuffer.size(); dataIndex++) {
                // Multiply by 1000 and typecast to int to avoid sending over double, to save on
                // space.
                values.get(dimIndex).add((int) (sensorDataBuffer.getValues()[dimIndex][dataIndex] * 1000.0F));
            }
        }

        SensorDataEvent.SensorDataEventBuilder sensorDataEventBuilder = new SensorDataEvent.SensorDataEventBuilder();
        sensorDataEventBuilder.setType(sensor);
        sensorDataEventBuilder.setBaseTimestamp(baseTimestampMs);

        // Adding elapsedTimestamp reference points required on Android.
        sensorDataEventBuilder.setAndroidSensorTimestampReferencePoints(androidSensorTimestampReferencePoints);

        sensorDataEventBuilder.setTimestamps(timestampDeltas);
        sensorDataEventBuilder.setI32Measurements(values);

        SensorDataEvent sensorDataEvent = sensorDataEventBuilder.build();
        // The event is stamped with the ingest time, while sample times travel separately in the
        // sensor payload.
        Event.Builder eventBuilder = createForTimestamp(ingestTimestamp);
        Envelope.Builder builder = new Envelope.Builder();
        builder.setSensorData(sensorDataEvent);
        eventBuilder.setEnvelope(builder.build());
        return eventBuilder;
    }
}
