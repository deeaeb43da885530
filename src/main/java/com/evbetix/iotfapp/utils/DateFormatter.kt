/*
 * Turns day, month and year numbers or ISO date-time strings into display text with Joda-Time, in
 * the default time zone and locale, and the methods share only the reused HH:mm formatter.
 */
package com.evbetix.iotfapp.utils

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class DateFormatter {
    /**
     * Joda formatters are immutable, so this one instance serves both hour-minute methods.
     */
    private val hourMinPattern: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")
    fun formatMediumDate(day: Int, month: Int, year: Int): String {
        // Month is 1-based and the result is local midnight; out-of-range values throw instead of
        // rolling over.
        val formatter = DateTime(year, month, day, 0, 0).toString(DateTimeFormat.mediumDate())
        return formatter
    }

    fun formatFullDate(day: Int, month: Int, year: Int): String {
        val formatter = DateTime(year, month, day, 0, 0).toString(DateTimeFormat.fullDate())
        return formatter
    }

    fun formatMediumDateFromString(date: String): String {
        val formatter = DateTime.parse(date).toString(DateTimeFormat.longDate())
        return formatter
    }

    /**
     * The time two hours ahead of UTC (South African time).
     */
    fun formatHourMinuteOfString(utcDateTimeString: String?): String {
        // A null string gives the current time, and the two hours are added to the instant before
        // printing in the default zone.
        val dateTime = DateTime(utcDateTimeString).plusHours(2)
        return hourMinPattern.print(dateTime)
    }

    fun formatMediumDateOfString(utcDateTime: String?): String =
        DateTime.parse(utcDateTime).toString(DateTimeFormat.mediumDate())

    fun formatHourMinuteOf(utcDateTime: String?): String =
        hourMinPattern.print(DateTime(utcDateTime))

    fun formatPattern(day: Int, month: Int, year: Int): String {
        return DateTime(year, month, day, 0, 0).toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
    }

    fun parseMillis(date: String): Long {
        return DateTime.parse(date).millis
    }

    fun formatMediumDateTimeOfString(date: String): String =
        DateTime.parse(date.replace(" ", "T")).toString(DateTimeFormat.mediumDateTime())

    fun formatShortDayOfWeek(isoTime: String?): String {
        val dateTime = DateTime(isoTime)
        val dayOfWeek = dateTime.dayOfWeek()
        return dayOfWeek.asShortText
    }
}
