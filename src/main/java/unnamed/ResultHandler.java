/*
 * Turns each handled event into a success or failure callback for a subclass, asking the shared
 * manager only when the event itself is not enabled.
 */
package unnamed;

import com.dortelor.sdk.events.BaseRecordHandler;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;

public abstract class ResultHandler extends BaseRecordHandler {

    private OffTheGridManager manager;

    protected abstract void onSuccess(long jobId);

    protected abstract void onFailure(long jobId);

    public ResultHandler(Scheduler taskScheduler, String name, OffTheGridManager manager) {
        super(taskScheduler, name);
        this.manager = manager;
    }

    @Override
    public final void handleEvent(Object event, long jobId, long eventId, Optional optional) {
        // An event that is not an OffTheGridEvent throws ClassCastException here, and the || skips
        // hasEventTypes whenever enabled is true.
        if (((OffTheGridEvent) event).enabled || this.manager.hasEventTypes(null)) {
            onSuccess(eventId);
        } else {
            onFailure(eventId);
        }
    }
}
