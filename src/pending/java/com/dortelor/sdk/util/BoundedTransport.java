package com.dortelor.sdk.util;

import unnamed.Transport;
import unnamed.TransportWrapper;

/**
 * Wraps another transport with fixed size parameters.
 */
public final class BoundedTransport extends TransportWrapper {
    public BoundedTransport(Transport underlying) {
        // Both limits are fixed here, so callers cannot choose other values.
        super(underlying, 1000000, 5000000);
    }
}
