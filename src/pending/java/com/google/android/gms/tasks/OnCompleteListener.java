/*
 * Callback interface that is handed a Task through onComplete.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
  void onComplete(Task<TResult> task);
}
