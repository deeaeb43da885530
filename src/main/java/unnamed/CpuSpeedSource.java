/*
 * Adapts Joda-Time ReadableInstant objects, giving their millisecond value and resolving which
 * chronology applies, through one shared instance.
 */
package unnamed;

import org.joda.time.DateTimeUtils;

class CpuSpeedSource extends BaseConverter implements ElapsedTimer, ClassProvider {
	static final CpuSpeedSource INSTANCE = new CpuSpeedSource();

	protected CpuSpeedSource() {
	}

	@Override
	public long elapsed(Object obj, org.joda.time.Chronology chronology) {
		// The cast throws ClassCastException when obj is not a ReadableInstant, the type
		// getTargetClass reports.
		return ((org.joda.time.ReadableInstant) obj).getMillis();
	}

	@Override
	public Class<?> getTargetClass() {
		return org.joda.time.ReadableInstant.class;
	}

	@Override
	public org.joda.time.Chronology since(Object obj, org.joda.time.Chronology chronology) {
		// Without a given chronology, fall back to the instant's own one
		return chronology != null ? chronology : DateTimeUtils.getChronology(((org.joda.time.ReadableInstant) obj).getChronology());
	}
}
