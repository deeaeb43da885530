/*
 * Works like LocationPayloadBuilderBase but also passes Headers3 and keyTools to
 * context.buildPayload, and yields the resulting Pair, with a null PairValue, from a
 * LazyIterator's computeNext.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.location.Location;
import android.util.Pair;

import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.LazyIterator;

import java.util.Iterator;

import unnamed.WifiInfo2;

public final class LocationPayloadBuilder extends AbstractPairSource {

    private final PayloadContext context;
    private final Location location;
    private final String label;
    private final long Headers3;
    private final WifiInfo2 keyTools;

    /**
     * Keeps all five arguments unchecked; context, location and label play the same roles as in
     * LocationPayloadBuilderBase.
     */
    public LocationPayloadBuilder(final PayloadContext context, final Location location, final String label, final long Headers3, final WifiInfo2 keyTools) {

        this.context = context;
        this.location = location;
        this.label = label;
        this.Headers3 = Headers3;
        this.keyTools = keyTools;
    }

    @Override
    public final Iterator<Pair<Payload, PairValue>> iterator() {
        return new LazyIterator() {
            @Override
            protected final Object computeNext() {
                // Each computeNext call builds a new payload from the final fields.
                return new Pair<>(context.buildPayload(location, label, Headers3, keyTools), null);
            }
        };
    }

}
