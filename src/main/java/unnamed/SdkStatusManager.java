/*
 * Keeps one SDK status snapshot and reports its changes to an optional application callback.
 * buildStatus reads the status store's code set, the start/stop event log, device state, location,
 * sensor and power information and the quota monitors, then derives canDetect. Event handlers
 * registered in subscribe, and calls to getCurrentStatus or onKillswitchActivated, rebuild the
 * snapshot through refreshStatus; power change events instead patch the three power flags in place
 * through applyPowerState. Both paths lock on this instance, replace or modify currentStatus, and
 * pass a clone to the callback through MainThreadPoster. The constructor builds the first snapshot
 * without notifying anyone, and event-driven updates start only once subscribe has run.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

import com.microsoft.thrifty.Struct;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.OnSdkStatusUpdateHandler;
import com.dortelor.sdk.SdkStatus;
import com.dortelor.sdk.deviceinfo.DeviceInfoProvider;
import com.dortelor.sdk.devicestate.DeviceStateChecker;
import com.dortelor.sdk.devicestate.LocationProviderState;
import com.dortelor.sdk.devicestate.Permission;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.EventHandler;
import unnamed.ResultHandler;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.events.BaseRecordHandler;
import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.location.LocationServiceChecker;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.powerinfo.PowerInfoProvider;
import com.dortelor.sdk.quota.BandwidthQuotaMonitor;
import com.dortelor.sdk.quota.QuotaStore;
import com.dortelor.sdk.util.MainThreadPoster;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Manager class exposing the current SDK status to the application.
 */
@InjectUsing(componentName = "SdkStatusManager", handlerName = "SdkStatusManager")
public class SdkStatusManager implements OffTheGridHandler {

    private final Logger logger;
    /**
     * Scheduler given to every handler that subscribe creates.
     */
    private final Scheduler sdkContext;
    /**
     * Supplies the set of event-type codes read by getStartStatus and isLocationAvailable, and is
     * also passed to the QuotaRefreshHandler.
     */
    private final OffTheGridManager statusStore;
    private final EventBus eventRegistry;
    /**
     * Event log that startTime and getRequiredEvents search for the latest SdkStartedEvent or
     * SdkStoppedEvent.
     */
    private final CallEventList eventHub;
    private final DeviceInfoProvider deviceInfo;
    /**
     * Supplies the kill-switch check behind the remote-enabled flag and tells whether the gps and
     * network providers are supported.
     */
    private final ConfigurationManager locationMonitor;
    private final DeviceStateChecker deviceState;
    private final BandwidthQuotaMonitor bandwidthQuotaMonitor;
    /**
     * getQuotaStatus maps its numeric state to the overall quota status.
     */
    private final QuotaStore quotaRefreshTask;
    private final LocationServiceChecker locationChecker;
    private final PowerInfoProvider powerInfo;
    private final Context context;

    // Last status that was built or published.
    private SdkStatus currentStatus;

    /**
     * Application callback. It stays null until setStatusUpdateHandler is called, and while it is
     * null notifyStatusChanged posts nothing.
     */
    private OnSdkStatusUpdateHandler statusUpdateHandler;
    public SdkStatusManager(Context context,
                            Logger logger,
                            OffTheGridManager statusStore,
                            Scheduler sdkContext,
                            EventBus eventRegistry,
                            CallEventList eventHub,
                            DeviceStateChecker deviceState,
                            ConfigurationManager locationMonitor,
                            DeviceInfoProvider deviceInfo,
                            BandwidthQuotaMonitor bandwidthQuotaMonitor,
                            QuotaStore quotaRefreshTask,
                            LocationServiceChecker locationChecker,
                            PowerInfoProvider powerInfo,
                            LocationManager locationManager) {
        this.context = context;
        this.logger = logger;
        this.statusStore = statusStore;
        this.sdkContext = sdkContext;
        this.eventRegistry = eventRegistry;
        this.eventHub = eventHub;
        this.deviceState = deviceState;
        this.locationMonitor = locationMonitor;
        this.deviceInfo = deviceInfo;
        this.bandwidthQuotaMonitor = bandwidthQuotaMonitor;
        this.quotaRefreshTask = quotaRefreshTask;
        this.locationChecker = locationChecker;
        this.powerInfo = powerInfo;

        // The first snapshot is assigned inside the log call, so currentStatus is non-null before
        // any handler or getter runs. applyPowerState and notifyStatusChanged dereference it
        // without a null check.
        this.logger.info("Sdk status initialized: %s",
                (this.currentStatus = this.buildStatus()).toString());
    }

