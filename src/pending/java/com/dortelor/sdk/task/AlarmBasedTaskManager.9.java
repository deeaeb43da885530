package com.dortelor.sdk.task;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.IManager;
import com.dortelor.sdk.util.JsonSerializable;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

@InjectUsing(
    componentName = "AlarmBasedTaskManager",
    guardType = Guard.Type.REFERENCE_COUNTED,
    cacheName = "AlarmBasedTaskManager",
    dataLogTag = "tasks"
)
@Instrumented
public class AlarmBasedTaskManager extends TaskManager
        implements IManager {

    /**
     * Per-task run state that round-trips through JSON with four keys.
     */
    @Instrumented
    private final class TaskState implements JsonDeserializable,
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
            return JSONObjectInstrumentation.toString(jsonObj);
        }
    }
}
