package unnamed;

import android.content.Context;
import android.content.Intent;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.SdkBroadcastReceiver;
import com.dortelor.sdk.devicestate.DeviceStateMonitor;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventCreator;
import com.dortelor.sdk.events.EventStore;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.quota.QuotaStore;
import com.dortelor.sdk.util.EventQueue;
import com.dortelor.sdk.util.ItemFilter;
import com.dortelor.sdk.util.StoredFileStore;
import com.dortelor.sdk.util.TaskHandler;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@InjectUsing(
        componentName = "OffTheGridManager",
        handlerName = "off-the-grid"
)
@Instrumented
public class OffTheGridManager implements ManagedComponent {

    /**
     * Two minutes, i.e. 120000 ms.
     */
    private static final long INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(2);
    private final EventStore eventStore;
    private final EventThriftUtil thriftUtil;
    private final DeviceStateMonitor deviceStateMonitor;
    private final EventQueue eventQueue;
    private final TaskHandler component;
    private final EventBus eventBus;
    private final ConfigurationManager configurationManager;
    private final EventCreator eventCreator;
    private final TrimMemoryCallbacks scheduler;
    private final Context context;
    private final Guard guard;
    private final Set<Byte> defaultTypes;
    private final Logger logger;
    private final StoredFileStore cacheFile;
    // Accepts events whose envelope carries a geofence event of type 3.
    private ItemFilter<Event> filter = new ItemFilter<Event>() {
        @Override
        public final boolean accept(Event event) {
            Envelope envelope = event.envelope;
            GeofenceEvent geofenceEvent;
            // Short-circuiting makes a missing envelope or a null hasVehicleData reject the event
            // instead of throwing. The inner assignment only runs once the envelope is known to be
            // non-null.
            return (envelope != null &&
                    (geofenceEvent = envelope.hasVehicleData) != null &&
                    geofenceEvent.type.byteValue() == 3);
        }
    };
    private SdkBroadcastReceiver receiver = new SdkBroadcastReceiver() {
        @Override
        protected final TaskHandler getComponent() {
            return component;
        }

        // Holds the process guard until the check has run on the handler.
        @Override
        public final void onReceiveInternal(Context context, Intent intent) {
            // The guard is taken before posting, so it stays held across the hop to the handler
            // thread.
            guard.check();
            component.post(new Runnable() {
                @Override
                public final void run() {
                    // Passes the outer instance explicitly, because inside the Runnable "this" is
                    // the Runnable.
                    OffTheGridManager.onOffTheGridBroadcast(OffTheGridManager.this);
                    // Must stay after the broadcast call. Releasing earlier would drop the hold
                    // while the work is still pending.
                    guard.release();
                }
            });
        }

        @Override
        public final String getLogName() {
            return "OTGReceiver";
        }
    };
    private boolean paused;
    private boolean started;
    private boolean checkScheduled;
    private final QuotaStore configStore;
    private final OffTheGridState offTheGridState;
}
