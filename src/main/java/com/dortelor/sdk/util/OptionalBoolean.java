/*
 * Holds a Boolean that may be null, treating null as an absent value. get throws when absent and
 * getOrDefault substitutes a fallback. Equality and hashing compare the wrapped value, with null
 * matching only null.
 */
package com.dortelor.sdk.util;

import java.util.Locale;

public final class OptionalBoolean {

    private Boolean value;

    private OptionalBoolean(final Boolean b) {
        this.value = b;
    }

    public static OptionalBoolean of(Boolean b) {
        return new OptionalBoolean(b);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OptionalBoolean other = (OptionalBoolean) o;
        Boolean b = this.value;
        Boolean b2 = other.value;
        return b == null ? b2 == null : b.equals(b2);
    }

    @Override
    public final int hashCode() {
        Boolean b = this.value;
        // Empty instances hash to 0, so every empty instance agrees with equals.
        return b == null ? 0 : b.hashCode();
    }

    @Override
    public final String toString() {
        Locale locale = Locale.ENGLISH;
        Object[] objArr = new Object[1];
        objArr[0] = this.value;
        // An empty instance prints as "null", since %s formats a null argument that way.
        return String.format(locale, "%s", objArr);
    }

    public final boolean get() {
        Boolean b = this.value;
        if (b == null) {
            throw new IllegalStateException("Value not present");
        }
        return b.booleanValue();
    }

    public final boolean isPresent() {
        return this.value != null;
    }

    public final boolean getOrDefault(boolean b) {
        Boolean b2 = this.value;
        // For example, an empty instance with b = true returns true, and one holding false returns
        // false.
        return b2 == null ? b : b2.booleanValue();
    }
}
