/*
 * Listens for a task's completion and then hands the work to the executor as a
 * ChainedTaskRunnable. That runnable receives this listener itself along with the finished task,
 * so it can reach the continuation and setter fields.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class ContinuationCompletionListener<TResult, TContinuationResult> implements OnCompleteListener<TResult> {
    private final Executor executor;
    /**
     * Unlike executor, this field and setter are package-visible, so package code that holds this
     * listener can reach them.
     */
    final Continuation<TResult, TContinuationResult> continuation;
    final TaskSetter<TContinuationResult> setter;

    public ContinuationCompletionListener(Executor executor,
            Continuation<TResult, TContinuationResult> continuation,
            TaskSetter<TContinuationResult> setter) {
        this.executor = executor;
        this.continuation = continuation;
        this.setter = setter;
    }

    @Override
    public final void cancel() {
        // Cancelling this listener is not supported, and every call throws.
        throw new UnsupportedOperationException();
    }

    // Runs the continuation for the completed task on the configured executor.
    @Override
    public final void onComplete(Task<TResult> task) {
        this.executor.execute(new ChainedTaskRunnable(this, task));
    }
}
