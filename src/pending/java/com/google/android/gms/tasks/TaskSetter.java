/*
 * Implements a task that records one outcome, a result, an exception or a cancellation, and
 * notifies listeners and continuations of it. The outcome fields are written once under a private
 * lock by the set and trySet methods, and queued listeners are dispatched after the lock is
 * released. Each add or continue method queues a dispatcher and then calls notifyListeners, so a
 * listener added after completion is dispatched at once instead of waiting. Activity-scoped
 * listeners are also weakly registered with a per-activity OnStopCallback, which cancels them when
 * that activity stops.
 */
package com.google.android.gms.tasks;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class TaskSetter<TResult>
extends Task<TResult>
{
  /**
   * Monitor guarding complete, result and exception; every setter and most getters synchronize on
   * it.
   */
  private final Object lock;
  private final ListenerQueue<TResult> listeners;
  /**
   * Becomes true at most once; the set methods throw and the trySet methods return false when it
   * is already true.
   */
  private boolean complete;
  private TResult result;
  private Exception exception;
  /**
   * Volatile because isCanceled reads it without taking the lock.
   */
  private volatile boolean canceled;

  TaskSetter()
  {
    this.lock = new Object();
    this.listeners = new ListenerQueue<>();
  }

  private final void checkComplete()
  {
    Preconditions.checkState(this.complete, "Task is not yet complete");
  }

  /**
   * Needed for listeners added after completion, since the setters dispatch only once. If the task
   * is still incomplete, the new listener just stays queued until a setter dispatches.
   */
  private final void notifyListeners()
  {
    synchronized (this.lock)
    {
      if (!this.complete)
        return;
    }
    // The lock is held only for the check; dispatch runs after it is released, matching the
    // setters.
    this.listeners.dispatch(this);
  }

  private final void checkIncomplete()
  {
    Preconditions.checkState(!this.complete, "Task is already complete");
  }

  private final void checkNotCanceled()
  {
    if (!this.canceled)
      return;
    throw new CancellationException("Task is already canceled.");
  }

  @Override
  public final <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> paramContinuation)
  {
    return continueWith(TaskExecutors.MAIN_THREAD, paramContinuation);
  }

  @Override
  public final boolean isSuccessful()
  {
    synchronized (this.lock)
    {
      boolean bool;
      // Completion alone is not success: after trySetCanceled, complete and canceled are both true
      // and exception is null, so this yields false.
      if ((this.complete) && (!this.canceled) && (this.exception == null))
        bool = true;
      else
        bool = false;
      return bool;
    }
  }

  @Override
  public final boolean isComplete()
  {
    synchronized (this.lock)
    {
      return this.complete;
    }
  }

  @Override
  public final Task<TResult> addOnCanceledListener(Executor paramExecutor, OnCanceledListener paramOnCanceledListener)
  {
    this.listeners.add(new CancelableListenerWrapper<>(paramExecutor, paramOnCanceledListener));
    notifyListeners();
    return this;
  }

  @Override
  public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Continuation<TResult, Task<TContinuationResult>> paramContinuation)
  {
    return continueWithTask(TaskExecutors.MAIN_THREAD, paramContinuation);
  }

  @Override
  public final <TContinuationResult> Task<TContinuationResult> continueWith(Executor paramExecutor, Continuation<TResult, TContinuationResult> paramContinuation)
  {
    // The new task is handed to the dispatcher together with the continuation; nothing else here
    // completes it, so the caller sees it finish only through that dispatcher.
    TaskSetter localTask = new TaskSetter<>();
    this.listeners.add(new ContinuationDispatcher<>(paramExecutor, paramContinuation, localTask));
    notifyListeners();
    return localTask;
  }

  @Override
  public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> paramSuccessContinuation)
  {
    return onSuccessTask(TaskExecutors.MAIN_THREAD, paramSuccessContinuation);
  }

  @Override
  public final <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor paramExecutor, Continuation<TResult, Task<TContinuationResult>> paramContinuation)
  {
    // Same pattern as continueWith, but a ContinueDispatcher is queued.
    TaskSetter localTask = new TaskSetter<>();
    this.listeners.add(new ContinueDispatcher<>(paramExecutor, paramContinuation, localTask));
    notifyListeners();
    return localTask;
  }

  @Override
  public final <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor paramExecutor, SuccessContinuation<TResult, TContinuationResult> paramSuccessContinuation)
  {
    TaskSetter localTask = new TaskSetter<>();
    // Same pattern, using a TaskContinuation built from the success continuation.
    this.listeners.add(new TaskContinuation<>(paramExecutor, paramSuccessContinuation, localTask));
    notifyListeners();
    return localTask;
  }

  @Override
  public final Task<TResult> addOnFailureListener(OnFailureListener paramOnFailureListener)
  {
    addOnFailureListener(TaskExecutors.MAIN_THREAD, paramOnFailureListener);
    return this;
  }

  @Override
  public final Task<TResult> addOnFailureListener(Executor paramExecutor, OnFailureListener paramOnFailureListener)
  {
    this.listeners.add(new FailureDispatcher<>(paramExecutor, paramOnFailureListener));
    notifyListeners();
    return this;
  }

  @Override
  public final Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> paramSuccessListener)
  {
    addOnSuccessListener(TaskExecutors.MAIN_THREAD, paramSuccessListener);
    return this;
  }

  @Override
  public final Task<TResult> addOnSuccessListener(Executor paramExecutor, OnSuccessListener<? super TResult> paramSuccessListener)
  {
    this.listeners.add(new SuccessDispatcher<>(paramExecutor, paramSuccessListener));
    notifyListeners();
    return this;
  }

  @Override
  public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> paramOnCompleteListener)
  {
    addOnCompleteListener(TaskExecutors.MAIN_THREAD, paramOnCompleteListener);
    return this;
  }

  public final Task<TResult> addOnCompleteListener(Executor paramExecutor, OnCompleteListener<TResult> paramOnCompleteListener)
  {
    this.listeners.add(new CompletionDispatcher<>(paramExecutor, paramOnCompleteListener));
    notifyListeners();
    return this;
  }

  @Override
  public final Task<TResult> addOnCompleteListener(Activity paramActivity, OnCompleteListener<TResult> paramOnCompleteListener)
  {
    CompletionDispatcher localObject = new CompletionDispatcher<>(TaskExecutors.MAIN_THREAD, paramOnCompleteListener);
    this.listeners.add(localObject);
    // The dispatcher is queued normally and also weakly referenced by the activity's callback, so
    // the activity's stop can cancel it.
    OnStopCallback.getOrCreate(paramActivity).addReference(localObject);
    notifyListeners();
    return this;
  }

  /**
   * Returns false without changing anything if an outcome is already recorded, e.g. a call after
   * setException. A null result is stored as is.
   */
  public final boolean trySetResult(TResult paramTResult)
  {
    synchronized (this.lock)
    {
      if (this.complete)
        return false;
      this.complete = true;
      this.result = paramTResult;
    }
    // Dispatch happens outside the lock, after complete is visible, so notifyListeners calls
    // racing with this one also see the task as complete.
    this.listeners.dispatch(this);
    return true;
  }

  /**
   * Unlike trySetResult, a second completion throws IllegalStateException from checkIncomplete
   * instead of returning false.
   */
  public final void setResult(TResult paramTResult)
  {
    synchronized (this.lock)
    {
      checkIncomplete();
      this.complete = true;
      this.result = paramTResult;
    }
    this.listeners.dispatch(this);
  }

  @Override
  public final Task<TResult> addOnSuccessListener(Activity paramActivity, OnSuccessListener<? super TResult> paramSuccessListener)
  {
    SuccessDispatcher localObject = new SuccessDispatcher<>(TaskExecutors.MAIN_THREAD, paramSuccessListener);
    this.listeners.add(localObject);
    OnStopCallback.getOrCreate(paramActivity).addReference(localObject);
    notifyListeners();
    return this;
  }

  @Override
  public final Task<TResult> addOnFailureListener(Activity paramActivity, OnFailureListener paramOnFailureListener)
  {
    FailureDispatcher<TResult> localObject = new FailureDispatcher<>(TaskExecutors.MAIN_THREAD, paramOnFailureListener);
    this.listeners.add(localObject);
    OnStopCallback.getOrCreate(paramActivity).addReference(localObject);
    notifyListeners();
    return this;
  }

  public final boolean trySetException(Exception paramException)
  {
    // Null is rejected before the lock, so it fails even when the task is already complete.
    Preconditions.checkNotNull(paramException, "Exception must not be null");
    synchronized (this.lock)
    {
      if (this.complete)
        return false;
      this.complete = true;
      this.exception = paramException;
    }
    this.listeners.dispatch(this);
    return true;
  }

  /**
   * Throws on null and, through checkIncomplete, on an already completed task.
   */
  public final void setException(Exception paramException)
  {
    Preconditions.checkNotNull(paramException, "Exception must not be null");
    synchronized (this.lock)
    {
      checkIncomplete();
      this.complete = true;
      this.exception = paramException;
    }
    this.listeners.dispatch(this);
  }

  @Override
  public final Exception getException()
  {
    synchronized (this.lock)
    {
      return this.exception;
    }
  }

  /**
   * Stores no result or exception, so getException stays null and getResult throws
   * CancellationException.
   */
  public final boolean trySetCanceled()
  {
    synchronized (this.lock)
    {
      if (this.complete)
        return false;
      this.complete = true;
      this.canceled = true;
    }
    this.listeners.dispatch(this);
    return true;
  }

  /**
   * Checks run in order: incomplete throws IllegalStateException, canceled throws
   * CancellationException, an exception of the requested type is rethrown unchanged, any other
   * exception is wrapped. For example, a stored IOException requested as IOException.class is
   * thrown directly, but requested as IllegalArgumentException.class it becomes a
   * RuntimeExecutionException.
   */
  @Override
  public final <X extends Throwable> TResult getResult(Class<X> paramClass)
    throws X
  {
    synchronized (this.lock)
    {
      checkComplete();
      checkNotCanceled();
      if (paramClass.isInstance(this.exception))
        throw paramClass.cast(this.exception);
      if (this.exception != null)
        throw new RuntimeExecutionException(this.exception);
      return this.result;
    }
  }

  @Override
  public final boolean isCanceled()
  {
    // Reads the volatile flag without the lock.
    return this.canceled;
  }

  @Override
  public final TResult getResult()
  {
    // Same checks as the typed variant, except that a stored exception is always wrapped in
    // RuntimeExecutionException.
    synchronized (this.lock)
    {
      checkComplete();
      checkNotCanceled();
      if (this.exception != null)
        throw new RuntimeExecutionException(this.exception);
      return this.result;
    }
  }

  // Cancels the listeners registered for an activity once that activity stops.
  private static class OnStopCallback extends LifecycleCallback
  {
    /**
     * Weak references, so this callback alone does not keep a registered dispatcher reachable;
     * guarded by synchronizing on the list itself.
     */
    private final List<WeakReference<Cancelable<?>>> references = new ArrayList<>();

    private OnStopCallback(LifecycleFragment paramLifecycleFragment)
    {
      super(paramLifecycleFragment);
      // Registering under this tag lets getOrCreate find the same instance later, giving one
      // callback per activity fragment.
      paramLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    public static OnStopCallback getOrCreate(Activity activity)
    {
      LifecycleFragment lifecycleFragment = LifecycleCallback.getFragment(activity);
      // Reuses an existing callback for the activity, so several listeners on one activity share
      // one references list.
      OnStopCallback stopperVar = lifecycleFragment.getCallbackOrNull("TaskOnStopCallback", OnStopCallback.class);
      if (stopperVar == null)
        stopperVar = new OnStopCallback(lifecycleFragment);
      return stopperVar;
    }

    @Override
    public void onStop()
    {
      synchronized (this.references)
      {
        for (int i = 0; i < this.references.size(); i++)
        {
          WeakReference localWeakReference = this.references.get(i);
          // Entries whose dispatcher has already been collected return null and are skipped.
          Cancelable localCancelable = (Cancelable)localWeakReference.get();
          if (localCancelable != null)
            localCancelable.cancel();
        }
        // Cleared after cancelling, so a stop does not cancel the same entries again; listeners
        // registered later are tracked fresh.
        this.references.clear();
      }
    }

    public final <T> void addReference(Cancelable<T> paramCancelable)
    {
      // Same monitor as onStop, so additions cannot interleave with the cancel loop or the clear.
      synchronized (this.references)
      {
        this.references.add(new WeakReference(paramCancelable));
      }
    }
  }
}
