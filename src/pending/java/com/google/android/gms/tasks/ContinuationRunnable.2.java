/*
 * Runs a continuation on a task's value and pipes the task that continuation returns into a
 * TaskCompleter. Exceptions thrown by the continuation, or a null result, become failures or
 * cancellation on the completer. Otherwise the completer is registered for all three outcomes of
 * the returned task.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.CancellationException;

final class ContinuationRunnable implements Runnable {
    private final TaskCompleter addressLabel;
    private final Task keyTools;

    ContinuationRunnable(TaskCompleter completer, Task task) {
        this.addressLabel = completer;
        this.keyTools = task;
    }

    @Override
    public final void run() {
        Task then;
        try {
            then = this.addressLabel.continuation.then(this.keyTools.getContinuation());
        } catch (RuntimeExecutionException e) {
            // Unwrap so the completer sees the underlying exception; a cause that is not an
            // Exception reports the wrapper itself.
            if (e.getCause() instanceof Exception) {
                this.addressLabel.onFailure((Exception) e.getCause());
            } else {
                this.addressLabel.onFailure(e);
            }
            return;
        } catch (CancellationException e) {
            this.addressLabel.onCanceled();
            return;
        } catch (Exception e) {
            this.addressLabel.onFailure(e);
            return;
        }
        if (then == null) {
            this.addressLabel.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // Registering the completer for cancel, success and failure means exactly one outcome of
        // the returned task is forwarded.
        then.addOnCanceledListener(TaskExecutors.sharedExecutor, this.addressLabel);
        then.addOnSuccessListener(TaskExecutors.sharedExecutor, this.addressLabel);
        then.addOnFailureListener(TaskExecutors.sharedExecutor, this.addressLabel);
    }
}
