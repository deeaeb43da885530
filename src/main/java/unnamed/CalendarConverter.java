/*
 * Converts a java.util.Calendar into Joda-Time values. The instant is read from the calendar's own
 * time in epoch milliseconds. The chronology is picked from the calendar's class and, for a
 * GregorianCalendar, from its Julian-to-Gregorian cutover. since returns a supplied chronology
 * unchanged and derives one from the calendar's zone only when none is given.
 */
package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.BuddhistChronology;
import org.joda.time.chrono.GJChronology;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.JulianChronology;

final class CalendarConverter extends BaseConverter implements ElapsedTimer, ClassProvider {
  static final CalendarConverter INSTANCE = new CalendarConverter();

  protected CalendarConverter() {
  }

  @Override
  public long elapsed(Object object, Chronology chrono) {
    // The object must be a Calendar or the cast throws ClassCastException; chrono plays no part in
    // the result.
    return ((Calendar)object).getTime().getTime();
  }

  public Chronology toChronology(Object object, DateTimeZone zone) {
    // Matched by class-name suffix, so a class named BuddhistCalendar in any package selects the
    // Buddhist chronology.
    if (object.getClass().getName().endsWith(".BuddhistCalendar")) {
      return BuddhistChronology.getInstance(zone);
    } else if (object instanceof GregorianCalendar) {
      long cutoverMillis = ((GregorianCalendar)object).getGregorianChange().getTime();
      // A cutover at the very start means pure Gregorian, at the very end pure Julian
      if (cutoverMillis == Long.MIN_VALUE) {
        return GregorianChronology.getInstance(zone);
      } else if (cutoverMillis == Long.MAX_VALUE) {
        return JulianChronology.getInstance(zone);
      } else {
        // Any other cutover gives a hybrid that switches at that instant; 4 is passed as the
        // minimum days in the first week.
        return GJChronology.getInstance(zone, cutoverMillis, 4);
      }
    } else {
      // Any other Calendar type falls back to ISO.
      return ISOChronology.getInstance(zone);
    }
  }

  @Override
  public Class<?> getTargetClass() {
    return Calendar.class;
  }

  @Override
  public Chronology since(Object object, Chronology chrono) {
    if (chrono != null) {
      return chrono;
    } else {
      Calendar calendar = (Calendar)object;

      DateTimeZone zone;
      try {
        zone = DateTimeZone.forTimeZone(calendar.getTimeZone());
      } catch (IllegalArgumentException e) {
        // Fall back to the default zone when the calendar's zone is not recognised
        zone = DateTimeZone.getDefault();
      }

      return toChronology(calendar, zone);
    }
  }
}
