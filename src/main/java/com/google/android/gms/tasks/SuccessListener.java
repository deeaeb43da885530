package com.google.android.gms.tasks;

/**
 * Callback interface for successful task completion.
 *
 * @param <TResult> Task result type
 */
public interface SuccessListener<TResult> {
  /**
   * Invoked when task completes successfully
   *
   * @param result Task result
   */
  void onSuccess(TResult result);
}
