package com.google.firebase.iid;

import android.util.Pair;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

// Hands the finished task and its pair to the status result, then passes the task on unchanged.
final class CompletionListener implements Continuation {
    private final Pair pair;
    private final StatusResult statusResult;

    CompletionListener(StatusResult statusResult, Pair pair) {
        this.statusResult = statusResult;
        this.pair = pair;
    }

    @Override
    public final Object then(Task task) throws Exception {
        this.statusResult.deliver(this.pair, task);
        // Returns the Task itself rather than its result, so the next continuation in the chain
        // receives the same task.
        return task;
    }
}
