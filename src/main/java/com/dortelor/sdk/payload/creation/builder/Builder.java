/*
 * Assembles one crash payload from sensor events recorded around a given timestamp. The iterator
 * queries the shared event list for about five seconds on either side of that time and keeps only
 * sensor events of type 1. When needed, it prepends one earlier matching event to cover the start
 * of the window. The filter also prunes the queried entry list, so that list stays aligned with
 * the returned events. The samples are merged into one series and paired with an optional
 * waypoint.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.Payload;
import com.dortelor.core.model.thrift.CrashEvent;
import com.dortelor.core.model.thrift.TimeSeries;
import com.dortelor.core.model.thrift.TimeSeriesType;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.IntArrayList;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.SingleValueIterator;
import com.dortelor.sdk.util.ShortArrayList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.Event;
import unnamed.Location2;
import unnamed.SensorDataEvent;

public final class Builder extends AbstractPairSource {
    /**
     * Deserializes list entries into events; eventThriftUtil is used only to convert the stored
     * location.
     */
    private final EventThriftUtil movingStateEvent;
    private final String addressLabel;
    /**
     * Location for the crash waypoint; null leaves the crash event without a waypoint.
     */
    private final Location2 activityBuffer;
    private final PayloadContext keyTools;
    private final CallEventList eventList;
    private final EventThriftUtil eventThriftUtil;
    /**
     * Crash time; both the sensor window and the crash event timestamp come from it.
     */
    private final long timestamp;

    public Builder(PayloadContext
                                keyTools, CallEventList eventList, EventThriftUtil movingStateEvent, EventThriftUtil eventThriftUtil, long
                                timestamp, String addressLabel, Location2 activityBuffer) {
        this.movingStateEvent = movingStateEvent;
        this.eventList = eventList;
        this.eventThriftUtil = eventThriftUtil;
        this.timestamp = timestamp;
        this.keyTools = keyTools;
        this.addressLabel = addressLabel;
        this.activityBuffer = activityBuffer;
    }

    // Merges the samples of all events that fall within [from, to] into one accelerometer series;
    // offsets are relative to the first sample taken, values are divided by 10.
    static TimeSeries buildAccelerometerSeries(Builder builder, List events, long from, long to) {
        List<Integer> offsets = new IntArrayList();
        List<Short> xValues = new ShortArrayList();
        List<Short> yValues = new ShortArrayList();
        List<Short> zValues = new ShortArrayList();
        long startTime = 0L;
        for (Event event : (List<Event>) events) {
            long eventTime = event.eventTime;
            // The break relies on offsets within an event rising, so every later sample is also
            // past the window. Example: eventTime 1000, offsets 0, 20, 40, window 1010 to 1035:
            // 1000 is skipped, 1020 is kept at offset 0, and 1040 stops the loop.
            for (int i = 0; i < event.eventProperty.sensorDataEvent.baseOffsets.size(); i++) {
                long sampleTime = event.eventProperty.sensorDataEvent.baseOffsets.get(i).intValue() + eventTime;
                if (sampleTime > to) {
                    break;
                }
                if (sampleTime >= from) {
                    // Zero marks that no sample has been taken yet. With no sample in range, the
                    // series has base 0 and empty lists.
                    if (startTime == 0L) {
                        startTime = sampleTime;
                    }
                    offsets.add(Integer.valueOf((int) (sampleTime - startTime)));
                    // Division truncates toward zero before narrowing to short, so 1234 becomes
                    // 123 and -15 becomes -1. Measurement lists 0, 1 and 2 give x, y and z.
                    xValues.add(Short.valueOf((short) (event.eventProperty.sensorDataEvent.i32Measurements.get(0).get(i).intValue() / 10)));
                    yValues.add(Short.valueOf((short) (event.eventProperty.sensorDataEvent.i32Measurements.get(1).get(i).intValue() / 10)));
                    zValues.add(Short.valueOf((short) (event.eventProperty.sensorDataEvent.i32Measurements.get(2).get(i).intValue() / 10)));
                }
            }
        }
        TimeSeries.Builder seriesBuilder = new TimeSeries.Builder();
        seriesBuilder.base_timestamp(startTime);
        seriesBuilder.base_offsets(offsets);
        seriesBuilder.i16_measurements(Arrays.asList(new List[]{xValues, yValues, zValues}));
        seriesBuilder.type(TimeSeriesType.ACCELEROMETER);
        return seriesBuilder.build();
    }

    // Keeps the events whose sensor data has type 1; all other entries are also removed from the given list.
    static List filterAccelerometerEvents(Builder builder, List entries) {
        List events = new ArrayList<>();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Event event = ((CallEventList.Entry) iterator.next()).deserialize(builder.movingStateEvent);
            if (event != null) {
                SensorDataEvent sensorData = event.eventProperty.sensorDataEvent;
                if (sensorData != null && sensorData.type.byteValue() == 1) {
                    events.add(event);
                    continue;
                }
            }
            // Removing the entry keeps the caller's list in step with the returned events, so
            // entry i matches event i.
            iterator.remove();
        }
        return events;
    }

    // Walks back from the given time until an event with sensor data of type 1 is found.
    static Event findPreviousAccelerometerEvent(Builder builder, long time) {
        while (true) {
            Optional<CallEventList.Entry> optional = builder.eventList.findPrevious(SensorDataEvent.class, time);
            if (!optional.isPresent()) {
                return null;
            }
            Event event = optional.get().deserialize(builder.movingStateEvent);
            if (event != null) {
                SensorDataEvent sensorData = event.eventProperty.sensorDataEvent;
                if (sensorData != null && sensorData.type.byteValue() == 1) {
                    return event;
                }
            }
            // Searching again from this entry's time moves further back on each round until a
            // match or no entry remains.
            time = optional.get().getTime();
        }
    }

    @Override
    public final
    Iterator<Pair<Payload, PairValue>>
    iterator() {
        return new SingleValueIterator<Pair<Payload, PairValue>>() {
            @Override
            protected final
            Pair<Payload, PairValue>
            computeValue() {

                // The window runs from 5001 ms before to 5000 ms after the timestamp; for example,
                // timestamp 20000 gives 14999 to 25000.
                long timePrev = timestamp - 5000L - 1;
                long priTimeNext = timestamp + 5000L;
                List<CallEventList.Entry> lm1 = eventList.query(SensorDataEvent.class, timePrev, priTimeNext, false, false);
                List<Event> lm2 = filterAccelerometerEvents(Builder.this, lm1);

                // When the first kept event begins after the window start, earlier in-window
                // samples can only lie in a previous event. The series builder later drops that
                // event's samples before timePrev.
                if (lm2.size() > 0 && lm2.get(0).eventTime > timePrev) {

                    // Because the filter pruned lm1, its first entry belongs to lm2's first event,
                    // and that entry's time is where the backward search starts.
                    Event previousWin = findPreviousAccelerometerEvent(Builder.this,
                            lm1.get(0)
                            .getTime());

                    if (previousWin != null)
                        lm2.add(0, previousWin);

                }

                CrashEvent.Builder pg = new CrashEvent.Builder();
                pg.setTimestamp(timestamp);
                pg.setSensorData(buildAccelerometerSeries(Builder.this, lm2, timePrev, priTimeNext));
                pg.setWaypoint(activityBuffer == null ? null
                        : keyTools.createLocation(eventThriftUtil.toLocation(activityBuffer), null));
                CrashEvent snapshot = pg.build();

                // The pair carries no second value.
                return new Pair<>(keyTools.createPayload(snapshot, addressLabel), null);

            }
        };
    }
}
