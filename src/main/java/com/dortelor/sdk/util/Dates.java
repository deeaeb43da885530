/*
 * Static helpers for day arithmetic, the current time, UTC offset and date text. ISO 8601 text
 * uses a colon in the zone offset, which IsoDateFormat adds when formatting and removes before
 * parsing. Every call creates its own formatter, so none is shared between calls, and parse
 * failures return null rather than throwing.
 */
package com.dortelor.sdk.util;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.ServiceLocator;

public final class Dates {

    /**
     * Returns the offset of the default time zone from UTC at the current time, in minutes.
     */
    public static int utcOffsetMinutes(Clock timeSource) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Clock.now());
        // The zone and daylight offsets are in milliseconds and are summed before dividing, e.g.
        // 3600000 + 3600000 = 7200000 ms, which gives 120 minutes.
        return (calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / (60 * 1000);
    }

    /**
     * Adds the specified (signed) amount of days to a given date.
     */
    public static Date addDays(Date date, int days) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }

    public static Date startOfDay() {
        // The calendar starts at the current instant in the default time zone, so zeroing the time
        // fields gives that zone's most recent midnight.
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * ISO 8601 Date format.
     */
    public static String formatIsoDate(Date date) {
        return new IsoDateFormat().format(date.getTime());
    }

    /**
     * See {@link #formatIsoDate(Date)}.
     */
    public static String formatIsoMillis(long ms) {
        return new IsoDateFormat().format(ms);
    }

    public static Date parseIsoDate(String date) {
        try {
            if (date.endsWith("Z")) {
                // A trailing "Z" becomes "+00:00" so that it has the colon form that
                // IsoDateFormat.parse strips down to "+0000", which the Z pattern letter accepts.
                date = date.substring(0, date.length() - 1) + "+00:00";
            }
            return new IsoDateFormat().parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date currentTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Clock.now());
        return cal.getTime();
    }

    public static Date parseWithPattern(String date, String pattern) {
        try {
            // The pattern must match the whole leading text; a ParseException yields null, and the
            // caller must check for it.
            return new SimpleDateFormat(pattern, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatWithPattern(long date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(date));
    }

    private static class IsoDateFormat extends SimpleDateFormat {

        public IsoDateFormat() {
            super("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        }

        @Override
        public StringBuffer format(Date date, StringBuffer sb, FieldPosition fp) {
            sb = super.format(date, sb, fp);
            // The Z pattern gives offsets such as "+0100"; inserting before the last two
            // characters turns that into "+01:00".
            sb.insert(sb.length() - 2, ":");
            return sb;
        }

        @Override
        public Date parse(String text, ParsePosition pos) {
            // Removes the character three from the end, the colon in "+01:00", leaving "+0100";
            // text of three characters or fewer is passed through unchanged.
            if (text.length() > 3) {
                text = text.substring(0, text.length() - 3) + text.substring(text.length() - 2);
            }
            return super.parse(text, pos);
        }
    }
}
