/*
 * Wraps an Android Handler behind a running flag: post and scheduleDelayed enqueue runnables only
 * while the flag is set and return false otherwise, while cancel and clearAll remove queued work
 * whatever the flag. Calling stop does not drop runnables that are already queued.
 */
package com.dortelor.sdk.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageScheduler implements Scheduler {

    private final String content;

    private boolean running;

    private Builder handler;

    public MessageScheduler(String tag) {
        // Every "sent:" occurrence is removed, so "sent:abc" becomes "abc"; a null tag throws
        // NullPointerException.
        this.content = tag.replace("sent:", "");
        this.running = true;
        // The no-Looper Handler constructor binds to the calling thread's Looper, so this
        // constructor must run on a thread that has one.
        this.handler = new Builder(this);
    }

    public final String getContent() {
        return this.content;
    }

    public final void stop() {
        this.running = false;
    }

    public final void start() {
        this.running = true;
    }

    public final boolean scheduleDelayed(Runnable runnable, long j) {
        if (this.running) {
            return this.handler.postDelayed(runnable, j);
        }
        return false;
    }

    public final void clearAll(Object what) {
        // A null token makes the Handler remove every pending callback and message.
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void cancel(Runnable runnable) {
        this.handler.removeCallbacks(runnable);
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final Looper getLooper() {
        return this.handler.getLooper();
    }

    public final boolean post(Runnable runnable) {
        if (this.running) {
            return this.handler.post(runnable);
        }
        return false;
    }

    private static final class Builder extends Handler {

        Builder(final Scheduler controller) {
            super();
        }

        // Only posted runnables are executed; plain messages are ignored.
        @Override
        public final synchronized void handleMessage(final Message message) {
        }

        Builder(final Looper looper, final Scheduler controller) {
            super(looper);
        }
    }

    public MessageScheduler(final String s, final Looper looper) {
        this.content = s.replace("sent:","");
        this.running = true;
        // Runnables posted here run on the given looper's thread.
        this.handler = new Builder(looper,this);

    }


}
