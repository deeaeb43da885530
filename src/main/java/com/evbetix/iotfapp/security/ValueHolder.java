/*
 * Wraps one callback result; metadata has no setter and stays null, so getMetadata always returns
 * null.
 */
package com.evbetix.iotfapp.security;

public class ValueHolder<T> {

    private Metadata metadata = null;
    private T value = null;

    public ValueHolder(T value) {
        this.value = value;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public T getValue() {
        return value;
    }


}
