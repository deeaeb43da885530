package com.dortelor.sdk.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Decorates an output stream with a counter. Number of bytes written is counted. The
 * total number of written bytes is accessible via {@link #getBytesWritten()}.
 */
public final class CountingOutputStream extends OutputStream {

    private OutputStream delegate;
    private long bytesWritten = 0;

    public CountingOutputStream(OutputStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public final void write(int oneByte) throws IOException {
        // The delegate writes first, so a write that throws leaves the count unchanged.
        this.delegate.write(oneByte);
        // OutputStream writes only the low eight bits, so any int counts as one byte.
        bytesWritten += 1;
    }

    /**
     * Returns the total number of written bytes.
     *
     * @return bytes written.
     */
    public final long getBytesWritten() {
        return this.bytesWritten;
    }

    @Override
    public final void write(byte[] b) throws IOException {
        this.delegate.write(b);
        bytesWritten += b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        this.delegate.write(b, off, len);
        // Only the slice counts. Writing 3 bytes from offset 2 of a 10-byte array adds 3.
        bytesWritten += len;
    }
}
