/*
 * Produces an iterator over payload/value pairs for one detection event: it keeps the context,
 * trigger, timestamp, label, extras and flag given at construction, and when the iterator computes
 * its value it has the context build a Payload and pairs it with a TimedEntry holding the same
 * timestamp and label.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.SingleValueIterator;

import java.util.Iterator;
import java.util.Map;

public class PairIteratorBuilder extends AbstractPairSource {

    private final PayloadContext context;
    private final DetectionTrigger trigger;
    private final long timestamp;
    private final String label;
    private final Map<String, String> extras;
    /**
     * Boxed Byte, so it can be null; it is passed as is to resolveFlags.
     */
    private final Byte flag;

    public PairIteratorBuilder(PayloadContext context, DetectionTrigger trigger, long timestamp, String label,
                               Map<String, String> extras, Byte flag) {
        this.context = context;
        this.trigger = trigger;
        this.timestamp = timestamp;
        this.label = label;
        this.extras = extras;
        this.flag = flag;
    }

    @Override
    public final Iterator<Pair<Payload, PairValue>> iterator() {
        return new SingleValueIterator<Pair<Payload, PairValue>>() {
            @Override
            protected final Pair<Payload, PairValue> computeValue() {
                // The flag first goes through context.resolveFlags, and that result is what
                // createPayload receives; timestamp and label are reused below, so both halves of
                // the pair describe the same event.
                Payload payload = context.createPayload(timestamp, trigger, label, extras,
                        context.resolveFlags(flag));

                PairValue payloadValue = new TimedEntry(timestamp, label);
                return new Pair<>(payload, payloadValue);
            }
        };
    }
}
