package com.evbetix.iotfapp.utils;

/**
 * Receives the time chosen in a TimePickerFragment.
 */
public interface TimeSetCallback {

    /**
     * 25:61 when the picker was cancelled.
     */
    void setTime(int hourOfDay, int minute);
}