    // Builds a fresh status snapshot from the current device and SDK state.
    private SdkStatus buildStatus() {
        SensorInfo sensorInfo = this.deviceInfo.getSensorInfo();
        SdkStatus status;
        // Two inputs are negated. The kill-switch check becomes an enabled flag and the location
        // service check becomes a missing flag. The last three arguments are the wifi, mobile and
        // overall quota statuses.
        status = new SdkStatus(getStartStatus(),
                false,
                !locationMonitor.checkKillSwitch(),
                hasLocationPermission(),
                deviceState.isActivityRecognitionGranted(),
                locationSettingFor(deviceState),
                deviceState.isAirplaneModeOn(),
                isLocationAvailable(),
                sensorInfo.hasAccelerometer,
                sensorInfo.hasGyroscope,
                sensorInfo.hasGps,
                !locationChecker.isServiceAvailable(),
                getQuotaStatusForNetwork(BandwidthQuotaMonitor.NetworkType.WIFI),
                getQuotaStatusForNetwork(BandwidthQuotaMonitor.NetworkType.MOBILE),
                getQuotaStatus());

        // cannot detect under certain circumstances
        if (!status.isRemoteEnabled || !status.isLocationPermGranted ||
                status.locationSetting == SdkStatus.LocationSetting.DISABLED ||
                !isLocationProviderEnabled() ||
                !status.isGpsPresent || status.isGooglePlayServicesMissing ||
                status.isAirplaneModeEnabled || !status.isLocationAvailable ||
                this.getQuotaStatus() == SdkStatus.QuotaStatus.EXCEEDED) {
            // Any single failing condition clears canDetect. For example, with both providers on
            // but airplane mode on, the result is still false. isLocationProviderEnabled and
            // getQuotaStatus are queried again here rather than read back from status.
            status.canDetect = false;
        } else {
            status.canDetect = true;
        }

        // apply the latest known power flags, where available
        applyStatusFlags(status);

        return status;
    }

    /**
     * Both providers on gives OK, gps only gives DEVICE_ONLY, network only gives BATTERY_SAVING,
     * and neither gives DISABLED.
     */
    private static SdkStatus.LocationSetting locationSettingFor(DeviceStateChecker deviceState) {
        LocationProviderState state = deviceState.getLocationProviderState();
        if (state.gpsEnabled &&
                state.networkEnabled) {
            return SdkStatus.LocationSetting.OK;
        } else if (state.gpsEnabled) {
            return SdkStatus.LocationSetting.DEVICE_ONLY;
        } else if (state.networkEnabled) {
            return SdkStatus.LocationSetting.BATTERY_SAVING;
        } else {
            return SdkStatus.LocationSetting.DISABLED;
        }
    }

    /**
     * If the SDK is not started, a logged start with no later stop gives START_EXPIRED and
     * anything else gives NOT_STARTED. If it is started, the status store's code set chooses
     * between PENDING and STARTED.
     */
    private SdkStatus.StartStatus getStartStatus() {
        if (!Dortelor.getInstance(context).isStarted()) {
            if (startTime() != null) {
                return SdkStatus.StartStatus.START_EXPIRED;
            }
            return SdkStatus.StartStatus.NOT_STARTED;
        }

        // still pending while any init status other than a lone status 3 remains
        Set<Byte> errorCodes = this.statusStore.getEventTypes(null);
        // Traced: an empty set or {3} gives STARTED, while {5} or {3, 5} gives PENDING.
        if (errorCodes.size() != 0 && !(errorCodes.size() == 1 &&
                errorCodes.contains((byte) 3))) {
            return SdkStatus.StartStatus.PENDING;
        }

        return SdkStatus.StartStatus.STARTED;
    }

