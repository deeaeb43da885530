package com.dortelor.sdk.task;

import android.content.Context;
import android.os.Bundle;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.AlarmEntry;
import com.dortelor.sdk.devicestate.DeviceStateMonitor;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.logging.SyncLogger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.JsonDeserializable;
import com.dortelor.sdk.util.JsonHelper;
import com.dortelor.sdk.util.JsonSerializable;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.SharedPrefsStore;
import com.dortelor.sdk.util.StoredFileStore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Task manager that schedules tasks with alarms.
 * The cache and component names must match for the injector to resolve this manager.
 */
@InjectUsing(cacheName = "AlarmBasedTaskManager",
        componentName = "AlarmBasedTaskManager",
        dataLogTag = "tasks",
        guardType = Guard.Type.REFERENCE_COUNTED)
public class AlarmBasedTaskManager extends TaskManager implements StoredFileStore {
    private final Context context;
    private final com.dortelor.sdk.logging.Logger TaskLog;
    private final MessageScheduler incidentAddress;
    private final DeviceStateMonitor deviceState;
    private final com.dortelor.sdk.events.EventBus eventBus;
    private final SyncLogger taskLog;
    private final SharedPrefsStore taskStore;
    /**
     * Both fields are final, so the list and guard references stay fixed after construction,
     * though the list contents can still change.
     */
    // Tasks that are currently executing.
    final List<BaseTask> tasks;
    final Guard alarmCount;
    /** Every scheduled task, by its id. */
    private final HashMap<Integer, BaseTask> scheduled = new HashMap<>();
    private HashMap<Integer, TaskState> taskRuntimeInfoMap;

    public AlarmBasedTaskManager(Context applicationContext,
                          com.dortelor.sdk.logging.Logger logger,
                          EventBus eventBus,
                          MessageScheduler handler,
                          DeviceStateMonitor deviceStateMonitor,
                          SyncLogger logWriter,
                          SharedPrefsStore taskStore,
                          Guard alarmCount) {
        this.alarmCount = alarmCount;
        TaskLog = logger;
        this.context = applicationContext;
        this.incidentAddress = handler;
        this.eventBus = eventBus;
        this.taskLog = logWriter;
        this.taskStore = taskStore;
        deviceState = deviceStateMonitor;
        // The task list always starts empty; the constructor registers no tasks.
        this.tasks = new ArrayList<>();
    }

    private static int idOf(BaseTask task) {
        return task.getBuilder().getTask();
    }

    private synchronized List<BaseTask> tasks() {
        return new ArrayList<>(scheduled.values());
    }

    /**
     * Builds an inexact repeating alarm that starts TaskReceiver with the tag and its id. The
     * interval is the time from now to the given run time: a run at now + 45000 gives 45000,
     * and a run time already past gives 0.
     */
    private AlarmEntry createAlarm(String tag, long delay) {
        Bundle taskParams = new Bundle();
        taskParams.putInt("task-id", TaskIds.hash(tag));
        taskParams.putString("task-tag", tag);
        AlarmEntry.ResultBus resultBus = new AlarmEntry.ResultBus(tag, context);
        resultBus.setExact(false);
        resultBus.setRepeating(true);
        resultBus.setTask(TaskReceiver.class, taskParams);
        // Never schedule with a negative interval.
        resultBus.setIntervalMillis(Math.max(delay - Clock.now(), 0L));
        return resultBus.build();
    }

