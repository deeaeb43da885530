/*
 * Supplies payload/value pairs by handing out an iterator whose computeValue asks the stored
 * context to create a Payload from the name, time and type captured at construction.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.SingleValueIterator;

import java.util.Iterator;

public class PayloadPairSource extends AbstractPairSource {

    private final String name;
    private final PayloadContext context;
    private final long time;
    private final byte type;

    public PayloadPairSource(PayloadContext context, String name, long time, byte type) {
        this.context = context;
        this.name = name;
        this.time = time;
        this.type = type;
    }

    @Override
    public final Iterator<Pair<Payload, PairValue>> iterator() {
        return new SingleValueIterator<Pair<Payload, PairValue>>() {
            @Override
            protected final Pair<Payload, PairValue> computeValue() {
                // Only the Payload half is filled; the PairValue half is null here, so consumers
                // of these pairs must accept a missing value.
                return new Pair<>(context.createPayload(time, name, type), null);
            }
        };
    }
}
