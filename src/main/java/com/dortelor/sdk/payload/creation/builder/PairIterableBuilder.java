/*
 * Turns a list of transport segments, each with optional hard events, into thrift TransportSegment
 * records, then has the shared PayloadContext wrap them with the label and time range into a
 * Payload. The conversion runs inside computeValue of the iterator that iterator() returns, so it
 * reads the constructor's fields then rather than at construction. The fields are set once and
 * never reassigned.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.HardEvent;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.core.model.thrift.TransportSegment;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.SingleValueIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.HardEvent2;
import unnamed.TransportSegment2;

public class PairIterableBuilder extends AbstractPairSource {

    private final PayloadContext context;
    private final String label;
    /**
     * May be null, in which case the payload gets an empty segment list.
     */
    private final List<TransportSegment2> segments;
    private final Long startTime;
    private final Long endTime;

    public PairIterableBuilder(PayloadContext payloadContext, String label, List<TransportSegment2> segments, Long startTime, Long endTime) {
        this.context = payloadContext;
        this.label = label;
        this.segments = segments;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    // Mode codes 2, 3 and 4 pass through unchanged; any other value becomes 1.
    private byte modeCode(Byte mode) {
        // Unboxing here means a null type throws NullPointerException.
        byte value = mode;
        if (value == 2 || value == 3 || value == 4) {
            return value;
        }
        return 1;
    }

    @Override
    public final Iterator<Pair<Payload, PairValue>> iterator() {
        return new SingleValueIterator<Pair<Payload, PairValue>>() {
            @Override
            protected final Pair<Payload, PairValue> computeValue() {
                // Starting from an empty list means a null segments field still yields an empty
                // list, never null.
                List<TransportSegment> transportSegmentList = new ArrayList<>();
                if (segments != null) {
                    for (TransportSegment2 segment : segments) {
                        // Stays null when the segment has no hard-event list, so null and empty
                        // lists remain distinct: null reaches activityBuffer as null, and an empty
                        // list as an empty list.
                        List<HardEvent> thriftHardEvents = null;
                        if (segment.hardEvents != null) {
                            thriftHardEvents = new ArrayList<>();
                            for (HardEvent2 hardEvent : segment.hardEvents) {
                                HardEvent.HardEventBuilder builder = new HardEvent.HardEventBuilder();
                                // Only timestamp and magnitude are carried over from each hard
                                // event.
                                builder.timestamp(hardEvent.timestamp);
                                builder.magnitude(hardEvent.magnitude);
                                thriftHardEvents.add(builder.build());
                            }
                        }

                        TransportSegment.Builder builder = new TransportSegment.Builder();
                        builder.startTime(segment.startTime);
                        builder.distance(segment.distance);
                        builder.endpoint(segment.averageSpeed);
                        builder.keyTools(segment.topSpeed);
                        builder.addressLabel(segment.speedingEventsCount);
                        builder.endTime(segment.endTime);
                        builder.activityBuffer(thriftHardEvents);
                        // For example, type 3 stays 3, while 0 or 7 becomes 1.
                        builder.vehiclesAdded(modeCode(segment.type));
                        transportSegmentList.add(builder.build());
                    }
                }
                // The second element of the pair is always null.
                return new Pair<>(context.createPayload(label, transportSegmentList, startTime, endTime), null);
            }
        };
    }
}
