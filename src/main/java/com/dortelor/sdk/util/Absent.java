/*
 * Provides one shared empty Optional: getInstance casts that single instance to any requested
 * type, and readResolve returns it again after deserialization, so equality by identity holds for
 * every absent value, including deserialized ones.
 */
package com.dortelor.sdk.util;

@SuppressWarnings("unchecked") // the shared instance holds no value, so the cast fits any T
final class Absent<T> extends Optional<T> {

    private static final long serialVersionUID = 0L;

    static final Absent<Object> INSTANCE = new Absent<>();

    private Absent() {
    }

    static <T> Optional<T> getInstance() {
        return (Optional<T>) INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final boolean isAbsent() {
        return true;
    }

    @Override
    public final boolean isPresent() {
        return false;
    }

    @Override
    public final T get() {
        // Reading the value of an absent Optional is an error, while orNull gives callers a
        // null-returning alternative.
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public final T orNull() {
        return null;
    }

    @Override
    public final boolean equals(Object object) {
        return object == this;
    }

    @Override
    public final int hashCode() {
        return 0x598df91c;
    }

    @Override
    public final String toString() {
        return "Optional.absent()";
    }

}