    /**
     * Returns false when neither provider is supported. A supported gps provider must be enabled
     * unless network is also supported, and a supported network provider must always be enabled.
     */
    private boolean isLocationProviderEnabled() {
        LocationProviderState state = this.deviceState.getLocationProviderState();
        boolean gpsEnabled = state.gpsEnabled;
        boolean networkEnabled = state.networkEnabled;
        boolean hasGps = this.locationMonitor.isSupportedDevice("gps");
        boolean hasNetwork = this.locationMonitor.isSupportedDevice("network");
        boolean locationProvidersAvailable
                = hasGps || hasNetwork;

        // Traced: with both supported, gps off and network on, the gps requirement is met through
        // hasNetwork and the result is true. With network off, the result is false whatever gps
        // is.
        boolean gpsRequirementsMet
                = !hasGps || hasNetwork || gpsEnabled;

        boolean networkRequirementsMet
                = !hasNetwork || networkEnabled;

        return locationProvidersAvailable &&
                gpsRequirementsMet &&
                networkRequirementsMet;
    }

    /**
     * Both Permission.LOCATION and background location must be granted. Either one missing clears
     * isLocationPermGranted, and with it canDetect.
     */
    private boolean hasLocationPermission() {
        return this.deviceState.hasPermission(Permission.LOCATION) &&
                this.deviceState.isBackgroundLocationGranted();
    }

    /**
     * Patches only the three power flags of currentStatus and leaves the rest of the status as it
     * was. It notifies only when at least one flag actually changed. It shares this instance's
     * lock with refreshStatus, so a patch and a rebuild cannot interleave.
     */
    private synchronized void applyPowerState(PowerInfoChangeEvent powerState) {
        boolean refresh = false;
        // A null field in the event leaves the stored flag as it is.
        if (powerState.batteryOptimizationEnabled != null &&
                    this.currentStatus.isBatteryOptimizationEnabled !=
                            powerState.batteryOptimizationEnabled.booleanValue()) {
            this.currentStatus.isBatteryOptimizationEnabled = powerState.batteryOptimizationEnabled;
            refresh = true;
        }
        if (powerState.powerSavingEnabled != null &&
                this.currentStatus.isBatterySavingEnabled !=
                        powerState.powerSavingEnabled.booleanValue()) {
            this.currentStatus.isBatterySavingEnabled = powerState.powerSavingEnabled;
            refresh = true;
        }
        if (powerState.backgroundRestricted != null &&
                this.currentStatus.isBackgroundProcessingRestricted !=
                        powerState.backgroundRestricted.booleanValue()) {
            this.currentStatus.isBackgroundProcessingRestricted = powerState.backgroundRestricted;
            refresh = true;
        }
        if (refresh) notifyStatusChanged();
    }

    /**
     * Code 1 maps to WARNING, 2 to EXCEEDED, and any other value to OK.
     */
    private SdkStatus.QuotaStatus getQuotaStatusForNetwork(BandwidthQuotaMonitor.NetworkType network) {
        switch(this.bandwidthQuotaMonitor.getQuotaStatus(network)) {
            case 1:
                return SdkStatus.QuotaStatus.WARNING;
            case 2:
                return SdkStatus.QuotaStatus.EXCEEDED;
        }
        return SdkStatus.QuotaStatus.OK;
    }

    /**
     * Copies the non-null flags from the provider's latest power event onto a freshly built
     * status. Null ones keep whatever the SdkStatus constructor set.
     */
    private void applyStatusFlags(SdkStatus status) {
        PowerInfoChangeEvent newState = this.powerInfo.getEvent();
        Boolean optimization = newState.batteryOptimizationEnabled;
        if (optimization != null) {
            status.isBatteryOptimizationEnabled = optimization;
        }
        Boolean saving = newState.powerSavingEnabled;
        if (saving != null) {
            status.isBatterySavingEnabled = saving;
        }
        Boolean restricted = newState.backgroundRestricted;
        if (restricted != null) {
            status.isBackgroundProcessingRestricted = restricted;
        }
    }

    /**
     * State 2 maps to WARNING, 3 and 4 map to EXCEEDED, and anything else maps to OK. EXCEEDED
     * also makes buildStatus clear canDetect.
     */
    private SdkStatus.QuotaStatus getQuotaStatus() {
        switch(this.quotaRefreshTask.getState()) {
            case 2:
                return SdkStatus.QuotaStatus.WARNING;
            case 3:
            case 4:
                return SdkStatus.QuotaStatus.EXCEEDED;
        }
        return SdkStatus.QuotaStatus.OK;
    }

