package com.evbetix.iotfapp.utils;

/**
 * Receives the date chosen in a DatePickerFragment.
 */
public interface DateSetter {

    /**
     * The month is 1-based, e.g. 3 for March; 0, 0, 0 when the picker was cancelled.
     */
    void setDate(int year, int month, int day);
}
