package com.dortelor.sdk.events;

import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;

import unnamed.Event;

/**
 * Receives the stored Thrift events of the classes it is subscribed to (the member set in the
 * event's envelope), on its own scheduler's thread, with the event's ingestion and event times and
 * its correlation id.
 */
public abstract class BaseRecordHandler {

    private final Scheduler scheduler;
    private final String name;

    protected BaseRecordHandler(Scheduler scheduler, String name) {
        this.scheduler = scheduler;
        this.name = name;
    }

    protected abstract void handleEvent(Object record, long ingestionTime, long eventTime, Optional<Integer> correlationId);

    final void deliver(final Object record, final Event event) {
        scheduler.post(new Runnable() {
            @Override
            public void run() {
                handleEvent(record,
                        event.ingestionTime != null ? event.ingestionTime : 0L,
                        event.eventTime != null ? event.eventTime : 0L,
                        Optional.fromNullable(event.correlationId));
            }
        });
    }

    public final String getName() {
        return name;
    }
}
