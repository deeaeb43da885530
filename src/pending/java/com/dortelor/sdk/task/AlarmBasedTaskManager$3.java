/*
 * Runnable bound to an AlarmBasedTaskManager that, while holding that manager's lock, passes each
 * of its tasks that is not active and cannot run to discard, then asks its refresher to refresh
 * everything.
 */
package com.dortelor.sdk.task;

final class AlarmBasedTaskManager$3
        implements Runnable {

    final /* synthetic */ AlarmBasedTaskManager items;

    AlarmBasedTaskManager$3(AlarmBasedTaskManager this_) {
        items = this_;
    }

    @Override
    public final void run() {
        synchronized (items) {
            // discard tasks that are neither active nor allowed to run
            for (BaseTask task : items.tasks()) {
                if (!items.activeTasks.contains(task) &&
                        !items.canRun(task)) {
                    items.discard(task.get().isAbsent());
                }
            }
            items.refresher.refreshAll();
            return;
        }
    }

}
