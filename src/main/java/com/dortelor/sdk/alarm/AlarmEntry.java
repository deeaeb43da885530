package com.dortelor.sdk.alarm;

import android.content.Context;
import android.os.Bundle;

/**
 * An alarm to set or cancel (SdkEvent 6 / 7): its tag, when it fires, and the receiver that gets
 * its extras.
 */
public final class AlarmEntry {

    final String tag;
    final Context context;
    final boolean exact;
    final boolean repeating;
    final long intervalMillis;
    final Class<?> receiver;
    final Bundle extras;
    final AlarmTask task;

    private AlarmEntry(ResultBus builder) {
        this.tag = builder.tag;
        this.context = builder.context;
        this.exact = builder.exact;
        this.repeating = builder.repeating;
        this.intervalMillis = builder.intervalMillis;
        this.receiver = builder.receiver;
        this.extras = builder.extras;
        this.task = builder.task;
    }

    public String getTag() {
        return tag;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public static final class ResultBus {
        private final String tag;
        private final Context context;
        private boolean exact;
        private boolean repeating;
        private long intervalMillis;
        private Class<?> receiver;
        private Bundle extras;
        private AlarmTask task;

        public ResultBus(String tag, Context context) {
            this.tag = tag;
            this.context = context;
        }

        public ResultBus setExact(boolean exact) {
            this.exact = exact;
            return this;
        }

        public ResultBus setRepeating(boolean repeating) {
            this.repeating = repeating;
            return this;
        }

        public ResultBus setIntervalMillis(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            return this;
        }

        public ResultBus setTask(Class<?> receiver, Bundle extras) {
            this.receiver = receiver;
            this.extras = extras;
            return this;
        }

        /**
         * An alarm whose work runs in this process: the task is told when it fires.
         */
        public ResultBus setTask(AlarmTask task) {
            this.task = task;
            return this;
        }

        public ResultBus setTask(AlarmTask task, Bundle extras) {
            this.task = task;
            this.extras = extras;
            return this;
        }

        public AlarmEntry build() {
            return new AlarmEntry(this);
        }
    }
}
