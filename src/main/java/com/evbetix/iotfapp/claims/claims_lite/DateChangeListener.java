/*
 * Receives a picked date, with either a numeric month or a month name.
 */
package com.evbetix.iotfapp.claims.claims_lite;

public interface DateChangeListener {

    void onDateChanged(int year, int month, int day);

    void onDateChangedWithMonthName(int year, String month, int day);
}
