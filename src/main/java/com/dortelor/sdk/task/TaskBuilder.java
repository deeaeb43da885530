package com.dortelor.sdk.task;

/**
 * How a task runs: its name, its interval (a repeating task runs at fixed times) or its one-time
 * delay, the conditions it needs (charging, network type 0 any / 2 not wifi / 3 not roaming /
 * 4 wifi) and how failed runs are retried.
 */
public final class TaskBuilder {

    private final String name;
    private final long intervalMillis;
    private final long delayMillis;
    private final boolean enabled;
    private final int priority;
    private final int networkType;
    private final boolean requiresCharging;
    private final int backoffType;

    private TaskBuilder(Builder builder) {
        this.name = builder.name;
        this.intervalMillis = builder.intervalMillis;
        this.delayMillis = builder.delayMillis;
        this.enabled = builder.enabled;
        this.priority = builder.priority;
        this.networkType = builder.networkType;
        this.requiresCharging = builder.requiresCharging;
        this.backoffType = builder.backoffType;
    }

    public String getName() {
        return name;
    }

    /** The id the task's alarms carry. */
    public int getTask() {
        return TaskIds.hash(name);
    }

    public boolean isFixedTime() {
        return intervalMillis > 0;
    }

    public boolean hasInterval() {
        return intervalMillis > 0;
    }

    public long getInterval() {
        return intervalMillis;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    /** The wait between retries grows from this step: linearly (backoff 0) or doubling. */
    public long getBaseDelay() {
        return delayMillis;
    }

    public int getBackoffType() {
        return backoffType;
    }

    public boolean isActive() {
        return enabled;
    }

    public int getPriority() {
        return priority;
    }

    public int getNetworkCondition() {
        return networkType;
    }

    public boolean requiresCharging() {
        return requiresCharging;
    }

    public static final class Builder {
        private String name;
        private long intervalMillis;
        private long delayMillis;
        private boolean enabled = true;
        private int priority;
        private int networkType;
        private boolean requiresCharging;
        private int backoffType;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setInterval(long intervalMillis) {
            this.intervalMillis = intervalMillis;
            return this;
        }

        public Builder setDelay(long delayMillis) {
            this.delayMillis = delayMillis;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        public TaskBuilder build() {
            return new TaskBuilder(this);
        }
    }
}
