/*
 * Schedules work on the executor only for a task that completed successfully, and only while
 * cancel() has not cleared the listener. Both the null check and cancel() hold lock when touching
 * the listener.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class ExecutorOnSuccessListener<TResult> implements CancelableCompleteListener<TResult> {
    private final Executor executor;
    final Object lock = new Object();
    OnSuccessListener<? super TResult> listener;

    public ExecutorOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> successListener) {
        this.executor = executor;
        this.listener = successListener;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // A task that is not successful returns here without taking the lock or scheduling
        // anything.
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new OnCompleteRunnable(this, task));
        }
    }
}
