/*
 * Turns one metadata event into at most one payload and value pair, exposed through a
 * SingleValueIterator. When the iterator's value is computed, the event's action code is mapped to
 * a DataAction, and the PayloadContext builds the payload from the stored timestamp and the
 * event's metadata.
 */
package com.dortelor.sdk.payload.creation.builder;

import android.util.Pair;

import com.dortelor.core.model.thrift.DataAction;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.util.SingleValueIterator;

import java.util.Iterator;

import unnamed.MetadataEvent;

/**
 * Yields a payload built from the supplied metadata event when its action is an add or a remove.
 */
public final class GeofenceHandler extends AbstractPairSource {
    private final PayloadContext context;
    private final long timestamp;
    private final MetadataEvent event;

    /**
     * The arguments are only stored here; the payload is not built until computeValue runs.
     */
    public GeofenceHandler(PayloadContext context, long timestamp, MetadataEvent event) {
        this.timestamp = timestamp;
        this.event = event;
        this.context = context;
    }

    @Override
    public final Iterator<Pair<Payload, PairValue>> iterator() {
        return new SingleValueIterator<Pair<Payload, PairValue>>() {

            @Override
            protected final Pair<Payload, PairValue> computeValue() {
                DataAction dataAction;
                // 1 maps to an add, 2 to a remove; anything else yields no payload
                switch (event.action) {
                    case 1:
                        dataAction = DataAction.ADD;
                        break;
                    case 2:
                        dataAction = DataAction.REMOVE;
                        break;
                    default:
                        // A null action makes the check below return early; for example, action 3
                        // produces no pair.
                        dataAction = null;
                }
                if (dataAction == null) {
                    return null;
                }
                return new Pair<Payload, PairValue>(context.createPayload(timestamp, event.metadata, dataAction), null);
            }
        };
    }
}
