/*
 * Mirrors PairSource without a type code: the stored context, time and text go to
 * PayloadContext.createPayload rather than buildPayload. The payload is paired with a null
 * PairValue, so consumers must not assume the second element is present.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadContext;

import java.util.Iterator;

public final class PairSourceSimple extends AbstractPairSource {
    private final PayloadContext payloadContext;
    private final long timestamp;
    private final String label;

    public PairSourceSimple(PayloadContext context,
                        long time,
                        String text) {
        payloadContext = context;
        timestamp = time;
        label = text;
    }

    @Override
    public final Iterator<Pair<Payload, PairValue>> iterator() {
        return new com.dortelor.sdk.util.SingleValueIterator<Pair<Payload, PairValue>>() {
            // Single pair: the created payload, without extras.
            @Override
            protected final Pair<Payload, PairValue> computeValue() {
                // The fields are final and set once, so every iterator from this source passes
                // identical arguments.
                return new Pair<>(payloadContext.createPayload(timestamp, label), null);
            }
        };
    }
}
