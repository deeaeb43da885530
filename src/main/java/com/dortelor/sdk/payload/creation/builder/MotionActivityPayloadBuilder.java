/*
 * Turns one motion-activity reading into at most one payload pair. The iterator's single value
 * comes from computeValue, which asks PayloadContext to map the confidence byte to a
 * MotionActivity. When that mapping yields null, no event is built and null is returned. Otherwise
 * the timestamp, the activity and a confidence object holding the flags byte form an event, which
 * the shared PayloadContext turns into a payload under the key.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.MotionActivity;
import com.dortelor.core.model.thrift.MotionActivityConfidence;
import com.dortelor.core.model.thrift.MotionActivityEvent;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.SingleValueIterator;

import java.util.Iterator;

public final class MotionActivityPayloadBuilder extends AbstractPairSource {

    private final PayloadContext source;
    private final long timestamp;
    private final String key;
    private final Byte confidence;
    private final Byte flags;

    public MotionActivityPayloadBuilder(PayloadContext payloadContext, long timestamp, String key, Byte confidence, Byte flags) {
        this.timestamp = timestamp;
        this.source = payloadContext;
        this.key = key;
        this.confidence = confidence;
        this.flags = flags;
    }

    @Override
    public final Iterator<Pair<Payload, PairValue>> iterator() {
        return new SingleValueIterator<Pair<Payload, PairValue>>() {
            @Override
            protected final Pair<Payload, PairValue> computeValue() {
                // The confidence byte, not flags, selects the activity; a null result skips the
                // event and payload entirely.
                MotionActivity motionActivity = PayloadContext.getMotionActivity(confidence);
                MotionActivityEvent motionActivityEvent = null;
                if (motionActivity != null) {
                    MotionActivityEvent.Builder builder = new MotionActivityEvent.Builder();
                    builder.timestamp(MotionActivityPayloadBuilder.this.timestamp);
                    builder.motionActivity(motionActivity);
                    MotionActivityConfidence.Builder motionActivityConfidenceBuilder = new MotionActivityConfidence.Builder();
                    // The flags byte, not confidence, becomes the Android confidence value.
                    motionActivityConfidenceBuilder.androidConfidence(flags);
                    builder.confidence(motionActivityConfidenceBuilder.build());
                    motionActivityEvent = builder.build();
                }
                if (motionActivityEvent == null) {
                    return null;
                }
                // The pair's PairValue half is always null here.
                return new Pair(source.createPayload(motionActivityEvent, key), null);
            }
        };
    }
}
