package com.dortelor.sdk.util;

/**
 * Filters items. If item is allowed, returns true, otherwise false.
 */
public interface ItemFilter<T> {

    /**
     * Should the item be accepted by the filter.
     *
     * @param item item to check
     * @return true if the item is accepted by the filter
     */
    boolean accept(T item);
}
