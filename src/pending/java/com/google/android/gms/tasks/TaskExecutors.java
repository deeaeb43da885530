package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executors shared across the tasks package.
 */
public final class TaskExecutors {
    /* package */
    static final Executor sharedExecutor = new DefaultExecutor();

    /**
     * An executor that queues up execution on the application's main thread.
     */
    public static final Executor MAIN_THREAD = new Builder();


    private static final class Builder implements Executor {
        /**
         * Bound to the main looper, so posted runnables run on the main thread in the order they
         * were posted.
         */
        private final Handler keyTools = new Handler(Looper.getMainLooper());

        public Builder() {
        }

        @Override
        public final void execute(Runnable runnable) {
            // Always queued, even when called from the main thread itself.
            keyTools.post(runnable);
        }
    }


}
