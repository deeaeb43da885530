package com.google.android.gms.tasks;

/**
 * Completion callback for a task that can also be cancelled.
 *
 * @param <TResult> Operation result type
 */
interface CancelableCompleteListener<TResult> {
  /**
   * Receives no task or result, unlike onComplete.
   */
  void cancel();

  /** Called with the completed task. */
  void onComplete(Task<TResult> task);
}
