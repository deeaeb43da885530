/*
 * Base for tasks: subclasses supply a builder, the work in execute and whether they recur, and
 * schedule hands the task to the located TaskManager.
 */
package com.dortelor.sdk.task;

import unnamed.ServiceLocator;

public abstract class BaseTask {

    /**
     * Hashes by class, so every instance of one subclass shares a hash code.
     */
    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    public final void schedule(boolean updateIfPresent) {
        TaskManager tm = ServiceLocator.get(TaskManager.class);
        tm.schedule(this, updateIfPresent);
    }

    public abstract TaskBuilder getBuilder();

    public abstract boolean execute(TaskManager taskManager);

    private boolean enabled = true;

    protected boolean isEnabled() {
        return enabled;
    }

    protected final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract boolean isRecurring();

    protected boolean isRepeatable() {
        return true;
    }
}
