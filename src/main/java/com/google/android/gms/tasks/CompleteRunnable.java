/*
 * Runnable that passes a stored Task to the listener kept in a shared holder, reading that
 * listener under the holder's own lock.
 */
package com.google.android.gms.tasks;

final class CompleteRunnable
  implements Runnable
{
  private final ExecutorOnCompleteListener listenerHolder;
  private final Task result;
  
  CompleteRunnable(ExecutorOnCompleteListener listenerHolder, Task result)
  {
    this.listenerHolder = listenerHolder;
    this.result = result;
  }
  
  @Override
  public final void run()
  {
    synchronized (listenerHolder.lock)
    {
      // A null listener means the result is silently dropped.
      if (listenerHolder.listener != null) {
        listenerHolder.listener.onComplete(result);
      }
      return;
    }
  }
}