    /**
     * Compares a fresh build with equals, so the callback fires only on a real change. Every
     * handler except PowerSettingsHandler ends up here.
     */
    private synchronized void refreshStatus() {
        SdkStatus status = this.buildStatus();
        if (!status.equals(this.currentStatus)) {
            this.currentStatus = status;
            notifyStatusChanged();
        }
    }

    /**
     * One instance is shared by the three SdkEvent type subscriptions. Any message triggers a full
     * rebuild whatever it contains.
     */
    private final class StatusMessageHandler extends EventHandler {
        StatusMessageHandler(Scheduler scheduler, String tag) {
            super(scheduler, tag);
        }

        @Override
        public final void onEvent(SdkEvent message) {
            SdkStatusManager.this.refreshStatus();
        }
    }

    /**
     * Subscribed to MovingStateEvent. It ignores the event data and timestamps and only refreshes.
     */
    private final class TimeoutHandler extends BaseRecordHandler {
        TimeoutHandler(Scheduler scheduler, String tag) {
            super(scheduler, tag);
        }

        @Override
        protected final void handleEvent(Object data,
                                     long startTimestamp, long stopTimestamp,
                                     Optional eventMap) {
            SdkStatusManager.this.refreshStatus();
        }
    }

    /**
     * Subscribed to SdkStoppedEvent. Refreshing lets getStartStatus report the change.
     */
    private final class ProviderRefreshHandler extends BaseRecordHandler {
        ProviderRefreshHandler(Scheduler scheduler, String tag) {
            super(scheduler, tag);
        }

        @Override
        protected final void handleEvent(Object data,
                                     long startTimestamp, long stopTimestamp,
                                     Optional eventMap) {
            SdkStatusManager.this.refreshStatus();
        }
    }

    /**
     * Subscribed to SdkStartedEvent. Refreshing lets getStartStatus move away from NOT_STARTED or
     * START_EXPIRED.
     */
    private final class PowerHandler extends BaseRecordHandler {
        PowerHandler(Scheduler scheduler, String tag) {
            super(scheduler, tag);
        }

        @Override
        protected final void handleEvent(Object data,
                                     long startTimestamp, long stopTimestamp,
                                     Optional eventMap) {
            SdkStatusManager.this.refreshStatus();
        }
    }

    /**
     * Subscribed to OffTheGridEvent together with the status store. Success and failure both
     * refresh, so the outcome does not change what happens here.
     */
    private final class QuotaRefreshHandler extends ResultHandler {
        QuotaRefreshHandler(Scheduler scheduler, String tag, OffTheGridManager initLock) {
            super(scheduler, tag, initLock);
        }

        @Override
        protected final void onSuccess(long refreshTimestamp) {
            SdkStatusManager.this.refreshStatus();
        }

        @Override
        protected final void onFailure(long startTimestamp) {
            SdkStatusManager.this.refreshStatus();
        }
    }

    /**
     * Unlike the other handlers, it applies the event's power flags directly instead of rebuilding
     * the whole status.
     */
    private final class PowerSettingsHandler extends BaseRecordHandler {
        PowerSettingsHandler(Scheduler scheduler, String tag) {
            super(scheduler, tag);
        }

        @Override
        protected final void handleEvent(Object data,
                                     long startTimestamp, long stopTimestamp,
                                     Optional eventMap) {
            // The cast relies on subscribe registering this handler only for PowerInfoChangeEvent.
            PowerInfoChangeEvent powerState = (PowerInfoChangeEvent) data;
            SdkStatusManager.this.applyPowerState(powerState);
        }
    }

    /**
     * Code 12 or 9 in the status store's set makes location unavailable outright. Otherwise device
     * usability and location service availability are both required.
     */
    private boolean isLocationAvailable() {
        for (byte status : this.statusStore.getEventTypes(null)) {
            if (status == 12 ||
                    status == 9) {
                return false;
            }
        }
        return this.deviceState.isLocationUsable() && this.locationChecker.isServiceAvailable();
    }

