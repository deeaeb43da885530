/*
 * Abstract call event that forwards its worker thread and string to CallEvent; subclasses must
 * implement dispatch.
 */
package com.dortelor.sdk.events;

import com.dortelor.sdk.util.WorkerThread;

public abstract class AbstractCallEvent extends CallEventList.CallEvent {
    public AbstractCallEvent(WorkerThread workerThread, String s) {
        super(workerThread, s);
    }

    public abstract void dispatch(EventPayload payload);
}
