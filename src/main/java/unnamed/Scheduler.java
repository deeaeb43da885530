/*
 * Abstract base whose Workers schedule Action0 tasks, each returning a Subscription2.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    static {
        // Reads rx.scheduler.drift-tolerance, default 15, as minutes converted to nanoseconds.
        TimeUnit.MINUTES.toNanos(Long.getLong("rx.scheduler.drift-tolerance", 15));
    }

    public abstract Worker createWorker();

    public abstract static class Worker implements Subscription2 {

        public abstract Subscription2 schedule(rx.functions.Action0 action);
    }
}
