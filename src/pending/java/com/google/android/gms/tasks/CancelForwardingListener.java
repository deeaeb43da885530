package com.google.android.gms.tasks;

// Turns a success notification into a cancellation of the handler.
final class CancelForwardingListener implements SuccessListener {
  private final CancelHandler cancelHandler;

  /**
   * The signal argument is not stored.
   */
  CancelForwardingListener(CancelSignal signal, CancelHandler handler) {
    this.cancelHandler = handler;
  }

  @Override
  public final void onSuccess(Object o) {
    // The success value is ignored; every success triggers onCanceled.
    this.cancelHandler.onCanceled();
  }
}
