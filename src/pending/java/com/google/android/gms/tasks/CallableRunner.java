package com.google.android.gms.tasks;

import java.util.concurrent.Callable;

/**
 * Runs the callable and sets its result on the task, or the exception it throws.
 */
final class CallableRunner implements Runnable {
  private final TaskSetter taskSetter;
  private final Callable callable;

  CallableRunner(TaskSetter taskSetter, Callable callable) {
    this.taskSetter = taskSetter;
    this.callable = callable;
  }

  @Override
  public final void run() {
    // Errors escape run(). An Exception thrown by setResult itself is also caught and passed to
    // trySetException2.
    try {
      taskSetter.setResult(callable.call());
    } catch (Exception e) {
      taskSetter.trySetException2(e);
    }
  }
}
