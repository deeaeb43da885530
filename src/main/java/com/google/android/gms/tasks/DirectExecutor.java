package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

// Runs each task immediately on the calling thread.
final class DirectExecutor implements Executor {
  @Override
  public final void execute(Runnable runnable) {
    // Nothing is queued, and anything the task throws reaches the caller of execute.
    runnable.run();
  }
}
