/*
 * Supplies default converter behaviour: toString reports the target class name or "null", elapsed
 * returns the current clock time, and since resolves the given chronology through DateTimeUtils.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;

public abstract class BaseConverter implements ElapsedTimer {
    protected BaseConverter() {}

    @Override
    public String toString() {
        return "Converter[" + (getTargetClass() == null ? "null" : getTargetClass().getName()) + "]";
    }

    // Defaults to the current time.
    public long elapsed(Object instant, Chronology spec) {
        return DateTimeUtils.currentTimeMillis();
    }

    public Chronology since(Object instant, Chronology specIn) {
        return DateTimeUtils.getChronology(specIn);
    }
}
