/*
 * Forwards a finished task to the executor unless cancel() has cleared the listener first. The
 * listener reference is read and cleared only while holding lock, and the scheduled runnable
 * receives both this object and the task.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class ExecutorOnCompleteListener<TResult> implements CancelableCompleteListener<TResult> {
    private final Executor executor;
    final Object lock = new Object();
    OnCompleteListener<TResult> listener;

    public ExecutorOnCompleteListener(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (this.lock) {
            // A null listener means cancel() ran first, so nothing is scheduled.
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CompleteRunnable(this, task));
    }
}