    final synchronized boolean canRun(BaseTask task) {
        // Tasks without runtime info are refused before any timing or device check is made.
        TaskState runtime = getTaskMap().get(idOf(task));
        if (runtime == null) {
            TaskLog.warning("No runtime info for task %s", task.getBuilder().getName());
            return false;
        }
        Long nextRunTime = computeNextRunTime(task);
        // A null next run time means the task has no pending run, so it never runs here. A run
        // time exactly equal to now counts as due.
        if (nextRunTime == null || nextRunTime > Clock.now()) {
            TaskLog.debug("Task %s should not yet run", task.getBuilder().getName());
            return false;
        }
        // if the conditions require the device to be charging, check that it is
        if (task.getBuilder().requiresCharging() && !deviceState.isCharging()) {
            TaskLog.debug("Cannot run task %s because it requires charging", task.getBuilder().getName());
            return false;
        }
        // check network state and conditions
        int networkCond = task.getBuilder().getNetworkCondition();
        // Any nonzero network condition first requires network access; only then do 4 (fails
        // without Wi-Fi), 2 (fails on Wi-Fi) and 3 (fails while roaming) add a check. Other
        // nonzero values need only network access.
        if (networkCond != 0) {
            if (!deviceState.hasNetworkAccess()) {
                TaskLog.debug("Task %s cannot run due to unmet network condition (%d)", task.getBuilder().getName(), networkCond);
                return false;
            }
            if (networkCond == 4
                    && !deviceState.isWifiConnected()) {
                TaskLog.debug("Task %s cannot run due to unmet network condition (%d)", task.getBuilder().getName(), networkCond);
                return false;
            } else if (networkCond == 2
                    && deviceState.isWifiConnected()) {
                TaskLog.debug("Task %s cannot run due to unmet network condition (%d)", task.getBuilder().getName(), networkCond);
                return false;
            } else if (networkCond == 3
                    && deviceState.isRoaming()) {
                TaskLog.debug("Task %s cannot run due to unmet network condition (%d)", task.getBuilder().getName(), networkCond);
                return false;
            }
        }
        return true;
    }

    private boolean reschedule(BaseTask task) {
        Long nextRunTime = computeNextRunTime(task);
        // When no next run time exists, no alarm event is posted and false is returned, leaving
        // the task unscheduled.
        if (nextRunTime != null) {
            TaskLog.debug("Task %s will run again on %s", task.getBuilder().getName(), Dates.formatIsoMillis(nextRunTime));
            eventBus.post(new SdkEvent(SdkEvent.TYPE_ALARM_SCHEDULE, createAlarm(task.getBuilder().getName(), nextRunTime.longValue())));
            return true;
        }
        return false;
    }

    private synchronized void refreshAll() {
        for (BaseTask task : tasks()) {
            reschedule(task);
        }
    }

    private synchronized void saveTaskRuntimeInfo() {
        try {
            List<JsonSerializable> serializableList = new ArrayList<>();
            serializableList.addAll(getTaskMap().values());
            taskStore.putString("task_runtime_info", JsonHelper.toJsonArray(serializableList));
        } catch (JSONException e) {
            TaskLog.error(e, "Failed to save task info data");
        }
    }

    private HashMap<Integer, TaskState> getTaskMap() {
        // Loaded once on first use and then kept in memory.
        if (taskRuntimeInfoMap == null) {
            taskRuntimeInfoMap = loadTaskRuntimeInfo();
        }
        return taskRuntimeInfoMap;
    }

    private HashMap<Integer, TaskState> loadTaskRuntimeInfo() {
        HashMap<Integer, TaskState> map = new HashMap<>();
        try {
            // A missing record yields an empty map.
            JSONArray jsonArray = new JSONArray(taskStore.getString("task_runtime_info", "[]"));
            for (int i = 0; i < jsonArray.length(); i++) {
                TaskState taskState = new TaskState();
                taskState.fromJson(jsonArray.getJSONObject(i).toString());
                // A later entry with the same key replaces an earlier one.
                map.put(taskState.taskId, taskState);
            }
        } catch (JSONException e) {
            TaskLog.error(e, "Failed to initialize task runtime info");
        }
        for (TaskState value : map.values()) {
            TaskLog.debug("Restored taskRuntimeInfo [%s]", value.toString());
        }
        return map;
    }

