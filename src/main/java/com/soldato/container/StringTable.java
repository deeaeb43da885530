package com.soldato.container;

/**
 * Separator around the values that Snapshot.toString prints.
 */
public class StringTable {
    public static final String part = "";
}
