/*
 * Holds completion tasks and hands each one the listener passed to drain, in insertion order, with
 * at most one caller draining at a time; tasks enqueued mid-drain are handled by that same loop.
 */
package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class CompletionQueue<TResult> {
    private Queue<CompletionTask<TResult>> queue;
    // Set while one caller is draining, so concurrent drain calls return at once
    private boolean running;
    private final Object lock = new Object();

    public final void drain(OnCompleteListener<TResult> listener) {
        synchronized (lock) {
            // A null queue means nothing was ever enqueued.
            if (queue == null)
                return;
            if (running)
                return;
            running = true;
        }

        while (true) {
            CompletionTask<TResult> task;
            synchronized (lock) {
                task = queue.poll();
                if (null == task) {
                    // Clearing the flag under the same lock as the empty poll means a later
                    // enqueue is left for the next drain call.
                    running = false;
                    return;
                }
            }
            // Runs outside the lock so other threads can enqueue meanwhile.
            task.onComplete(listener);
        }
    }

    public final void enqueue(CompletionTask<TResult> task) {
        synchronized (lock) {
            if (queue == null)
                queue = new ArrayDeque<>();
            queue.add(task);
        }
    }
}
