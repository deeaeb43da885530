/*
 * Handles an SDK-started event by running the subclass's prepare step, then its dispatch step only
 * when the shared call event list still reports pending events.
 */
package com.dortelor.sdk.events;

import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;

import unnamed.SdkStartedEvent;

public abstract class SdkStartedEventProcessor extends BaseRecordHandler {

    private CallEventList eventList;

    public SdkStartedEventProcessor(Scheduler sequenceExecutor, String sourceId, CallEventList eventList) {
        super(sequenceExecutor, sourceId);
        this.eventList = eventList;
    }

    protected abstract void dispatch();

    protected abstract void prepare();

    @Override
    public final void handleEvent(Object event, long timestampElapsedRealtime, long timestampUtcMillis, Optional optional) {
        SdkStartedEvent sdkStartedEvent = (SdkStartedEvent) event;
        prepare();
        // The check runs after prepare, so any events prepare adds or clears decide whether
        // dispatch runs.
        if (eventList.hasPendingEvents()) {
            dispatch();
        }
    }

}
