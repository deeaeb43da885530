package com.dortelor.sdk.task;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.JsonSerializable;
import com.dortelor.sdk.util.JsonHelper;
import com.dortelor.sdk.util.StoredFileStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@InjectUsing(cacheName = "AlarmBasedTaskManager", componentName = "AlarmBasedTaskManager", guardType = Guard.Type.REFERENCE_COUNTED, dataLogTag = "tasks")
public class AlarmBasedTaskManager extends TaskManager implements StoredFileStore {

    private synchronized void saveTaskRuntimeInfo() {
        try {
            List<JsonSerializable> serializableList = new ArrayList<>();
            serializableList.addAll(getTaskMap().values());
            taskStore.putJson("task_runtime_info", JsonHelper.toJsonArray(serializableList));
        } catch (JSONException e) {
            logger.error(e, "Failed to save task info data");
        }
    }

    private HashMap<BaseTask, TaskState> getTaskMap() {
        // Loaded once on first use and then kept in memory.
        if (taskRuntimeInfoMap == null) {
            taskRuntimeInfoMap = loadTaskRuntimeInfo();
        }
        return taskRuntimeInfoMap;
    }

    private HashMap<BaseTask, TaskState> loadTaskRuntimeInfo() {
        HashMap<BaseTask, TaskState> map = new HashMap<>();
        try {
            // A missing record yields an empty map.
            JSONArray jsonArray = new JSONArray(taskStore.getString("task_runtime_info", "[]"));
            for (int i = 0; i < jsonArray.length(); i++) {
                TaskState taskState = new TaskState();
                taskState.fromJson(jsonArray.getJSONObject(i).toString());
                // A later entry with the same key replaces an earlier one.
                map.put(keyOf(taskState.taskKey), taskState);
            }
        } catch (JSONException e) {
            logger.error(e, "Failed to initialize task runtime info");
        }

        for (TaskState value : map.values()) {
            logger.debug("Restored taskRuntimeInfo [%s]", value.toString());
        }

        return map;
    }

    private synchronized Long computeNextRunTime(BaseTask task) {
        TaskState taskState = getTaskMap().get(task);
        if (taskState == null) {
            // Null means no run is scheduled. It is also returned for a non-fixed task that has
            // already run.
            return null;
        }

        TaskBuilder taskBuilder = task.getBuilder();
        long delay = taskBuilder.isFixedTime() ? taskBuilder.getFixedDelay() : taskBuilder.getRetryInterval();
        long nextRunTime;
        // With no retries pending, the next run is measured from baseTime. During retries it is
        // measured from the last execution end.
        if (taskState.retryAttempts == 0) {
            // a non-fixed task that has already run is not rescheduled
            if (!taskBuilder.isFixedTime() && taskState.lastExecutionEndTime != -1L) {
                return null;
            }
            nextRunTime = taskState.baseTime + delay;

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
            if (taskBuilder.isFixedTime() && retryTime > taskState.baseTime + delay) {
                nextRunTime = taskState.baseTime + delay;
            }
        }

        return nextRunTime;
    }
}
