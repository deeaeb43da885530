package com.dortelor.sdk.events;

import com.dortelor.sdk.processguard.Guard;

/**
 * Hands the completion to the dispatcher while the event bus is running, then releases the guard.
 */
final class GuardedRunnable implements Runnable {

    final EventBus eventBus;
    final Dispatcher dispatcher;
    final Completion completion;
    final Guard guard;

    GuardedRunnable(EventBus eventBus, Dispatcher dispatcher, Completion completion, Guard guard) {
        this.eventBus = eventBus;
        this.dispatcher = dispatcher;
        this.completion = completion;
        this.guard = guard;
    }

    @Override
    public final void run() {
        // Release the guard even when the bus has stopped, so that case drops the completion
        // without leaving the guard held.
        if (eventBus.running) {
            dispatcher.handle(completion);
        }
        guard.release();
    }

}
