package unnamed;

import android.os.Bundle;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.AlarmTask;
import com.dortelor.sdk.devicestate.Permission;
import com.dortelor.sdk.events.DelayEvent;
import com.dortelor.sdk.events.GridEvent;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.SafeHandler;

@InjectUsing(componentName = "OffTheGridManager",handlerName="off-the-grid")
@Instrumented
public class OffTheGridManager implements OffTheGridHandler{

        // Walks the stored receiver events from start up to end and returns the first one whose receiver is enabled.
        public final Optional<GridEvent.Instance>

        findInRange(long start,long end){

            Optional<GridEvent.Instance>gridoptional=hasVehicleData.lastOfType(EventReceiver.class,start);

            // The end bound is inclusive. An absent result ends the search with Optional.absent().
            while(gridoptional.isPresent()&&gridoptional.orNull().get()<=end){

                GridEvent.Instance ingrid=gridoptional.orNull();
                Event event=ingrid.getEventTime(eventConverter);
                // Instances that yield no event are skipped, not returned.
                if(event != null)
                {

                    EventReceiver rec=event.offTheGridEvent.receiver;
                    if(rec != null && rec.enabled)
                        return gridoptional;
                }
                // The next lookup starts from the current instance's value.
                gridoptional=hasVehicleData.lastOfType(EventReceiver.class,gridoptional.orNull().get());
            }
            return Optional.absent();
        }

private final class GridAlarmTask extends AlarmTask {

    GridAlarmTask(Guard guard, SafeHandler handler, byte b) {
        this(guard, handler);
    }

    @Override
    public final void onAlarm(Bundle bundle) {
        // Either location permission is enough to go ahead.
        if (permissionChecker.hasPermission(Permission.LOCATION) || permissionChecker.hasPermission(Permission.ACCESS_BACKGROUND_LOCATION)) {
            OffTheGridManager.onLocationPermitted(OffTheGridManager.this);
        } else if (bundle != null) {
            Clock timer = OffTheGridManager.this.clock;
            long now = timer.currentTimeMillis();
            // A missing start_time reads as 0, so the elapsed time is huge and no further check is
            // scheduled.
            long scheduletime = bundle.getLong("start_time", 0L);
            // Without permission, another location check is queued only while still within
            // INTERVAL_MILLIS of start_time. A null bundle schedules nothing.
            if (now - scheduletime < OffTheGridManager.INTERVAL_MILLIS) {
                   OffTheGridManager.this.receiverName.publish(
                        new DelayEvent(6, OffTheGridManager.createLocationCheck(OffTheGridManager.this, false)));
            }
        }
    }

    private GridAlarmTask(Guard guard, SafeHandler handler) {
        super(guard, handler);
    }
}
}
