/*
 * Wraps one payload, built by the context from the stored id and time window, as the content of a
 * pair source, paired with no value. The constructor only stores its arguments, and
 * context.createPayload is called only from the iterator's computeValue.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.SingleValueIterator;

import java.util.Iterator;

public class LocationPairSource extends AbstractPairSource {

    private final PayloadContext context;
    private final String id;
    private final long startTime;
    private final long endTime;

    public LocationPairSource(PayloadContext context, String id, long startTime, long endTime) {
        this.context = context;
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Iterator<Pair<Payload, PairValue>> iterator() {
        return new SingleValueIterator<Pair<Payload, PairValue>>() {
            @Override
            protected final Pair<Payload, PairValue> computeValue() {
                // The second element of the pair is null, so code reading these pairs must handle
                // a missing value.
                return new Pair<>(context.createPayload(id, startTime, endTime), null);
            }
        };
    }
}