    private synchronized Long computeNextRunTime(BaseTask task) {
        TaskState taskState = getTaskMap().get(idOf(task));
        if (taskState == null) {
            // Null means no run is scheduled. It is also returned for a non-fixed task that has
            // already run.
            return null;
        }
        TaskBuilder taskBuilder = task.getBuilder();
        long delay = taskBuilder.isFixedTime() ? taskBuilder.getInterval() : taskBuilder.getDelayMillis();
        long nextRunTime;
        // With no retries pending, the next run is measured from the last start. During retries it
        // is measured from the last execution end.
        if (taskState.retryAttempts == 0) {
            // a non-fixed task that has already run is not rescheduled
            if (!taskBuilder.isFixedTime() && taskState.lastExecutionEndTime != -1L) {
                return null;
            }
            nextRunTime = taskState.lastExecutionStartTime + delay;
        } else {
            // compute the retry offset
            long retryOffset = taskBuilder.getBaseDelay();
            long retryTime;
            if (taskBuilder.getBackoffType() == 0) {
                // Linear backoff grows the wait by the base delay per attempt:
                // lastExecutionEndTime 1000, base delay 500 and 3 attempts give 1000 + 3*500 =
                // 2500.
                retryTime = taskState.lastExecutionEndTime + (taskState.retryAttempts * retryOffset);
            } else {
                // exponential backoff
                retryTime = taskState.lastExecutionEndTime + (long) Math.pow(2, taskState.retryAttempts - 1) * retryOffset;
            }
            nextRunTime = retryTime;
            // for fixed time task, if retryTime is beyond the task's delay since base time, move it to the next fixed time run.
            if (taskBuilder.isFixedTime() && retryTime > taskState.lastExecutionStartTime + delay) {
                nextRunTime = taskState.lastExecutionStartTime + delay;
            }
        }
        return nextRunTime;
    }

    @Override
    public synchronized void clearData() {
        getTaskMap().clear();
        taskStore.clear();
    }

    private synchronized void completeTask(BaseTask task, boolean shouldReschedule) {
        // The lookup uses the task's id, and gives null for a task without runtime info.
        TaskState realTask = getTaskMap().get(idOf(task));
        taskLog.log(Clock.now(), String.format(Locale.ENGLISH, "Task %s finished with reschedule set to %s", task.getBuilder().getName(), String.valueOf(shouldReschedule)));
        // Balances the acquire made in executeTask, so each run counts once in alarmCount until
        // its task finishes.
        if (tasks.remove(task)) {
            alarmCount.release();
        }
        if (realTask != null) {
            realTask.lastExecutionEndTime = Clock.now();
            // A finished run without reschedule resets the reattempt counter to zero
            realTask.retryAttempts += shouldReschedule ? 1 : -realTask.retryAttempts;
            // Saved only after finishedAt and retryAttempts change, so the stored runtime info
            // holds the new values.
            saveTaskRuntimeInfo();
            taskLog.log(Clock.now(), String.format(Locale.ENGLISH, "Task %s has %d reattempts", task.getBuilder().getName(), realTask.retryAttempts));
            // When the task is not rescheduled, its temporary alarm is cancelled and nothing
            // further runs for it.
            if (!reschedule(task)) {
                taskLog.log(Clock.now(), String.format(Locale.ENGLISH, "Cancelling task %s's temporary execution schedule", task.getBuilder().getName()));
                eventBus.post(new SdkEvent(SdkEvent.TYPE_ALARM_CANCEL, createAlarm(task.getBuilder().getName(), 0L)));
                return;
            }
        } else {
            taskLog.log(Clock.now(), String.format(Locale.ENGLISH, "Finished task (%s) has no runtime info", task.getBuilder().getName()));
        }
    }

