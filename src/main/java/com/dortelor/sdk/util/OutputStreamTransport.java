/*
 * Adapts an OutputStream into a write-only Thrifty transport: write, flush and close pass straight
 * to the wrapped stream, and read always throws.
 */
package com.dortelor.sdk.util;

import java.io.IOException;
import java.io.OutputStream;

import com.microsoft.thrifty.transport.Transport;

/**
 * Minimalist write-only {@link Transport} implementation that adapts an
 * {@link OutputStream}.
 */
public final class OutputStreamTransport extends Transport {

    private final OutputStream stream;

    public OutputStreamTransport(OutputStream os) {
        this.stream = os;
    }

    /**
     * Closing the transport also closes the wrapped stream, so nothing can be written afterwards.
     */
    @Override
    public final void close() throws IOException {
        this.stream.close();
    }

    /**
     * Any read throws UnsupportedOperationException, so this transport suits serializing only.
     */
    @Override
    public final int read(byte[] buf, int off, int len) {
        throw new UnsupportedOperationException(
                "OutputStreamTransport can only be written to, not read from.");
    }

    @Override
    public final void write(byte[] buf, int off, int len) throws IOException {
        this.stream.write(buf, off, len);
    }

    @Override
    public final void flush() throws IOException {
        this.stream.flush();
    }
}
