/*
 * Supplies executors: a new background pool per call, or one shared executor that runs tasks
 * synchronously on the caller.
 */
package com.google.firebase.iid;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class IidExecutors {
    // Runs each task on the calling thread.
    private static final Executor DIRECT_EXECUTOR = runnable -> runnable.run();

    static Executor createExecutor() {
        // With zero core threads and an unbounded queue, at most one thread runs tasks in order,
        // exiting after 30 idle seconds.
        return new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(),
                runnable -> new Thread(runnable, "firebase-iid-executor"));
    }

    static Executor directExecutor() {
        return DIRECT_EXECUTOR;
    }
}
