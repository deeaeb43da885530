/*
 * Returns the first argument when non-null, otherwise the fallback, which may be null.
 */
package com.dortelor.sdk.util;

public final class Coalescer {
    public static <T> T coalesce(final T present, final T absent) {
        if (present != null) {
            return present;
        }
        return absent;
    }
}
