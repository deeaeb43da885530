/*
 * Serializable present-or-absent container; the static factories return either a Present wrapping
 * a reference or the object from Absent.getInstance(), and callers read it through the abstract
 * accessors.
 */
package com.dortelor.sdk.util;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    Optional() {
    }

    public abstract boolean isPresent();

    public abstract T get();

    public abstract T orNull();

    public abstract boolean isAbsent();

    /**
     * Wraps the reference as given, with no null check, unlike fromNullable.
     */
    public static <T> Optional<T> of(T reference) {
        return new Present<>(reference);
    }

    /**
     * A null input yields the absent instance, and anything else yields a Present.
     */
    public static <T> Optional<T> fromNullable(T nullableReference) {
        return nullableReference == null
                ? Absent.getInstance()
                : new Present<>(nullableReference);
    }

    public static <T> Optional<T> absent() {
        return Absent.getInstance();
    }

}
