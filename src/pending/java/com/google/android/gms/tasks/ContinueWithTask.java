/*
 * Links a source task to a dependent task: the source's completion is handed to an executor as a
 * CompletionRunnable, and the cancel, failure and success callbacks forward outcomes into the
 * shared TaskSetter.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class ContinueWithTask<TResult, TContinuationResult> implements CompletionListener<TResult>, OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult> {
    private final Executor executor;
    final Continuation<TResult, TContinuationResult> continuation;
    private final TaskSetter<TContinuationResult> taskSetter;

    public ContinueWithTask(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskSetter<TContinuationResult> taskSetter) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSetter = taskSetter;
    }

    @Override
    public final void cancel() {
        // Cancelling through this listener is not supported, so any call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        // Cancellation is passed on with trySetCanceled rather than a plain setter.
        this.taskSetter.trySetCanceled();
    }

    // Runs the continuation for the finished task on the given executor.
    @Override
    public final void onComplete(Task<TResult> task) {
        this.executor.execute(new CompletionRunnable(this, task));
    }

    @Override
    public final void onFailure(Exception exception) {
        // A failure is stored as the dependent task's exception.
        this.taskSetter.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult tContinuationResult) {
        // The value here has the continuation's result type, not the source task's, so it becomes
        // the dependent task's result directly.
        this.taskSetter.setResult(tContinuationResult);
    }
}
