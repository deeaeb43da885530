/*
 * Keeps one process-wide client that turns bundles into numbered requests and queues them, giving
 * each caller a Task. The two send methods take an id from a synchronized counter, then
 * queueRequest adds the request to the current RequestQueue. If that queue refuses it, a new queue
 * replaces the old one.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledExecutorService;

import unnamed.ExecutorOptions;
import unnamed.ExecutorProvider;
import unnamed.NamedThreadFactory;

public final class MessengerIpcClient {
    /**
     * Built lazily by getInstance; the class-level lock means only one instance is ever created.
     */
    private static MessengerIpcClient instance;

    private RequestQueue queue = new RequestQueue(this);
    /**
     * Ids start at 1 and rise by one per request, so the first three requests get 1, 2 and 3.
     */
    private int nextId = 1;
    final ScheduledExecutorService executor;
    final Context applicationContext;

    private MessengerIpcClient(Context context, ScheduledExecutorService executor) {
        this.executor = executor;
        this.applicationContext = context.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerIpcClient(context, ExecutorProvider.getInstance().getExecutor(1, new NamedThreadFactory("MessengerIpcClient"), ExecutorOptions.DEFAULT));
        }
        return instance;
    }

    private final synchronized int getNextId() {
        int i;

        i = nextId;
        this.nextId = i + 1;
        return i;
    }

    /**
     * Synchronized so that replacing the queue and adding to it cannot interleave with another
     * caller.
     */
    private final synchronized <T> Task<T> queueRequest(Request<T> request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(request);
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(valueOf).length() + 9);
            stringBuilder.append("Queueing ").append(valueOf);

            Log.d("MessengerIpcClient", stringBuilder.toString());
        }
        // The current queue refused the request, so start a new one
        if (!this.queue.add(request)) {
            this.queue = new RequestQueue(this);
            this.queue.add(request);
        }
        // The caller receives the request's task, and completion comes through its taskSource.
        return request.taskSource.getTask();
    }

    public final Task<Bundle> send(int i, Bundle bundle) {
        return queueRequest(new ModuleProviderFactory(getNextId(), 1, bundle));
    }

    public final Task<Void> sendNoReply(int i, Bundle bundle) {
        return queueRequest(new NoReplyRequest(getNextId(), 2, bundle));
    }
}
