package com.dortelor.sdk.payload.creation;

import com.dortelor.sdk.util.ItemFilter;

import unnamed.Event;

/**
 * Accepts {@link Event} items up to a given sequence whose provider has type 2 and whose
 * timestamp matches the given one.
 */
final class EventRangeFilter implements ItemFilter {
    final long maxSequence;
    final long timestamp;

    EventRangeFilter(long maxSequence, long timestamp) {
        this.maxSequence = maxSequence;
        this.timestamp = timestamp;
    }

    /**
     * Matches an event of provider type 2 inside the sequence range, by the provider's location
     * timestamp or by the event time.
     */
    @Override
    public final boolean accept(Object o) {
        Event event = (Event) o;
        // Inclusive bound: a sequence equal to maxSequence passes. The null checks must precede
        // the type and timestamp reads, since short-circuiting is what avoids a
        // NullPointerException.
        if (event.sequence > maxSequence || event.payload.provider == null ||
            event.payload.provider.type.byteValue() != 2 || event.payload.provider.location == null) {
            return false;
        }
        // Either timestamp matching is enough, so an event can match by time alone.
        return event.payload.provider.location.timestamp.longValue() == timestamp ||
            event.eventTime.longValue() == timestamp;
    }
}