    /**
     * Runs with the lock held, from refreshStatus or applyPowerState. The callback itself runs
     * later through MainThreadPoster rather than on the calling thread.
     */
    private void notifyStatusChanged() {
        // clone the status to avoid changes to status after the
        //  application has been notified
        final SdkStatus status = this.currentStatus.clone();
        this.logger.debug("Sdk status updated: %s", status.toString());
        // The handler is copied into a local, so a later setStatusUpdateHandler does not change
        // which callback receives this status.
        final OnSdkStatusUpdateHandler handler = statusUpdateHandler;
        if (handler != null) {
            MainThreadPoster.postIfInitialized(true, new Runnable() {
                @Override
                public final void run() {
                    handler.onSdkStatusUpdate(status);
                }
            });
        }
    }

    /**
     * Registers eight subscriptions. Every one of them leads to refreshStatus except the
     * PowerInfoChangeEvent one, which patches power flags instead.
     */
    @Override
    public void subscribe() {
        StatusMessageHandler messageHandler = new StatusMessageHandler(this.sdkContext, "SdkStatusManager");
        this.eventRegistry.subscribe(SdkStartedEvent.class,
                new PowerHandler(this.sdkContext, "SdkStatusManager"));
        this.eventRegistry.subscribe(SdkStoppedEvent.class,
                new ProviderRefreshHandler(this.sdkContext, "SdkStatusManager"));
        this.eventRegistry.subscribe(OffTheGridEvent.class,
                new QuotaRefreshHandler(this.sdkContext, "SdkStatusManager", this.statusStore));
        this.eventRegistry.subscribe(PowerInfoChangeEvent.class,
                new PowerSettingsHandler(this.sdkContext, "SdkStatusManager"));
        this.eventRegistry.subscribe(MovingStateEvent.class,
                new TimeoutHandler(this.sdkContext, "SdkStatusManager"));
        this.eventRegistry.subscribe(SdkEvent.TYPE_CONFIGURATION_UPDATED, messageHandler);
        this.eventRegistry.subscribe(SdkEvent.TYPE_DISK_QUOTA_STATUS_UPDATED, messageHandler);
        this.eventRegistry.subscribe(SdkEvent.TYPE_BANDWIDTH_QUOTA_STATUS_UPDATED, messageHandler);
    }

    /**
     * Replaces any earlier handler, and null stops notifications. The current status is not
     * delivered until the next change.
     */
    public final void setStatusUpdateHandler(OnSdkStatusUpdateHandler handler) {
        this.statusUpdateHandler = handler;
    }

    /**
     * Rebuilds first, which may also notify the callback if something changed. It returns a clone
     * so callers cannot alter the stored snapshot.
     */
    public final SdkStatus getCurrentStatus() {
        this.refreshStatus();
        return this.currentStatus.clone();
    }

    /**
     * Returns at most one entry: the class of the latest logged start or stop event, mapped to its
     * time. The map is empty when neither event is logged.
     */
    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        Map map = new HashMap<>();
        Optional<CallEventList.Entry> eventData = this.eventHub.findLast(
                Arrays.asList(SdkStartedEvent.class, SdkStoppedEvent.class), null);
        if (eventData.isPresent()) {
            map.put(EventThriftUtil.getClassForCode(eventData.get().getCode()),
                    eventData.get().getTime());
        }
        return map;
    }

    // The last start in the event log that no stop followed; null when there is none.
    private Long startTime() {
        // Starts and stops are searched together, so a later stop hides the start. Start then stop
        // gives null, while stop then start gives the start's time.
        Optional<CallEventList.Entry> last = this.eventHub.findLast(
                Arrays.<Class<? extends Struct>>asList(SdkStartedEvent.class, SdkStoppedEvent.class), null);
        return last.isPresent() && EventThriftUtil.getClassForCode(last.get().getCode()) == SdkStartedEvent.class
                ? last.get().getTime() : null;
    }

    /**
     * The kill switch feeds the remote-enabled flag and canDetect through checkKillSwitch in
     * buildStatus.
     */
    @Override
    public synchronized void onKillswitchActivated() {
        // The status is rebuilt here and the update handler is notified if it changed.
        this.refreshStatus();
    }
}
