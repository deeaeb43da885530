/*
 * Yields exactly one value, which the subclass's computeValue produces on the first next call.
 */
package com.dortelor.sdk.util;

import java.util.Iterator;

/**
 * An iterator that returns just one value.
 */

public abstract class SingleValueIterator<T> implements Iterator<T> {

    private int consumed = 0;

    @Override
    public boolean hasNext() {
        return consumed == 0;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            return null;
        }

        // The counter rises before computeValue runs, so hasNext is false even if computeValue
        // throws.
        consumed++;
        return computeValue();
    }

    protected abstract T computeValue();
}
