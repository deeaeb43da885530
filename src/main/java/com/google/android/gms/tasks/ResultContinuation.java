/*
 * Defines a callback that turns a task's result into a follow-up task.
 */
package com.google.android.gms.tasks;

public interface ResultContinuation<TResult, TContinuationResult> {

    Task<TContinuationResult> then(TResult result) throws Exception;
}
