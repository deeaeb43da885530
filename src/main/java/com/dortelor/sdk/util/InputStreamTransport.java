/*
 * Adapts an InputStream to the Thrifty Transport interface so a protocol can decode from it. Reads
 * and close pass straight to the stream, while writes always fail.
 */
package com.dortelor.sdk.util;

import java.io.IOException;
import java.io.InputStream;

import com.microsoft.thrifty.transport.Transport;

/**
 * Read-only transport which wraps an InputStream
 */
public final class InputStreamTransport extends Transport {
    private final InputStream stream;

    public InputStreamTransport(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() throws IOException {
        stream.close();
    }

    @Override
    public final void write(byte[] buf, int off, int len) {
        throw new UnsupportedOperationException("InputStreamTransport can only be read from, not written to.");
    }

    @Override
    public final int read(byte[] buf, int off, int len) throws IOException {
        // Returns the stream's count, which may be fewer than len, or -1 at end of stream.
        return stream.read(buf, off, len);
    }

    // Nothing is buffered, so there is nothing to flush.
    @Override
    public final void flush() {
    }
}
