/*
 * Wraps one payload-creation request as a pair source: the constructor only stores the creation
 * arguments, and the payload is built later through the context when an iterator computes its
 * value.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.SingleValueIterator;

import java.util.Iterator;

public class PayloadPairIterator extends AbstractPairSource {

    private final PayloadContext context;
    private final DetectionTrigger trigger;
    private final long timestamp;
    private final String label;
    /**
     * The primitive byte given to the constructor is autoboxed when assigned, so this field is
     * never null.
     */
    private final Byte flags;

    public PayloadPairIterator(PayloadContext context,
                               DetectionTrigger trigger,
                               long timestamp,
                               byte flags,
                               String label) {
        this.context = context;
        this.trigger = trigger;
        this.timestamp = timestamp;
        this.flags = flags;
        this.label = label;
    }

    @Override
    public final Iterator<Pair<Payload, PairValue>> iterator() {
        // Yields one pair: the created payload with no extras attached.
        return new SingleValueIterator<Pair<Payload, PairValue>>() {
            @Override
            protected final Pair<Payload, PairValue> computeValue() {
                // createPayload takes its arguments in a different order from the constructor:
                // timestamp, label, trigger, flags.
                return new Pair<>(context.createPayload(timestamp, label, trigger, flags), null);
            }
        };
    }
}
