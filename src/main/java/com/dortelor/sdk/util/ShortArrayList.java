/*
 * Stores Short elements for ChunkedList in primitive short arrays. createChunk allocates each
 * array, writeAt unboxes a value into a slot, and readAt boxes a slot back into a Short.
 */
package com.dortelor.sdk.util;

import java.util.List;

/**
 * A list whose {@link Short} elements are stored in a primitive short array.
 */

public final class ShortArrayList extends ChunkedList<Short> {

    @Override
    protected final Object createChunk(int size) {
        return new short[size];
    }

    @Override
    protected final void writeAt(Object array, int index, Object value) {
        short[] shortArray = (short[]) array;
        // The cast and unboxing mean that a null value throws NullPointerException and a non-Short
        // value throws ClassCastException.
        shortArray[index] = (Short) value;
    }

    @Override
    protected final Class elementType() {
        return Short.class;
    }

    @Override
    protected final Short readAt(Object array, int index) {
        return ((short[]) array)[index];
    }

    public ShortArrayList() {
        super();
    }

    public ShortArrayList(List list) {
        super(list);
    }

    public ShortArrayList(List list, int sharedArraySize) {
        super(list, sharedArraySize);
    }

    public ShortArrayList(int sharedArraySize) {
        super(sharedArraySize);
    }
}
