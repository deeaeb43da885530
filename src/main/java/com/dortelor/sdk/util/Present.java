/*
 * Carries a held value for Optional: isPresent is always true, isAbsent always false, get and
 * orNull both return the stored reference, and equality and hashing defer to that reference.
 */
package com.dortelor.sdk.util;

final class Present<T> extends Optional<T> {
    private static final long serialVersionUID = 0L;
    private final T reference;

    Present(T reference) {
        this.reference = reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final T get() {
        return this.reference;
    }

    @Override
    public final T orNull() {
        return this.reference;
    }

    @Override
    public final boolean isAbsent() {
        return false;
    }

    @Override
    public final boolean equals(Object object) {
        // Only another Present can be equal, so a Present never equals an absent Optional.
        if (object instanceof Present) {
            Present<?> other = (Present<?>) object;
            return this.reference.equals(other.reference);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to the reference's hash, so Presents holding equal references hash
        // alike.
        return 1502476572 + this.reference.hashCode();
    }

    @Override
    public final String toString() {
        // A Present wrapping the string x prints as Optional.of(x).
        return "Optional.of(" + this.reference + ")";
    }
}
