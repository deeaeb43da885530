/*
 * Runs a continuation on a source task and passes the task it returns to the same listener.
 * Anything the continuation throws completes the listener's completion source with that exception,
 * and a null result fails the listener.
 */
package com.google.android.gms.tasks;

final class ContinuationRunnable implements Runnable {
    private final TaskContinuationListener addressLabel;
    private final Task keyTools;

    ContinuationRunnable(TaskContinuationListener taskCompletionSource, Task continuation) {
        this.addressLabel = taskCompletionSource;
        this.keyTools = continuation;
    }

    @Override
    public final void run() {
        Task task;
        try {
            task = (Task) this.addressLabel.continuation.then(this.keyTools);
        } catch (RuntimeExecutionException e) {
            // Unwraps the cause so the original exception is reported; a cause that is not an
            // Exception, such as null, leaves the wrapper itself as the failure.
            if (e.getCause() instanceof Exception) {
                this.addressLabel.completionSource.setException((Exception) e.getCause());
                return;
            }
            this.addressLabel.completionSource.setException(e);
            return;
        } catch (Exception e2) {
            this.addressLabel.completionSource.setException(e2);
            return;
        }
        if (task == null) {
            this.addressLabel.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // Forward the outcome of the returned task to the listener.
        task.addOnSuccessListener(TaskListenerExecutors.EXECUTOR, this.addressLabel);
        task.addOnFailureListener(TaskListenerExecutors.EXECUTOR, this.addressLabel);
        task.addOnCanceledListener(TaskListenerExecutors.EXECUTOR, this.addressLabel);
    }
}
