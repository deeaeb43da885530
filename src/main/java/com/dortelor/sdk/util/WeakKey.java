/*
 * Holds its referent weakly while equality and hashing follow the referent, so keys wrapping equal
 * objects match as long as both referents are still reachable.
 */
package com.dortelor.sdk.util;

import java.lang.ref.WeakReference;

public final class WeakKey<T> extends WeakReference<T> {
    public WeakKey(T referent) {
        super(referent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof WeakKey<?>)) {
            return false;
        }
        WeakReference<?> other = (WeakReference<?>) obj;
        // Once either referent is cleared, the keys compare unequal, even a key compared with
        // itself.
        if (this.get() != null && other.get() != null) {
            return this.get().equals(other.get());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // After clearing, the hash falls back to identity hashing, so a key's hash changes at that
        // point.
        if (this.get() == null) {
            return super.hashCode();
        }
        return this.get().hashCode();
    }
}
