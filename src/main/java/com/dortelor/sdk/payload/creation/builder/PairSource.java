/*
 * Adapts a single payload request to the AbstractPairSource iterator contract. The constructor
 * stores the context, time, text and byte code unchanged. The iterator later passes them to
 * PayloadContext.buildPayload and pairs the result with a null PairValue.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadContext;

import java.util.Iterator;

public final class PairSource extends AbstractPairSource {
    private final PayloadContext payloadContext;
    private final long timestamp;
    private final String label;
    private final byte typeCode;

    public PairSource(PayloadContext context,
                        long time,
                        String text,
                        byte code) {
        payloadContext = context;
        timestamp = time;
        label = text;
        typeCode = code;
    }

    @Override
    public final Iterator<Pair<Payload, PairValue>> iterator() {
        // Each call returns a new iterator object, and all of them read the same final fields;
        // consumers must expect a null second element.
        return new com.dortelor.sdk.util.SingleValueIterator<Pair<Payload, PairValue>>() {
            // Single pair: the built payload, without extras.
            @Override
            protected final Pair<Payload, PairValue> computeValue() {
                return new Pair<>(payloadContext.buildPayload(timestamp, label, typeCode), null);
            }
        };
    }
}
