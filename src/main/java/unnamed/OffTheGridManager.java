/*
 * Keeps a set of active off-the-grid reason codes (bytes) and publishes an off-the-grid event on
 * the event bus whenever one of them turns on or off. The constructor seeds the set from stored
 * off-the-grid events. updateTracking then recomputes most reasons from device state: whether the
 * SDK is started, location permissions, location providers, airplane mode and quota state. The
 * airplane mode receiver, the component callbacks, the repeating permission-check alarm and most
 * bus subscribers funnel into refreshState; the remaining subscribers set single reasons directly.
 * Every change goes through the synchronized setTypeEnabled, so an event is published only when a
 * reason actually flips.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.dortelor.sdk.BaseReceiver;
import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.AlarmEntry;
import com.dortelor.sdk.alarm.AlarmTask;
import com.dortelor.sdk.devicestate.DeviceStateChecker;
import com.dortelor.sdk.devicestate.DeviceStateMonitor;
import com.dortelor.sdk.devicestate.LocationProviderState;
import com.dortelor.sdk.devicestate.Permission;
import com.dortelor.sdk.events.BaseRecordHandler;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.events.SdkStartedEventProcessor;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.quota.QuotaStore;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.ItemFilter;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;
import com.microsoft.thrifty.Struct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Manages the off the grid functionality.
 */
@InjectUsing(
        componentName = "OffTheGridManager",
        handlerName = "off-the-grid"
)
public class OffTheGridManager implements OffTheGridHandler {

