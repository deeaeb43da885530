package com.soldato.container;

/**
 * Separator around the values that StateHolder.toString prints.
 */
public class Padding {
    public static final String TEXT = "";
}
