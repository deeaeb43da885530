/*
 * A task with no result value that is completed through setResult. Its cancel listeners are
 * wrapped so that they refer back to this task.
 */
package com.google.android.gms.tasks;

final class VoidTask extends BaseTask {
    private final TaskSetter<Void> setter = new TaskSetter<>();

    @Override
    public final BaseTask addOnCanceledListener(OnCanceledListener listener) {
        this.setter.addListener(new CancelForwardingListener(this, listener));
        return this;
    }

    public final void setResult() {
        // Void has no instances, so null is the only result that can be passed.
        this.setter.trySetResult(null);
    }
}