    // Starts the task with the given id: checks it, marks it as running, stores its run time,
    // posts an alarm for its next run and then hands it on for scheduling.
    final synchronized void executeTask(int taskId) {
        BaseTask toRun = scheduled.get(taskId);
        if (toRun == null) {
            TaskLog.debug("Task with id %d was never scheduled", taskId);
            return;
        }
        // The check and the add below run under one lock, so a task already listed returns early
        // and is never added or counted twice.
        if (tasks.contains(toRun)) {
            TaskLog.debug("Task %s is already running", toRun.getBuilder().getName());
            return;
        }
        if (!canRun(toRun)) {
            return;
        }
        TaskLog.debug("Executing task %s (%d)", toRun.getBuilder().getName(), taskId);
        // Marked and counted before the runtime info lookup, so it stays listed even if that
        // lookup finds nothing.
        tasks.add(toRun);
        alarmCount.acquire();
        TaskState savedTask = getTaskMap().get(taskId);
        if (savedTask == null) {
            return;
        }
        savedTask.lastExecutionStartTime = Clock.now();
        saveTaskRuntimeInfo();
        TaskBuilder toRunBuilder = toRun.getBuilder();
        // Repeating tasks wait their repeat interval, others their delay: now 1000 with interval
        // 60000 gives 61000.
        long startAt = Clock.now() + (toRunBuilder.isFixedTime()
                ? toRunBuilder.getInterval()
                : toRunBuilder.getDelayMillis());
        TaskLog.debug("Temporarily scheduling task %s's next run at %s",
                toRunBuilder.getName(), Dates.formatIsoMillis(startAt));
        eventBus.post(
                new SdkEvent(SdkEvent.TYPE_ALARM_SCHEDULE, createAlarm(toRun.getBuilder().getName(), startAt)));
        scheduleNextRun(toRun);
    }

    /**
     * Runs the task on the manager's thread; a task that finishes at once is finished here, others
     * call finishTask when they are done.
     */
    private void scheduleNextRun(final BaseTask task) {
        incidentAddress.post(new Runnable() {
            @Override
            public void run() {
                if (task.execute(AlarmBasedTaskManager.this)) {
                    finishTask(task, false);
                }
            }
        });
    }

    /** Runs the task that an alarm names. */
    public final void runTask(int taskId) {
        executeTask(taskId);
    }

    public final void registerPowerStateReceiver() {
        // held until the posted refresh has run
        this.alarmCount.acquire();
        this.incidentAddress.post(new Runnable() {
            @Override
            public final void run() {
                TaskLog.warning("Power state changed");
                refreshAll();
                // Released only after the refresh finishes, pairing with the acquire before the
                // post.
                alarmCount.release();
            }
        });
    }

    @Override
    protected final Logger getTask() {
        return this.TaskLog;
    }

    public final void registerNetworkStateReceiver() {
        // held until the posted refresh has run
        this.alarmCount.acquire();
        this.incidentAddress.post(new Runnable() {
            @Override
            public final void run() {
                TaskLog.warning("Network state changed");
                refreshAll();
                alarmCount.release();
            }
        });
    }

    @Override
    public final synchronized void finishTask(BaseTask task, boolean zeroLast) {
        this.TaskLog.warning("Finishing task %s", task.getBuilder().getName());
        completeTask(task, zeroLast);
    }

    @Override
    protected final void scheduleNextAlarm() {
        refreshAll();
    }

    @Override
    public final void unscheduleTask(String taskName) {
        synchronized (this) {
            this.TaskLog.warning("Unscheduling task %s", taskName);
            // The unschedule event is dispatched even when no task with this name is queued.
            this.eventBus.post(new SdkEvent(SdkEvent.TYPE_ALARM_CANCEL, createAlarm(taskName, 0L)));
            // This monitor is already held and Java locks are reentrant, so entering it again does
            // not block.
            synchronized (this) {
                // The task's entries are found by its id, which is its name's hash.
                scheduled.remove(TaskIds.hash(taskName));
                getTaskMap().remove(TaskIds.hash(taskName));
            }
            // Runs whether or not a task was removed.
            saveTaskRuntimeInfo();
        }
    }

