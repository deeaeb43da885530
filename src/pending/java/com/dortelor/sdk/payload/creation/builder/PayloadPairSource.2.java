package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.PayloadIteratorBase;

import java.util.Iterator;

public class PayloadPairSource extends AbstractPairSource {

    private final PayloadContext context;
    private final String id;
    private final long startTime;
    private final long endTime;

    public PayloadPairSource(PayloadContext context, String id, long startTime, long endTime) {
        this.context = context;
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final Iterator<Pair<Payload, PayloadBase>> iterator() {
        return new PayloadIteratorBase() {
            @Override
            protected final Object computeNext() {
                // Each call builds a fresh payload from the same id and time range. The second
                // element is always null, so these pairs never carry a PayloadBase.
                return new Pair<>(context.createPayload(id, startTime, endTime), null);
            }
        };
    }
}
