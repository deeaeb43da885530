/*
 * Stores elements in a growing list of fixed-size chunks whose storage is built and read only
 * through the subclass hooks createChunk, readAt and writeAt. Elements are only appended: keyTools
 * and addressLabel together form a cursor to the next free slot. Size, bounds checks, searches and
 * iteration all derive positions from that cursor. Insertion at an index, removal and list
 * iterators throw UnsupportedOperationException.
 */
package com.dortelor.sdk.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public abstract class ChunkedList<T> implements List<T> {

    private int chunkSize;
    /**
     * Index into vehiclesAdded of the chunk that receives the next element; it always names an
     * existing chunk.
     */
    private int keyTools;
    /**
     * Next free slot within chunk keyTools, kept in the range 0 to chunkSize - 1 between calls.
     */
    private int addressLabel;
    /**
     * Chunk objects from createChunk, in order; it holds keyTools + 1 entries.
     */
    ArrayList<Object> vehiclesAdded = new ArrayList<>();

    protected abstract void writeAt(Object o, int index, Object val);

    protected abstract T readAt(Object o, int index);

    protected abstract Object createChunk(int size);

    /**
     * Compared with the exact runtime class of a searched object in contains and indexOf, so
     * instances of subclasses are never found.
     */
    protected abstract Class elementType();

    public ChunkedList() {
        this(4096);
    }

    public ChunkedList(List<T> list) {
        this(list, 4096);
    }

    public ChunkedList(List<T> list, int chunkSize) {
        this(chunkSize);
        this.addAll(list);
    }

    /**
     * Allocates the first chunk at once so add and get can fetch chunk keyTools. chunkSize must be
     * positive because indexes are divided by it.
     */
    public ChunkedList(int chunkSize) {
        this.chunkSize = chunkSize;
        this.keyTools = 0;
        this.addressLabel = 0;
        addChunk();
    }

    private void addChunk() {
        this.vehiclesAdded.add(createChunk(chunkSize));
    }

    @Override
    public boolean add(T t) {
        writeAt(vehiclesAdded.get(this.keyTools), this.addressLabel, t);
        this.addressLabel++;
        // A full chunk triggers allocation of the next one right away, so the chunk at keyTools is
        // never full after add returns.
        if (this.addressLabel == chunkSize) {
            addChunk();
            this.addressLabel = 0;
            this.keyTools++;
        }
        return true;
    }

    @Override
    public void add(int index, T element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        // Returns true even when the collection is empty.
        for (T t : c) {
            add(t);
        }

        return true;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // Drops every chunk, then allocates a fresh one so that chunk keyTools still exists after
        // the reset.
        this.vehiclesAdded.clear();
        addChunk();
        this.keyTools = 0;
        this.addressLabel = 0;
    }

    @Override
    public boolean contains(Object o) {
        if (o.getClass() != elementType()) {
            return false;
        }

        T element;

        // Scans chunks in order and stops in the last chunk at addressLabel, so unwritten slots
        // are never read. Matches use identity (==), not equals.
        for (int outer = 0; outer <= this.keyTools; outer++) {
            for (int inner = 0; inner < this.chunkSize; inner++) {
                if (outer == this.keyTools && inner >= this.addressLabel) {
                    break;
                }

                element = readAt(vehiclesAdded.get(outer), inner);
                if (element == o) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public T get(int index) {
        // With chunkSize 4096, index 5000 maps to chunk 1, slot 904; that is valid only once size
        // exceeds 5000.
        int outer = index / chunkSize;
        int inner = index % chunkSize;

        // Rejects positions past the cursor, including slots in the last chunk at or beyond
        // addressLabel, which have not been written yet.
        if (outer > this.keyTools || (outer == this.keyTools && inner >= this.addressLabel)) {
            throw new IndexOutOfBoundsException(String.format(Locale.ENGLISH, "Index %d is out of bounds. List size is %d", index, size()));
        }

        return readAt(vehiclesAdded.get(outer), inner);
    }

    @Override
    public int indexOf(Object o) {
        if (o.getClass() != elementType()) {
            return -1;
        }

        T element;

        for (int outer = 0; outer <= this.keyTools; outer++) {
            for (int inner = 0; inner < this.chunkSize; inner++) {
                if (outer == this.keyTools && inner >= this.addressLabel) {
                    break;
                }

                element = readAt(vehiclesAdded.get(outer), inner);
                if (element == o) {
                    // Turns chunk and slot back into a flat index, the inverse of the split in
                    // get.
                    return (outer * chunkSize) + inner;
                }
            }
        }

        return -1;
    }

    @Override
    public boolean isEmpty() {
        // True exactly when the cursor is at chunk 0, slot 0.
        return this.keyTools == 0 && this.addressLabel == 0;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index = 0;
            int outerIndex = 0;

            private boolean isExhausted() {
                // Reads the list's cursor live, so elements appended during iteration are also
                // visited.
                return this.outerIndex == keyTools && this.index == addressLabel;
            }

            @Override
            public final boolean hasNext() {
                return !isExhausted();
            }

            @Override
            public final T next() {
                if (isExhausted()) {
                    return null;
                }

                T val = readAt(vehiclesAdded.get(this.outerIndex), this.index);
                this.index++;

                // Moves to slot 0 of the next chunk once the current chunk has been read to its
                // end.
                if (this.index == chunkSize && this.outerIndex < keyTools) {
                    this.index = 0;
                    this.outerIndex++;
                }
                return val;
            }
        };
    }

    @Override
    public int lastIndexOf(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator<T> listIterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public T remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public T set(int index, T element) {
        // Uses the same split and bounds check as get, so set can only replace existing elements
        // and never grows the list.
        int outer = index / chunkSize;
        int inner = index % chunkSize;

        if (outer > this.keyTools || (outer == this.keyTools && inner >= this.addressLabel)) {
            throw new IndexOutOfBoundsException(String.format(Locale.ENGLISH, "Index %d is out of bounds. List size is %d", index, size()));
        }

        // Reads the old value before overwriting it so it can be returned.
        T val = readAt(vehiclesAdded.get(outer), inner);
        writeAt(vehiclesAdded.get(outer), inner, element);

        return val;
    }

    @Override
    public int size() {
        // Every chunk before keyTools is full and adds chunkSize. For example, keyTools 2,
        // addressLabel 10 and chunkSize 4096 give 8202.
        return (this.keyTools * chunkSize) + this.addressLabel;
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] toArray() {
        // Copies elements in list order into an array sized by size(), using the same stop rule as
        // contains.
        Object[] result = new Object[size()];
        int counter = 0;
        for (int outer = 0; outer <= this.keyTools; outer++) {
            for (int inner = 0; inner < this.chunkSize; inner++) {
                if (outer == this.keyTools && inner >= this.addressLabel) {
                    break;
                }

                result[counter++] = readAt(vehiclesAdded.get(outer), inner);
            }
        }

        return result;
    }

    @Override
    public <T> T[] toArray(T[] a) {
        throw new UnsupportedOperationException();
    }
}
