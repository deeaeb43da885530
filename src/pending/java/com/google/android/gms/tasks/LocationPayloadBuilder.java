package com.google.android.gms.tasks;

/**
 * A {@link LocationPayloadBuilder} wraps a {@link TaskSetter} and exposes it as a
 * {@link Task} together with methods that set its result or failure.
 *
 * @param <TResult> Type of the result of the task.
 */
public class LocationPayloadBuilder<TResult> {
    /**
     * The single task that getTask returns and every setter completes. It is initialized before
     * either constructor body runs.
     */
    final TaskSetter<TResult> task = new TaskSetter<TResult>();

    /**
     * Creates a new {@link LocationPayloadBuilder}.
     */
    public LocationPayloadBuilder() {
    }

    /**
     * Creates a new {@link LocationPayloadBuilder} and registers a
     * {@link CancelForwarder} for it on the given {@link Settings}.
     *
     * @param cancellationTokenSource the settings the cancel listener is added to.
     */
    public LocationPayloadBuilder(Settings cancellationTokenSource) {
        // This builder reaches the forwarder before construction finishes, which works because
        // task is already set. A null argument throws NullPointerException.
        cancellationTokenSource.addCancelListener(new CancelForwarder(this));
    }

    /**
     * Gets the {@link Task} associated with this Builder.
     *
     * @return the Task associated with this Builder.
     */
    public Task<TResult> getTask() {
        // Returns the same instance on every call.
        return task;
    }

    /**
     * Tries to set the failure result for the task being built and returns
     * whether the task accepted it.
     */
    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }

    /**
     * Sets the failure result for the task being built.
     */
    public void setException(Exception e) {
        task.setException(e);
    }

    /**
     * Tries to set the success result for the task being built and returns
     * whether the task accepted it.
     */
    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }

    /**
     * Sets the success result for the task being built.
     */
    public void setResult(TResult result) {
        task.setResult(result);
    }
}
