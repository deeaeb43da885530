package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.HardEvent;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.core.model.thrift.SegmentMetrics;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.PayloadIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.HardEvent2;
import unnamed.TransportSegment2;

/**
 * Turns the transport segments into one payload of segment metrics for the given label and time
 * range.
 */
public class PairIterableBuilder extends AbstractPairSource {

    private final PayloadContext context;
    private final String label;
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
        // Unboxing means a null mode throws NullPointerException, so every segment needs a mode
        // set.
        byte value = mode;
        if (value == 2 || value == 3 || value == 4) {
            return value;
        }
        return 1;
    }

    @Override
    public final Iterator<Pair<Payload, PayloadItem>> iterator() {
        return new PayloadIterator() {
            @Override
            protected final Object computeNext() {
                // A null segments list still yields a payload, with an empty metrics list.
                List<SegmentMetrics> transportSegmentList = new ArrayList<>();
                if (segments != null) {
                    for (TransportSegment2 segment : segments) {
                        // Null hard events stay null on the metrics, so a segment without a list
                        // stays distinct from one with an empty list.
                        List<HardEvent> thriftHardEvents = null;
                        if (segment.hardEvents != null) {
                            thriftHardEvents = new ArrayList<>();
                            for (HardEvent2 hardEvent : segment.hardEvents) {
                                HardEvent.HardEventBuilder builder = new HardEvent.HardEventBuilder();
                                builder.magnitude(hardEvent.value);
                                builder.value(hardEvent.magnitude);
                                thriftHardEvents.add(builder.build());
                            }
                        }

                        SegmentMetrics.SegmentMetricsBuilder builder = new SegmentMetrics.SegmentMetricsBuilder();
                        builder.kind(segment.kind);
                        builder.distance(segment.distance);
                        builder.averageSpeed(segment.averageSpeed);
                        builder.topSpeed(segment.topSpeed);
                        builder.speedingEventsCount(segment.speedingEventsCount);
                        builder.score(segment.score);
                        builder.hardEvents(thriftHardEvents);
                        builder.mode(modeCode(segment.mode));
                        transportSegmentList.add(builder.build());
                    }
                }
                // The second element of the pair is always null; only the payload is produced.
                return new Pair<>(context.createPayload(label, transportSegmentList, startTime, endTime), null);
            }
        };
    }
}
