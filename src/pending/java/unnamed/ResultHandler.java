package unnamed;

import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.TaskScheduler;

public abstract class ResultHandler extends EventHandler {

    private OffTheGridManager manager;

    protected abstract void onSuccess(long jobId);

    protected abstract void onFailure(long jobId);

    public ResultHandler(TaskScheduler taskScheduler, String name, OffTheGridManager manager) {
        super(taskScheduler, name);
        this.manager = manager;
    }

    @Override
    public final void onEvent(Object event, long jobId, long eventId, Optional optional) {
        // Events that are not OffTheGridEvent throw ClassCastException here; hasEventTypes runs
        // only when enabled is false.
        if (((OffTheGridEvent) event).enabled || this.manager.hasEventTypes(null)) {
            // Both callbacks get eventId, not jobId.
            onSuccess(eventId);
        } else {
            onFailure(eventId);
        }
    }
}
