/*
 * Tracks moving-state timeouts as a timer handler and geofence event listener, building on
 * MovingEventRouter. The constructor stores its collaborators and reads two clock flags. It then
 * copies two saved timestamps from the "TripTimeoutMonitor" store into its own store and clears
 * that store. Next it restores those timestamps into fields, and only after that restore does it
 * obtain the guard handle, compute the timeout window and define a ten-minute alarm.
 */
package com.dortelor.sdk.movingstate;

import android.content.Context;
import android.util.Pair;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.ModuleProviderFactory;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.services.ServiceForegroundMode;
import com.dortelor.sdk.util.GeofenceEventListener;
import com.dortelor.sdk.util.StoredFileStore;
import unnamed.AlarmDefinition;
import unnamed.InnerBroadcastReceiver;
import unnamed.SdkClock;
import unnamed.TaskLog;
import unnamed.TimerHandler;
import unnamed.TimerScheduler;

@InjectUsing(
        componentName = "StateTimeoutMonitor",
        cacheName = "StateTimeoutMonitor"
)
public class StateTimeoutMonitor
        extends MovingEventRouter
        implements
        TimerHandler,
        GeofenceEventListener
{
    /**
     * 600000 ms is ten minutes, the interval given to timeoutAlarm.
     */
    private static final long TIMEOUT_INTERVAL_IN_MILLIS = 600000L;

    private final TimerScheduler timer;
    /**
     * Starts false on every construction; the constructor never reads it.
     */
    private boolean isRegistered;
    private final SdkClock clock;
    private boolean secondaryFlagEnabled;
    /**
     * Reset to false on every construction rather than restored from the store.
     */
    private boolean timedOut;
    /**
     * Stays null when no geofence event time is stored, because -1 marks an absent value.
     */
    private Long lastActivityTime;
    /**
     * Set once in the constructor from getTimeoutWindow.
     */
    private Pair<Long, Long> pendingRange;
    private final AlarmDefinition timeoutAlarm;

    public StateTimeoutMonitor(Logger logger, MovingStateProvider movingStateProvider,
                               ModuleProviderFactory moduleProviderFactory, EventBus eventBus,
                               StoredFileStore configStore, KeyValueStore keyValueStore,
                               SdkClock clock, TimerScheduler timer, CallEventList eventQueue,
                               Context context, EventThriftUtil eventThriftUtil,
                               MovingStateCoordinator coordinator, Guard guard,
                               InnerBroadcastReceiver innerBroadcastReceiver) {
        super(configStore, "LocationAccuracyMonitor", eventBus);
        this.logger = logger;
        this.eventHub = eventBus;
        this.configStore = configStore;
        this.moduleProviderFactory = moduleProviderFactory;
        this.keyValueStore = keyValueStore;
        this.timer = timer;
        this.eventQueue = eventQueue;
        this.context = context;
        this.eventThriftUtil = eventThriftUtil;
        this.coordinator = coordinator;
        this.innerBroadcastReceiver = innerBroadcastReceiver;
        this.isRegistered = false;
        this.clock = clock;
        this.guard = guard;
        // Both flags are read from the clock only here, so later changes are not seen by this
        // instance.
        this.primaryFlagEnabled = clock.getFlag((byte) 9);
        this.secondaryFlagEnabled = this.clock.getFlag((byte) 12);
        this.taskLog = new TaskLog("StateTimeoutMonitor");
        this.timedOut = false;

        // Copy the stored timestamps from the "TripTimeoutMonitor" store, then clear that store
        KeyValueStore legacyStore = new KeyValueStore(this.context, "TripTimeoutMonitor");
        // Each key is copied only when present, so a missing key cannot overwrite the current
        // value with -1.
        if (legacyStore.contains("last-geofence-event-time")) {
            this.keyValueStore.putLong("last-geofence-event-time",
                    legacyStore.getLong("last-geofence-event-time", -1L));
        }
        if (legacyStore.contains("last-accurate-fix-time")) {
            this.keyValueStore.putLong("last-accurate-fix-time",
                    legacyStore.getLong("last-accurate-fix-time", -1L));
        }
        // Clears the store even when nothing was copied, so a later construction finds it empty
        // and keeps this store's values.
        legacyStore.clear();

        // For example, a stored 1700000000000 becomes lastActivityTime, while -1 leaves the field
        // untouched.
        long lastGeofenceActivityTime = this.keyValueStore.getLong("last-geofence-event-time", -1L);
        if (lastGeofenceActivityTime != -1L) {
            this.lastActivityTime = lastGeofenceActivityTime;
        }

        long lastLocationAccuracyActivityTime = this.keyValueStore.getLong(
                "last-accurate-fix-time", -1L
        );
        if (lastLocationAccuracyActivityTime != -1L) {
            this.lastAccurateFixTime = lastLocationAccuracyActivityTime;
        }

        // Runs after both timestamps are restored into fields.
        this.guardHandle = obtainGuardHandle();
        this.pendingRange = getTimeoutWindow();
        // Builds the alarm named after this component with the ten-minute interval and O_ONLY
        // foreground mode.
        this.timeoutAlarm = AlarmDefinition.create("StateTimeoutMonitor", TIMEOUT_INTERVAL_IN_MILLIS,
                ServiceForegroundMode.O_ONLY, true, false);
    }

}
