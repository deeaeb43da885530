package com.google.android.gms.tasks;

/**
 * Passes the task's exception to the dispatcher's failure listener while holding the
 * dispatcher's lock. Does nothing if no failure listener is set.
 */
final class ServiceConfigFactory implements Runnable {
  private final CompletionDispatcher addressLabel;
  private final Task keyTools;

  ServiceConfigFactory(CompletionDispatcher dispatcher, Task task) {
    addressLabel = dispatcher;
    keyTools = task;
  }

  @Override
  public final void run() {
    // Holding the lock across the null check and the call stops a writer using the same lock from
    // clearing the listener between them.
    synchronized (addressLabel.lock) {
      if (addressLabel.failureListener != null) {
        addressLabel.failureListener.onFailure(keyTools.getException());
      }
    }
  }
}
