/*
 * Static stream helpers: copy pumps bytes through a 4096-byte buffer until read returns -1 and
 * reports the count, copyFile applies it to two files and closes the output before the input, and
 * closeQuietly closes while swallowing IOException.
 */
package com.dortelor.sdk.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {

    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buf = new byte[4096];
        long total = 0;
        while (true) {
            // A read may fill only part of the buffer, so only the first n bytes are written; if
            // reads fill the buffer, 10000 bytes arrive as 4096, 4096 and 1808.
            int n = inputStream.read(buf);
            if (n == -1) {
                break;
            }
            outputStream.write(buf, 0, n);
            total += n;
        }
        return total;
    }

    /**
     * Copies a file over the target, replacing what was there.
     */
    public static void copyFile(File from, File to) throws IOException {
        InputStream in = new FileInputStream(from);
        try {
            // Opening the output truncates an existing file; if opening throws, the outer finally
            // still closes the input.
            OutputStream out = new FileOutputStream(to);
            try {
                copy(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

}
