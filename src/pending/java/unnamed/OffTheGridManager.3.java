package unnamed;
import android.content.Context;
import android.util.Pair;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.devicestate.DeviceState;
import com.dortelor.sdk.devicestate.Permission;
import com.dortelor.sdk.events.LocationCheckEvent;
import com.dortelor.sdk.movingstate.MovingStateService;
import com.dortelor.sdk.util.TimeUtils;

@InjectUsing(
        componentName = "OffTheGridManager",
        handlerName = "off-the-grid"
)
@Instrumented
public class OffTheGridManager implements OffTheGridHandler {
    private final Context context;
    private final ConfigurationManager helper;
    private boolean checkScheduled;

    private void updateTracking(boolean inStandbyMode) {
        if (settings.isTrackingEnabled()) {
            broadcastTypeChange((byte) 3, false);
        } else {
            // With no recorded change time, broadcast now; otherwise backdate the enable to that
            // time.
            Long lastChange = settings.getLastChangeTime();
            if (lastChange == null) {
                broadcastTypeChange((byte) 3, true);
            } else {
                setTypeEnabled((byte) 3, true, lastChange);
            }
        }
            if (inStandbyMode) {
                // A null pair skips both calls. Otherwise first is the enable time and second the
                // disable time.
                Pair<Long, Long> standbyInterval = ServiceLocator.findHandler(MovingStateService.class).getPair();
                if (null != standbyInterval) {
                    setTypeEnabled((byte) 7, true, standbyInterval.first);
                    setTypeEnabled((byte) 7, false, standbyInterval.second);
                }
            }
        // At most one of types 1 and 4 is ever left enabled.
        if (!configManager.hasPermission(Permission.LOCATION)) {
            broadcastTypeChange((byte) 4, false);
            broadcastTypeChange((byte) 1, true);
        } else if (!configManager.getThreshold()) {
            broadcastTypeChange((byte) 1, false);
            broadcastTypeChange((byte) 4, true);
        } else {
            broadcastTypeChange((byte) 1, false);
            broadcastTypeChange((byte) 4, false);
            // The flag is cleared first, so the unregister and publish happen once per scheduled
            // check.
            if (this.checkScheduled) {
                this.checkScheduled = false;
                context.unregisterComponentCallbacks(listener);
                receiverName.publish(new LocationCheckEvent(7, createLocationCheck(false)));
            }
        }
        boolean gpsSupported = helper.isSupportedDevice("gps");
        boolean networkSupported = helper.isSupportedDevice("network");
        long currentTime = TimeUtils.getElapsedTime();
        DeviceState deviceState = configManager.getCategorizedPayloads();
        // Type 5 is set when neither state flag holds and at least one provider is supported. Only
        // the final branch clears 5, 10 and 11; the other branches enable one type and leave the
        // rest as they were.
        if (deviceState.isActive || deviceState.isAvailable || !(gpsSupported || networkSupported)) {
            if (!gpsSupported || deviceState.isActive || networkSupported) {
                if (!networkSupported || deviceState.isAvailable) {
                    setTypeEnabled((byte) 5, false, currentTime);
                    setTypeEnabled((byte) 10, false, currentTime);
                    setTypeEnabled((byte) 11, false, currentTime);
                } else {
                    // Network is supported but the device is not available.
                    setTypeEnabled((byte) 11, true, currentTime);
                }
            } else {
                // Reached only when gps is supported, network is not, and the device is not
                // active.
                setTypeEnabled((byte) 10, true, currentTime);
            }
        } else {
            setTypeEnabled((byte) 5, true, currentTime);
        }
        if (configManager.isActive()) {
            broadcastTypeChange((byte) 2, true);
        } else {
            broadcastTypeChange((byte) 2, false);
        }
        int state = configStore.getState();
        if (state == 3 || state == 4) {
            broadcastTypeChange((byte) 13, true);
        } else {
            broadcastTypeChange((byte) 13, false);
        }
    }
}