    /**
     * 120000 ms window for GridAlarmTask: with start_time 1000 and now 61000 the gap is 60000,
     * under the window, so a new check alarm is scheduled.
     */
    private static final long INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(2);
    private final CallEventList eventStore;
    private final EventThriftUtil thriftUtil;
    private final DeviceStateMonitor deviceStateMonitor;
    private final MessageScheduler component;
    private final EventBus eventBus;
    private final ConfigurationManager configurationManager;
    private final EventBus scheduler;
    private final Context context;
    private final Guard guard;
    /**
     * Default event types to accept
     */
    private final Set<Byte> defaultTypes;
    private final Set<Byte> expectedFiredAt;
    private final Logger logger;
    // The fragments name the same collaborators under several names.
    private final ConfigurationManager helper;
    private final EventBus receiverName;
    private final CallEventList settings;
    private final DeviceStateMonitor deviceState;
    private final DeviceStateChecker configManager;
    private final DeviceStateChecker permissionChecker;
    private final EventThriftUtil mapDataLiveData;
    private final EventThriftUtil eventDeserializer;
    private final EventThriftUtil deserializer;
    private final Clock clock;
    private final Clock cacheFile;
    private final MessageScheduler handler;
    private final ComponentListener listener;
    private final ComponentListener componentCallbacks;
    private final GridAlarmTask handlers;
    /**
     * True only when the database is present and the event_metadata query returns no row; an
     * absent database counts as having events.
     */
    private final boolean hasNoEvents;
    /**
     * Same value as hasNoEvents; checkLocationPermission schedules the first permission-check
     * alarm only when it is true.
     */
    private final boolean isFirstRun;
    private boolean alarmCount;
    /**
     * Guards registerAirplaneModeReceiver so the receiver is registered with the context at most
     * once.
     */
    private boolean airplaneReceiverRegistered;
    // Accepts events whose envelope carries a geofence event of type 3.
    private ItemFilter<Event> filter = new ItemFilter<Event>() {
        @Override
        public final boolean accept(Event event) {
            Envelope envelope = event.eventProperty;
            GeofenceEvent geofenceEvent;
            // The null checks short-circuit in order, so the type is read only when both the
            // envelope and its geofence event exist.
            return (envelope != null &&
                    (geofenceEvent = envelope.geofenceEvent) != null &&
                    geofenceEvent.type.byteValue() == 3);
        }
    };
    /**
     * Airplane mode broadcasts are handled on the worker scheduler, the same one the other refresh
     * paths post to.
     */
    private BaseReceiver airplaneModeReceiver = new BaseReceiver() {
        @Override
        protected final MessageScheduler getHandler() {
            return component;
        }

        // Holds the process guard until the check has run on the handler.
        @Override
        public final void onReceiveInternal(Context context, Intent intent) {
            guard.acquire();
            component.post(new Runnable() {
                @Override
                public final void run() {
                    OffTheGridManager.refreshState(OffTheGridManager.this);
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
    /**
     * True while the component callbacks are registered for a pending permission check;
     * updateTracking clears it, unregisters the callbacks and cancels the alarm once both location
     * permissions are granted.
     */
    private boolean checkScheduled;
    /**
     * Its state 3 or 4 turns reason 13 on in updateTracking; any other state turns it off.
     */
    private final QuotaStore configStore;

    public OffTheGridManager(Context context, MessageScheduler workerThread, EventBus eventBus,
            DeviceStateMonitor deviceStateMonitor, Logger logger, EventThriftUtil eventThriftUtil,
            Clock timeUtil, CallEventList callEventList,
            QuotaStore quotaManager, ConfigurationManager configurationManager,
            Guard guard, DeviceStateChecker deviceStateChecker) {

        Cursor cursor;
        this.guard = guard;
        this.context = context;
        this.component = workerThread;
        this.handler = workerThread;
        this.receiverName = eventBus;
        this.eventBus = eventBus;
        this.scheduler = eventBus;
        this.settings = callEventList;
        this.eventStore = callEventList;
        this.deviceState = deviceStateMonitor;
        this.deviceStateMonitor = deviceStateMonitor;
        this.configManager = deviceStateChecker;
        this.permissionChecker = deviceStateChecker;
        this.logger = logger;
        this.mapDataLiveData = eventThriftUtil;
        this.thriftUtil = eventThriftUtil;
        this.eventDeserializer = eventThriftUtil;
        this.deserializer = eventThriftUtil;
        this.clock = timeUtil;
        this.cacheFile = timeUtil;
        this.helper = configurationManager;
        this.configurationManager = configurationManager;
        this.listener = new ComponentListener((byte) 0);
        this.componentCallbacks = listener;
        this.checkScheduled = false;
        this.configStore = quotaManager;
        // There are no events yet when the database exists but holds no event metadata
        Optional<SQLiteDatabase> optionalDatabase = this.settings.getDatabase();
        boolean noEvents;
        if(optionalDatabase.isAbsent()) {
            noEvents = false;
        } else {
            SQLiteDatabase database = optionalDatabase.orNull();
            // The limit "1" makes the count either 0 or 1, which is all the empty check needs.
            cursor = database.query("event_metadata", null, null, null, null, null, null, "1");

            int count = cursor.getCount();
            // The cursor is closed before the count is tested so it is released on both branches.
            cursor.close();
            if(count == 0) {
                noEvents = true;
            } else {
                noEvents = false;
            }
        }

        this.hasNoEvents = noEvents;
        this.isFirstRun = noEvents;
        this.alarmCount = false;
        // A non-null argument is required here: the null branch of getEventTypes copies
        // defaultTypes, which is still unassigned at this point. For each reason the flag of the
        // last stored entry wins.
        this.defaultTypes = this.getEventTypes(Clock.now());
        // Both fields hold the same set instance, so clearing expectedFiredAt in
        // onKillswitchActivated also empties defaultTypes.
        this.expectedFiredAt = this.defaultTypes;
        // The byte argument is ignored; the task re-checks permissions each time the alarm fires.
        this.handlers = new GridAlarmTask(guard, workerThread, (byte) 0);
    }

    private void updateTracking(boolean inStandbyMode) {
        // Reason 3 is off while the SDK runs; otherwise it is turned on at the last stop time, or
        // now when no stop was stored.
        if (Dortelor.getInstance(context).isStarted()) {
            broadcastTypeChange((byte) 3, false);
        } else {
            Long lastChange = stopTime();
            if (lastChange == null) {
                broadcastTypeChange((byte) 3, true);
            } else {
                setTypeEnabled((byte) 3, true, lastChange);
            }
        }
            if (inStandbyMode) {
                // A null pair skips both calls. Otherwise first is the enable time and second the
                // disable time.
                // No component of the SDK reports a standby interval yet.
                android.util.Pair<Long, Long> standbyInterval = null;
                if (null != standbyInterval) {
                    setTypeEnabled((byte) 7, true, standbyInterval.first);
                    setTypeEnabled((byte) 7, false, standbyInterval.second);
                }
            }
        // Without location permission reason 1 is on and 4 off; with foreground but no background
        // permission 4 is on and 1 off; with both, both are off.
        if (!configManager.hasPermission(Permission.LOCATION)) {
            broadcastTypeChange((byte) 4, false);
            broadcastTypeChange((byte) 1, true);
        } else if (!configManager.isBackgroundLocationGranted()) {
            broadcastTypeChange((byte) 1, false);
            broadcastTypeChange((byte) 4, true);
        } else {
            broadcastTypeChange((byte) 1, false);
            broadcastTypeChange((byte) 4, false);
            if (this.checkScheduled) {
                this.checkScheduled = false;
                context.unregisterComponentCallbacks(listener);
                // The cancel carries a newly built entry with the same "locationPermissionCheck"
                // name as the scheduled one.
                receiverName.publish(new SdkEvent(SdkEvent.TYPE_ALARM_CANCEL, createLocationCheck(false)));
            }
        }
        boolean gpsSupported = helper.isSupportedDevice("gps");
        boolean networkSupported = helper.isSupportedDevice("network");
        // One timestamp is shared by all provider reasons set in this pass.
        long currentTime = Clock.now();
        LocationProviderState deviceState = configManager.getLocationProviderState();
        // Traces: both providers supported and both off gives reason 5 on; both supported with gps
        // on and network off gives 11 on; both on turns 5, 10 and 11 off. Reason 10 is reached
        // only when gps is supported but off and network is not supported.
        if (deviceState.gpsEnabled || deviceState.networkEnabled || !(gpsSupported || networkSupported)) {
            if (!gpsSupported || deviceState.gpsEnabled || networkSupported) {
                if (!networkSupported || deviceState.networkEnabled) {
                    setTypeEnabled((byte) 5, false, currentTime);
                    setTypeEnabled((byte) 10, false, currentTime);
                    setTypeEnabled((byte) 11, false, currentTime);
                } else {
                    setTypeEnabled((byte) 11, true, currentTime);
                }
            } else {
                setTypeEnabled((byte) 10, true, currentTime);
            }
        } else {
            setTypeEnabled((byte) 5, true, currentTime);
        }
        if (configManager.isAirplaneModeOn()) {
            broadcastTypeChange((byte) 2, true);
        } else {
            broadcastTypeChange((byte) 2, false);
        }
        // Quota state is read on every pass, so a TYPE_DISK_QUOTA_STATUS_UPDATED event refreshes
        // reason 13.
        int state = configStore.getState();
        if (state == 3 || state == 4) {
            broadcastTypeChange((byte) 13, true);
        } else {
            broadcastTypeChange((byte) 13, false);
        }
    }

    /**
     * When the SDK was last stopped, from the event log; null when it never was.
     */
    private Long stopTime() {
        // The filter accepts every entry, so the result is whichever SdkStoppedEvent findFirst
        // returns first.
        Optional<Event> stopped = eventStore.findFirst(SdkStoppedEvent.class, new ItemFilter<Event>() {
            @Override
            public boolean accept(Event event) {
                return true;
            }
        });
        return stopped.isPresent() ? stopped.get().eventTime : null;
    }

    static AlarmEntry buildAlarmFor(OffTheGridManager manager, boolean ignored) {
        // The flag is passed straight through, so true would add a start_time to the alarm extras.
        return manager.createLocationCheck(ignored);
    }

    private void broadcastTypeChange(Byte eventType, boolean enabled) {
        setTypeEnabled(eventType, enabled, Clock.now());
    }

    private static boolean containsByte(Set<Byte> t, Byte other) {
        // Copies the set to a list before the lookup; the answer is the same as set membership.
        return new ArrayList<>(t).contains(other);
    }

    // Registers the airplane mode receiver once.
    static void registerAirplaneModeReceiver(OffTheGridManager manager) {
        if (!manager.airplaneReceiverRegistered) {
            manager.airplaneReceiverRegistered = true;
            manager.context.registerReceiver(manager.airplaneModeReceiver,
                    new IntentFilter("android.intent.action.AIRPLANE_MODE"));
        }
    }

    // sdkId is not used: the enabled types are looked up with null.
    private Long findLatestRecord(Long sdkId) {
        Long timestamp = null;
        // Only reasons currently on in memory are searched for.
        Set<Byte> typesWithValueSet = this.getEventTypes(null);
        List<Byte> found = new ArrayList<>();
        for (CallEventList.Entry storedEvent : eventStore.query(OffTheGridEvent.class, null, null, true, true)) {
            Event event = storedEvent.deserialize(eventDeserializer);
            if (event == null) {
                continue;
            }
            OffTheGridEvent offTheGridEvent = event.eventProperty.offTheGridEvent;
            if (offTheGridEvent == null) {
                continue;
            }

            Byte type = offTheGridEvent.reason;
            // For each enabled reason only its first stored entry counts; the timestamp ends as
            // that of the last reason found. With {1,5} on and entries 5@100, 5@90, 1@80 the
            // result is 80.
            if (typesWithValueSet.contains(type) && !found.contains(type)) {
                found.add(type);
                timestamp = event.eventTime;
            }

            // Stops once every enabled reason is found; with no reasons on, the sizes match after
            // the first entry and the result stays null.
            if (found.size() == (typesWithValueSet.size())){
                break;
            }
        }
        return timestamp;
    }

    private synchronized void setTypeEnabled(Byte eventType, boolean enabled, long timestamp) {
        boolean isEnabled = defaultTypes.contains(eventType);
        // A repeated request for the current state publishes nothing, so callers may set a reason
        // on every pass.
        if (isEnabled == enabled) {
            return;
        }
        // The event is published before the set changes; the synchronized method keeps the two
        // consistent with getEventTypes and onKillswitchActivated.
        eventBus.publish(thriftUtil.buildOffTheGridEvent(eventType, enabled, timestamp));
        if (enabled) {
            defaultTypes.add(eventType);
        } else {
            defaultTypes.remove(eventType);
        }
    }

    static void refreshState(OffTheGridManager manager) {
        manager.updateTracking(false);
    }

    /**
     * Builds the location permission check alarm. When {@code immediate} is set,
     * the current time is passed along as the start time.
     */
    private AlarmEntry createLocationCheck(final boolean immediate) {
        Bundle extras = new Bundle();
        if (immediate) {
            extras.putLong("start_time", Clock.currentTimeMillis());
        }

        AlarmEntry.ResultBus builder = new AlarmEntry.ResultBus("locationPermissionCheck", context);
        // Repeats every 30000 ms, matching the 30 sec in the first-run log line; setExact(false)
        // makes the timing inexact.
        builder.setIntervalMillis(30000L);
        builder.setRepeating(true);
        builder.setExact(false);
        builder.setTask(handlers, extras);
        return builder.build();
    }

    /**
     * The off-the-grid events this manager still needs: the latest one of each reason still in
     * force.
     */
    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        // Empty map when no reason is on or no matching stored event is found; otherwise a single
        // OffTheGridEvent entry.
        Map<Class<? extends Struct>, Long> result = new HashMap<>();
        Long lastErrorEvtTime = findLatestRecord(null);
        if (lastErrorEvtTime != null) {
            result.put(OffTheGridEvent.class, lastErrorEvtTime);
        }
        return result;
    }

    @Override
    public synchronized void onKillswitchActivated() {
        if (paused) {
            paused = false;
        }
        // This empties the live reason set, so the next updateTracking republishes every reason
        // that is on.
        expectedFiredAt.clear();
    }

    @Override
    public void subscribe() {
        // One subscriber instance serves both message ids 38 and 39
        MonitorTaskSubscriber monitorTask = new MonitorTaskSubscriber(handler,
                "OffTheGridManager");
        // Location mode, power info and geofence events each trigger a full refreshState on the
        // worker scheduler.
        eventBus.subscribe(LocationModeChangeEvent.class,
                new SensorUpdateSubscriber(handler,
                "OffTheGridManager"));
        eventBus.subscribe(PowerInfoChangeEvent.class,
                new SensorUpdateSubscriber(handler,
                "OffTheGridManager"));
        // SDK start also refreshes, which turns reason 3 off because the SDK now reports started.
        eventBus.subscribe(SdkStartedEvent.class,
                new TripEndSubscriber(handler,
                "OffTheGridManager",
                settings));
        eventBus.subscribe(GeofenceEvent.class,
                new SensorUpdateSubscriber(handler,
                "OffTheGridManager"));
        eventBus.subscribe(SdkStoppedEvent.class,
                new TripStopFailedSubscriber(handler,
                "OffTheGridManager"));
        // TYPE_OTG_CHECK, disk quota updates and configuration updates each trigger a full
        // refreshState.
        eventBus.subscribe(SdkEvent.TYPE_OTG_CHECK,
                new StartSubscriber(handler,
                "OffTheGridManager"));
        // MovingTaskSubscriber acts only on event types 23 and 24, setting reason 12; other types
        // are ignored.
        eventBus.subscribe(SdkEvent.TYPE_GEOFENCE_TIMEOUT_OTG,
                new MovingTaskSubscriber(handler,
                "OffTheGridManager"));
        eventBus.subscribe(SdkEvent.TYPE_GEOFENCE_TIMEOUT_OTG_RESOLVED,
                new MovingTaskSubscriber(handler,
                "OffTheGridManager"));
        eventBus.subscribe(SdkEvent.TYPE_DISK_QUOTA_STATUS_UPDATED,
                new StartSubscriber(handler,
                "OffTheGridManager"));
        eventBus.subscribe(SdkEvent.TYPE_NO_ACCURATE_LOCATIONS_OTG,
                monitorTask);
        eventBus.subscribe(SdkEvent.TYPE_NO_ACCURATE_LOCATIONS_OTG_RESOLVED,
                monitorTask);
        eventBus.subscribe(SdkEvent.TYPE_CONFIGURATION_UPDATED,
                new StartSubscriber(handler,
                "OffTheGridManager"));
        // The airplane mode switch is followed as it happens.
        registerAirplaneModeReceiver(this);
    }

    public final boolean isTypeEnabled(Byte eventType) {
        // Reads a copy of the in-memory set, not stored events.
        return containsByte(getEventTypes(null), eventType);
    }

    public final synchronized Set<Byte> getEventTypes(Long receiver) {
        Map<Byte, Boolean> res = new HashMap<>();
        // With null a copy is returned, so callers cannot change the live set.
        if (receiver == null) {
            // return default types
            Set<Byte> set = new HashSet<>();
            set.addAll(defaultTypes);
            return set;
        }

        List<CallEventList.Entry> settingsEvents = this.settings.query(
                OffTheGridEvent.class, null, receiver,
                true, false);
        try {
            for (CallEventList.Entry event : settingsEvents) {
                Event streamResult = event.deserialize(deserializer);
                if (streamResult == null || streamResult.eventProperty.offTheGridEvent == null) {
                    continue;
                }
                byte eventType = streamResult.eventProperty.offTheGridEvent.reason;
                boolean enabled = streamResult.eventProperty.offTheGridEvent.enabled;
                // Later entries overwrite earlier ones: entries 1 on, 1 off, 4 on leave {1:false,
                // 4:true}, giving {4}.
                res.put(eventType, enabled);
            }
        } catch (NullPointerException e) {
            // Reasons gathered before the exception are still returned.
            this.logger.error(e, "Could not deserialize OTG event");
        }

        // Remove all disabled types
        final Set<Byte> set = new HashSet<>();
        for (Byte type : res.keySet()) {
            if (res.get(type)) {
                set.add(type);
            }
        }
        return set;
    }

    public final void checkLocationPermission() {
        // Reasons are refreshed first so the permission reasons are current before the check
        // decides to wait.
        updateTracking(true);
        if (!permissionChecker.hasPermission(Permission.LOCATION)
                || !permissionChecker.isBackgroundLocationGranted()) {
            this.checkScheduled = true;
            this.context.registerComponentCallbacks(componentCallbacks);
            // Only the first run schedules the alarm with a start_time; other runs rely on the
            // component callbacks to re-check.
            if (isFirstRun) {
                this.logger.info("First ever run. Scheduling %d sec permission check alarm.",
                        30L);
                this.scheduler.post(
                        new SdkEvent(SdkEvent.TYPE_ALARM_SCHEDULE, createLocationCheck(true)));
            }
        }
    }

    public final boolean hasEventTypes(Long receiver) {
        // True when at least one stored reason was last recorded as enabled for that argument.
        return getEventTypes(receiver).size() > 0;
    }

private final class GridAlarmTask extends AlarmTask {

    GridAlarmTask(Guard guard, Scheduler handler, byte b) {
        this(guard, handler);
    }

    @Override
    public final void onAlarm(Bundle bundle) {
        // Either location permission is enough to refresh; refreshState then cancels the alarm
        // only if both are granted.
        if (permissionChecker.hasPermission(Permission.LOCATION) || permissionChecker.hasPermission(Permission.ACCESS_BACKGROUND_LOCATION)) {
            OffTheGridManager.refreshState(OffTheGridManager.this);
        } else if (bundle != null) {
            Clock timer = OffTheGridManager.this.clock;
            long now = timer.currentTimeMillis();
            // Without start_time the default 0 makes the gap far larger than two minutes, so
            // nothing is rescheduled.
            long scheduletime = bundle.getLong("start_time", 0L);
            if (now - scheduletime < OffTheGridManager.INTERVAL_MILLIS) {
                   OffTheGridManager.this.receiverName.publish(
                        new SdkEvent(SdkEvent.TYPE_ALARM_SCHEDULE, OffTheGridManager.buildAlarmFor(OffTheGridManager.this, false)));
            }
        }
    }

    private GridAlarmTask(Guard guard, Scheduler handler) {
        super(guard, handler);
    }
}

    /**
     * Re-checks the permissions when the app's windows come and go (the user may have answered a
     * permission request).
     */
    private final class ComponentListener implements ComponentCallbacks2 {

        /**
         * The byte argument is ignored.
         */
        ComponentListener(byte b) {
        }

        @Override
        public void onTrimMemory(int level) {
            // Any trim level posts a refresh, so a permission granted while the app was in front
            // is noticed without waiting for the alarm.
            component.post(new Runnable() {
                @Override
                public void run() {
                    OffTheGridManager.refreshState(OffTheGridManager.this);
                }
            });
        }

        @Override
        public void onConfigurationChanged(Configuration configuration) {
            // Reuses the trim path; level 0 does not matter because the level is ignored.
            onTrimMemory(0);
        }

        @Override
        public void onLowMemory() {
        }
    }

    private final class TripStopFailedSubscriber extends BaseRecordHandler {

        TripStopFailedSubscriber(Scheduler guard, String name) {
            super(guard, name);
        }

        @Override
        protected final void handleEvent(Object object, long startTime, long endTime, Optional optional) {
            // Turns reason 3 on at the current time, the same outcome as updateTracking when the
            // SDK is not started and no stop time is found.
            OffTheGridManager.this.broadcastTypeChange((byte) 3, true);
        }
    }

    private final class TripEndSubscriber extends SdkStartedEventProcessor {

        TripEndSubscriber(Scheduler guard, String name, CallEventList callEvents) {
            super(guard, name, callEvents);
        }

        @Override
        public final void dispatch() {
            OffTheGridManager.refreshState(OffTheGridManager.this);
        }

        /**
         * No preparation is needed; all the work is in dispatch.
         */
        @Override
        protected final void prepare() {
        }
    }

    private final class StartSubscriber extends EventHandler {

        StartSubscriber(Scheduler guard, String name) {
            super(guard, name);
        }

        @Override
        public final void onEvent(com.dortelor.sdk.events.SdkEvent event) {
            OffTheGridManager.refreshState(OffTheGridManager.this);
        }
    }

    private final class MovingTaskSubscriber extends EventHandler {
        MovingTaskSubscriber(Scheduler eventCategory, String publicServiceName) {
            super(eventCategory, publicServiceName);
        }

        @Override
        public final void onEvent(SdkEvent event) {
            switch (event.getType()) {
                case 24:
                    // disengage
                    setTypeEnabled(Byte.valueOf((byte) 12), false, event.getPayload() != null ? (Long) event.getPayload() : OffTheGridManager.this.clock.now());
                    break;
                case 23:
                    // engage
                    setTypeEnabled(Byte.valueOf((byte) 12), true, event.getPayload() != null ? (Long) event.getPayload() : OffTheGridManager.this.clock.now());
                    break;
            }
        }
    }

    private final class SensorUpdateSubscriber extends BaseRecordHandler {
        SensorUpdateSubscriber(Scheduler eventCategory, String publicServiceName) {
            super(eventCategory, publicServiceName);
        }

        @Override
        protected final void handleEvent(Object eventList, long locationTimestamp, long loggedTimestamp, Optional optionalLoc) {
            OffTheGridManager.refreshState(OffTheGridManager.this);
        }
    }

    private final class MonitorTaskSubscriber extends EventHandler {

        MonitorTaskSubscriber(Scheduler eventCategory, String publicServiceName) {
            super(eventCategory, publicServiceName);
        }

        /**
         * A trip without accurate fixes (38) engages reason 9, one with fixes again (39) releases
         * it, as 23 and 24 do reason 12.
         */
        @Override
        public final void onEvent(SdkEvent event) {
            // Any event type other than 38 turns reason 9 off; the payload is read as a Long
            // timestamp as in MovingTaskSubscriber.
            setTypeEnabled(Byte.valueOf((byte) 9), event.getType() == 38, event.getPayload() != null ? (Long) event.getPayload() : OffTheGridManager.this.clock.now());
        }
    }

}
