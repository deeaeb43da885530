package com.dortelor.sdk.util;

import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.Transport;

/**
 * Wraps another transport with fixed size parameters.
 */
public final class BoundedTransport extends BinaryProtocol {
    public BoundedTransport(Transport underlying) {
        // Both limits are fixed here, so callers cannot choose other values.
        // A string of at most 1000000 bytes, a container of at most 5000000 elements.
        super(underlying, 1000000, 5000000);
    }
}
