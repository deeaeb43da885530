/*
 * Wraps a PayloadContext, a Location and a label so that iterating produces a Pair whose payload
 * comes from context.buildBasicPayload and whose PairValue is null.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.location.Location;
import android.util.Pair;

import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.SingleValueIterator;

import java.util.Iterator;

public class LocationPayloadBuilderBase extends AbstractPairSource {

    private final PayloadContext context;
    private final Location location;
    private final String label;

    /**
     * Stores the three arguments as given, with no null checks; the payload is built inside
     * computeValue, not here in the constructor.
     */
    public LocationPayloadBuilderBase(final PayloadContext context, final Location location, final String label) {

        this.context = context;
        this.location = location;
        this.label = label;
    }

    @Override
    public final Iterator<Pair<Payload, PairValue>> iterator() {
        return new SingleValueIterator<Pair<Payload, PairValue>>() {
            @Override
            protected final Pair<Payload, PairValue> computeValue() {
                return new Pair<>(context.buildBasicPayload(location, label), null);
            }
        };
    }

}
