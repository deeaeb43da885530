/*
 * Abstract task type that passes its dispatcher and initiator straight to TaskBase and leaves
 * delayed dispatch of a T to subclasses.
 */
package com.dortelor.sdk.events;

import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.EventDispatcher;

public abstract class TimedTask<T> extends TaskBase {

    public TimedTask(EventDispatcher eventDispatcher, String initiator) {
        super(eventDispatcher, initiator);
    }

    protected abstract void dispatchDelayed(T t, long nowTimestamp, long delay, Optional<Integer> useConnectivityOptional);
}
