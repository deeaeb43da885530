/*
 * Searches a time window for an instance whose converted event carries an enabled receiver,
 * chaining hasVehicleData lookups keyed by each found instance's value, and returns absent when
 * none qualifies.
 */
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

            // Stops when a lookup returns absent or the instance's value passes end; an instance
            // whose value equals end is still checked.
            while(gridoptional.isPresent()&&gridoptional.orNull().get()<=end){

                GridEvent.Instance ingrid=gridoptional.orNull();
                Event event=ingrid.getEventTime(eventConverter);
                // Instances that convert to null are skipped rather than ending the search.
                if(event != null)
                {

                    EventReceiver rec=event.offTheGridEvent.receiver;
                    // A null receiver counts as not enabled.
                    if(rec != null && rec.enabled)
                        return gridoptional;
                }
                // The next lookup is keyed by the current instance's value instead of start.
                gridoptional=hasVehicleData.lastOfType(EventReceiver.class,gridoptional.orNull().get());
            }
            return Optional.absent();
        }
}