    @Override
    public final void schedule(BaseTask baseTask, boolean canRunImmediately) {
        // The check and insert run under the instance lock that stopTask also holds, so the two
        // cannot interleave.
        synchronized (this) {
            scheduled.put(idOf(baseTask), baseTask);
            // A null next run time counts as schedulable, as does any time when the caller allows
            // an immediate run.
            final Long nextRunTime = computeNextRunTime(baseTask);
            // A request whose next execution time lies in the past is dropped.
            if (canRunImmediately || nextRunTime == null || nextRunTime > Clock.now()) {
                TaskLog.info("Scheduling task %s", baseTask.getBuilder().getName());
                // Only a task with no stored state gets a fresh one; a known task keeps its state
                // and is just rescheduled.
                if (getTaskMap().get(idOf(baseTask)) == null) {
                    // Unknown task: create and store its runtime info.
                    TaskBuilder builder = baseTask.getBuilder();
                    long now = Clock.now();
                    // Back-dates the last execution by one interval, e.g. now 100000 with interval
                    // 60000 gives 40000; tasks without an interval use now.
                    long lastExecutionTime = builder.hasInterval() ? now - builder.getInterval() : now;
                    TaskState taskState = new TaskState(builder.getTask(), lastExecutionTime, -1L, 0);
                    TaskLog.info("Created task runtime info for task %s: %s", builder.getName(), taskState);
                    synchronized (this) {
                        getTaskMap().put(idOf(baseTask), taskState);
                        saveTaskRuntimeInfo();
                    }
                }
                reschedule(baseTask);
                return;
            }
            TaskLog.warning(
                    "Task %s has next execution time in the past %s",
                    baseTask.getBuilder().getName(), Dates.formatIsoMillis(nextRunTime));
        }
    }

    @Override
    protected final synchronized boolean stopTask(int requestId) {
        BaseTask target = scheduled.get(requestId);
        // An unknown request id stops nothing.
        if (target == null) {
            return false;
        }
        TaskLog.info("Stopping task %s", target.getBuilder().getName());
        // Only repeating tasks report a successful stop; the same flag goes to completeTask.
        boolean stopped = target.isRecurring();
        completeTask(target, stopped);
        return stopped;
    }

    @Override
    public List<File> getStoredFiles() {
        return null;
    }

    @Override
    final boolean isRetainable() {
        return false;
    }

    /**
     * Per-task run state that round-trips through JSON with four keys.
     */
    private static final class TaskState implements JsonDeserializable,
            JsonSerializable {
        int taskId;
        int retryAttempts;
        long lastExecutionStartTime;
        long lastExecutionEndTime;

        // The retry count always starts at zero and the end time at -1 (not yet finished).
        public TaskState(int taskId, long lastExecutionStartTime,
                         long lastExecutionEndTime, int retryAttempts) {
            this.taskId = taskId;
            this.retryAttempts = 0;
            this.lastExecutionStartTime = lastExecutionStartTime;
            this.lastExecutionEndTime = -1L;
        }

        /**
         * All fields stay zero until fromJson fills them.
         */
        public TaskState() {
        }

        @Override
        public final String toString() {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
            return String.format(Locale.ENGLISH, "{%d, %d, %s, %s}",
                    Integer.valueOf(taskId),
                    Integer.valueOf(retryAttempts),
                    Dates.formatIsoMillis(lastExecutionStartTime),
                    Dates.formatIsoMillis(lastExecutionEndTime));
        }

        @Override
        public final void fromJson(String json)
                throws JSONException {
            // Each getter throws JSONException if its key is missing or not numeric, and fields
            // are assigned in turn, so a failure partway leaves the earlier fields already
            // overwritten.
            JSONObject obj = new JSONObject(json);
            this.taskId = obj.getInt("taskId");
            this.retryAttempts = obj.getInt("retryAttempts");
            this.lastExecutionStartTime = obj.getLong("lastExecutionStartTime");
            this.lastExecutionEndTime = obj.getLong("lastExecutionEndTime");
        }

        @Override
        public final String toJson() throws JSONException {
            JSONObject jsonObj = new JSONObject();
            // These key names must match the ones fromJson reads, or a saved state cannot be
            // loaded back.
            jsonObj.put("taskId", taskId);
            jsonObj.put("retryAttempts", retryAttempts);
            jsonObj.put("lastExecutionStartTime", lastExecutionStartTime);
            jsonObj.put("lastExecutionEndTime", lastExecutionEndTime);
            return jsonObj.toString();
        }
    }
}
