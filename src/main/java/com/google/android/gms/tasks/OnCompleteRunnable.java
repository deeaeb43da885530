/*
 * Passes the task's result to the wrapper's success listener, holding the wrapper's lock so that
 * the null check and the call happen together.
 */
package com.google.android.gms.tasks;

final class OnCompleteRunnable implements Runnable {
  private final ExecutorOnSuccessListener addressLabel;

  private final Task task;

  OnCompleteRunnable(ExecutorOnSuccessListener sparseIntArray, Task task) {
    this.addressLabel = sparseIntArray;
    this.task = task;
  }

  @Override
  public final void run() {
    synchronized (this.addressLabel.lock) {
      // If the listener is null, getResult is never called.
      if (this.addressLabel.listener != null)
        this.addressLabel.listener.onSuccess(this.task.getResult());
      return;
    }
  }
}
