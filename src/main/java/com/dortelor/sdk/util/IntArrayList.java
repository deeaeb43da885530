/*
 * Stores int values for ChunkedList by supplying its element hooks: chunks are created as
 * primitive int arrays, elements are unboxed on write and boxed as Integer on read.
 */
package com.dortelor.sdk.util;

import java.util.List;

/**
 * List of int values backed by an int array.
 */
public final class IntArrayList
        extends ChunkedList<Integer> {

    public IntArrayList() {
    }

    public IntArrayList(List original) {
        super(original);
    }

    public IntArrayList(int capacity) {
        super(capacity);
    }

    public IntArrayList(List original, int extraCapacityHint) {
        super(original, extraCapacityHint);
    }

    @Override
    protected final Object createChunk(int size) {
        return new int[size];
    }

    /**
     * The cast unboxes the value, so a null throws NullPointerException and a non-Integer throws
     * ClassCastException before the slot changes.
     */
    @Override
    protected final void writeAt(Object array, int index, Object value) {
        ((int[]) array)[index] = ((int) value);
    }

    @Override
    protected final Class elementType() {
        return Integer.class;
    }

    @Override
    protected final Integer readAt(Object array, int index) {
        return ((int[]) array)[index];
    }
}
