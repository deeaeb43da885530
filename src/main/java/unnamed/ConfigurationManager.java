package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.GeoLocation;
import com.dortelor.core.model.thrift.LocationProvider;
import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.core.model.thrift.TimeSeriesType;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.deviceinfo.DeviceInfoProvider;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.IoUtils;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.OptionalBoolean;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps the SDK's remote configuration (SdkConfiguration) in the file "dortelor-config", loads it
 * at start (migrating the old flavor preferences) and answers the components' questions about it.
 * On construction this moves the stored config file on API 23 and up, then loads the config into
 * memory.
 */
@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {
    private static final List<Byte> emptyByteList = Collections.emptyList();
    private static final List<Byte> emptyByteList2 = Collections.emptyList();
    private static final List<Integer> emptyIntegerList = Collections.emptyList();
    private static final Boolean optionalFlag = null;
    private static final Long cachedLimit = null;
    private static final Byte optionalByteValue = null;
    private static final GeoLocation geoLocation = null;
    /**
     * Arrays.asList gives a fixed-size list, so adding or removing providers throws at runtime.
     */
    private static final List<LocationProvider> locationProviders = Arrays.asList(LocationProvider.GPS, LocationProvider.NETWORK);
    private static final List<String> manufacturers = Arrays.asList("samsung", "google");
    private final Context appContext;
    private final Logger logger;
    private final EventThriftUtil activityBuffer;
    private final EventBus eventStore;
    private final SyncFlag syncFlag;
    private final DeviceInfoProvider deviceInfo;
    private final UserConfigurationManager featureFlags;
    private final InstanceHolder instanceHolder;
    private final SdkEndpoints endpoints;
    private final AppIdStore tokens;
    private File cacheFile;
    private SdkConfiguration config;
    public ConfigurationManager(Context context, Logger logger, EventThriftUtil activityBuffer,
                                EventBus eventStore, SyncFlag syncFlag,
                                DeviceInfoProvider deviceInfo,
                                UserConfigurationManager featureFlags, InstanceHolder instanceHolder,
                                SdkEndpoints endpoints, AppIdStore tokens) {
        this.appContext = context;
        this.logger = logger;
        this.activityBuffer = activityBuffer;
        this.eventStore = eventStore;
        this.syncFlag = syncFlag;
        this.deviceInfo = deviceInfo;
        this.featureFlags = featureFlags;
        this.instanceHolder = instanceHolder;
        this.endpoints = endpoints;
        this.tokens = tokens;
        cacheFile = getConfigDir();
        // Below API 23 there is no move, and cacheFile stays at getConfigDir().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Move the config file from its old location to the no-backup dir.
            File backupConfigFile = buildConfigFile();
            if (backupConfigFile.exists()) {
                try {
                    IoUtils.copyFile(backupConfigFile, buildNoBackupConfigFile());
                    // The old file is deleted only after the copy returns without an exception, so
                    // a failed copy never loses the only copy.
                    backupConfigFile.delete();
                } catch (IOException e) {
                    logger.debug("Failed to copy config file to no-backup dir");
                    // After a failed copy, reads go back to the old file, which is still in place.
                    cacheFile = buildConfigFile();
                }
            }
        }
        // The config is loaded only after cacheFile has its final value.
        config = getConfiguration();
        // Defaults and the cache refresh run only when getConfigDir() exists.
        if (getConfigDir().exists()) {
            applyDefaults();
            refreshCache();
        }
    }

    /**
     * Entries that getDataTypeName maps to null are dropped, so the result can be shorter than the
     * input; order is kept.
     */
    private List<String> toNameList(List<Byte> byteTypes) {
        List<String> mappedTypes = new ArrayList<>();
        for (Byte b : byteTypes) {
            String name = getDataTypeName(b);
            if (name != null) {
                mappedTypes.add(name);
            }
        }
        return mappedTypes;
    }

    /**
     * Only these three types have codes (1 to 3); any other gives null, so check before unboxing.
     * A null type throws NullPointerException.
     */
    private static Byte typeToByte(TimeSeriesType type) {
        switch (type) {
            case ACCELEROMETER:
                return (byte) 1;
            case GYROSCOPE:
                return (byte) 2;
            case MAGNETOMETER:
                return (byte) 3;
            default:
                return null;
        }
    }

    private File buildConfigFile() {
        return new File(appContext.getFilesDir(), "dortelor-config");
    }

    /**
     * getNoBackupFilesDir exists only from API 21; the annotation only silences lint, so call this
     * behind getConfigDir's SDK check.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private File buildNoBackupConfigFile() {
        return new File(appContext.getNoBackupFilesDir(), "dortelor-config");
    }

    // From API 23 on, the config lives in the no-backup files dir.
    private File getConfigDir() {
        // Resolved on first call, then cached and reused.
        if (configDir == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                configDir = buildConfigFile();
            } else {
                configDir = buildNoBackupConfigFile();
            }
        }

        return configDir;
    }

    private static final List<Byte> defaultByteTypes = Collections.emptyList();
    private static final List<Byte> defaultTypes = Collections.emptyList();
    private static final Long defaultLimit = null;

    private static SdkConfiguration.Builder buildDefaultSettings() {
        SdkConfiguration.Builder defaultSettings = new SdkConfiguration.Builder();
        defaultSettings.logging(Boolean.FALSE);
        defaultSettings.killswitch("halt_indefinitely");
        defaultSettings.sensorData(Boolean.FALSE);
        defaultSettings.screenEvents(Boolean.FALSE);
        defaultSettings.callEvents(Boolean.FALSE);
        defaultSettings.bluetoothEvents(Boolean.FALSE);
        // These shared empty lists are immutable; adding throws UnsupportedOperationException, so
        // replace them instead.
        defaultSettings.wifiEligiblePayloads(defaultByteTypes);
        defaultSettings.mobileEligiblePayloads(defaultTypes);
        defaultSettings.wifiQuotaMb((short) 2048);
        defaultSettings.mobileQuotaMb((short) 30);
        defaultSettings.diskQuotaMb((short) 128);
        return defaultSettings;
    }

    private File configDir;


    /**
     * Synchronized so concurrent callers see one result; a non-null field short-circuits all file
     * and preference reads.
     */
    private synchronized SdkConfiguration getConfiguration() {
        if (config != null) {
            return config;
        }

        File baseFolder = getConfigDir();
        SdkConfiguration configFromFile = null;

        // Without the config directory, the migration path is tried instead of parsing.
        if (baseFolder.exists()) {
            configFromFile = activityBuffer.readFromFile(SdkConfiguration.ADAPTER, baseFolder).orNull();
        }

        if (configFromFile == null) {
            // migrate from old flavor
            SharedPreferences prefs = appContext.getSharedPreferences("flavorConfig", Context.MODE_PRIVATE);
            String flavor = prefs.getString("flavor", null);
            // Cleared right after reading, so a stored flavor is migrated at most once; an unknown
            // flavor is also wiped.
            prefs.edit().clear().apply();

            String[] predefinedFlavors = new String[]{"full", "realtime_marketing",
                    "offline_driving", "offline_segmentation", "triggered_trips"};
            // A missing or unrecognized flavor skips migration and only logs a warning.
            if (flavor != null && Arrays.asList(predefinedFlavors).contains(flavor)) {
                // see if a logging configuration was present
                prefs = appContext.getSharedPreferences("loggingConfig", Context.MODE_PRIVATE);
                String loggingAction = prefs.getString("action", null);
                prefs.edit().clear().apply();
                boolean enableLogging = false;
                // Logging is enabled only when the stored action is exactly "on"; any other value
                // or none leaves it off.
                if (loggingAction != null) {
                    enableLogging = loggingAction.equals("on");
                }

                // see if a killswitch setting was present
                prefs = appContext.getSharedPreferences("killswitch", Context.MODE_PRIVATE);
                // With no stored killswitch value, a migrated config gets "halt_indefinitely".
                String killSwitchAction = prefs.getString("action", "halt_indefinitely");
                prefs.edit().clear().apply();

                SdkConfiguration.Builder builder = buildDefaultSettings();
                builder.logging(enableLogging);
                builder.killswitch(killSwitchAction);
                // Flavors differ only in data types and the four toggles; defaults and the logging
                // and killswitch settings above apply to all.
                switch (flavor) {
                    case "full":
                        builder.wifiEligiblePayloads(defaultByteList());
                        builder.sensorData(Boolean.TRUE);
                        builder.screenEvents(Boolean.TRUE);
                        builder.callEvents(Boolean.TRUE);
                        builder.bluetoothEvents(Boolean.TRUE);
                        break;
                    case "realtime_marketing":
                        builder.wifiEligiblePayloads(defaultByteList());
                        builder.sensorData(Boolean.FALSE);
                        builder.screenEvents(Boolean.FALSE);
                        builder.callEvents(Boolean.FALSE);
                        builder.bluetoothEvents(Boolean.FALSE);
                        break;
                    case "offline_driving":
                        builder.wifiEligiblePayloads(Collections.emptyList());
                        builder.sensorData(Boolean.TRUE);
                        builder.screenEvents(Boolean.TRUE);
                        builder.callEvents(Boolean.TRUE);
                        builder.bluetoothEvents(Boolean.TRUE);
                        break;
                    case "offline_segmentation":
                        builder.wifiEligiblePayloads(Collections.emptyList());
                        builder.sensorData(Boolean.FALSE);
                        builder.screenEvents(Boolean.FALSE);
                        builder.callEvents(Boolean.FALSE);
                        builder.bluetoothEvents(Boolean.FALSE);
                        break;
                    case "triggered_trips":
                        builder.wifiEligiblePayloads(Arrays.asList((byte) 2, (byte) 3, (byte) 11, (byte) 12));
                        builder.sensorData(Boolean.TRUE);
                        builder.screenEvents(Boolean.TRUE);
                        builder.callEvents(Boolean.TRUE);
                        builder.bluetoothEvents(Boolean.TRUE);
                        break;
                }
                configFromFile = builder.build();
            } else {
                logger.warning("Not converting flavor to SdkConfiguration (flavor=%s)", flavor);
            }
        }

        // With no file and no migrated flavor, default settings are returned instead of null.
        return configFromFile != null ? configFromFile : buildDefaultSettings().build();
    }

    private static final byte ACTIVITY_GPS_ACTIVITY = 1;
    private static final byte ACTIVITY_SMART_GEAR = 2;
    private static final float ACTIVITY_BUFFER_CLAMP_MIN = 19;
    private static final float ACTIVITY_BUFFER_CLAMP_MAX = 60;
    private synchronized float clampThreshold(float threshold) {
        // Equals threshold times sqrt(3), scaled by 0.9 and clamped to [19, 60]: threshold 20
        // gives 31.18; threshold 10 gives 15.59, raised to 19.
        double maxRMS = Math.sqrt(3.0 * Math.pow(threshold, 2.0));
        double clamped = 0.9 * maxRMS;
        clamped = Math.max(clamped, ACTIVITY_BUFFER_CLAMP_MIN);
        clamped = Math.min(clamped, ACTIVITY_BUFFER_CLAMP_MAX);
        return (float) clamped;
    }
    private static List<Byte> defaultByteList() {
        return Arrays.asList((byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8, (byte) 9, (byte) 10, (byte) 2, (byte) 3, (byte) 11, (byte) 12, (byte) 13, (byte) 14, (byte) 17, (byte) 18);
    }
    private synchronized Optional<Short> getThreshold(DetectionTrigger trigger, TimeSeriesType timeSeriesType) {
        if (config == null) {
            return Optional.absent();
        }

        // Absent when tripConfigurations, the trigger entry, its thresholds or the series value is
        // missing.
        if (config.tripConfigurations != null && config.tripConfigurations.containsKey(getTriggerKey(trigger)) && config.tripConfigurations.get(getTriggerKey(trigger)).thresholds != null) {
            return Optional.fromNullable(config.tripConfigurations.get(getTriggerKey(trigger)).thresholds.get(timeSeriesType));
        } else {
            return Optional.absent();
        }
    }
    private static byte getTriggerKey(DetectionTrigger detectionTrigger) {
        // EXTERNAL selects key 2; every other trigger selects key 1.
        switch (detectionTrigger) {
            case EXTERNAL:
                return ACTIVITY_SMART_GEAR;
            default:
                return ACTIVITY_GPS_ACTIVITY;
        }
    }
    private synchronized void setConfig(SdkConfiguration thriftRecord) {
        config = thriftRecord;

        // Only a non-null record is passed on; null still clears the in-memory config.
        if (thriftRecord != null) activityBuffer.writeToFile(SdkConfiguration.ADAPTER, thriftRecord, getConfigDir(), false);
        logger.info("Configuration saved: %s", thriftRecord);
    }

    private synchronized void refreshCache() {
        // Runs once: after a value is held, later changes to config are not picked up here.
        if (instanceHolder.getInstance().isPresent()) {
            return;
        }

        OptionalBoolean ViewModelComponent;
        // A non-null is_triggered_trips_only in config is the only source; without it the value
        // stays unknown.
        if (config == null || config.isTriggeredTripsOnly == null) {
            ViewModelComponent =
                    OptionalBoolean.of(null);
        } else {
            ViewModelComponent = OptionalBoolean.of(config.isTriggeredTripsOnly);
        }

        instanceHolder.setInstance(ViewModelComponent);
    }
    private void applyDefaults() {
        syncFlag.setEnabled(isBytesEmpty());
    }
    private boolean isBytesEmpty() {
        return getConfiguration().logging;
    }

    @Override
    public synchronized void clearData() {
        getConfigDir().delete();
        instanceHolder.reset();
        // Once config is null, every getter falls back to its default.
        config = null;
    }
    @Override
    public List<File> getStoredFiles() {
        return Collections.singletonList(getConfigDir());
    }
    /**
     * Returns 60 when there is no configuration, no entry for the trigger, or no createSocket
     * value.
     */
    public final synchronized Short getTriggerDelay(DetectionTrigger trigger) {
        if (config == null) {
            return (short) 60;
        }
        if (config.tripConfigurations != null && config.tripConfigurations.containsKey(getTriggerKey(trigger))
                && config.tripConfigurations.get(getTriggerKey(trigger)).delay != null) {
            return config.tripConfigurations.get(getTriggerKey(trigger)).delay;
        }
        else {
            return (short) 60;
        }
    }
    public final boolean checkKillSwitch() {
        String killSwitchAction = getConfiguration().killswitch;

        if (killSwitchAction.startsWith("enable_sdk")) {
            Pattern pattern = Pattern.compile("enable_sdk_at_version_([0-9]+\\.[0-9]+\\.[0-9]+)");
            Matcher matcher = pattern.matcher(killSwitchAction);
            // The version must follow the literal "enable_sdk_at_version_" and be three
            // dot-separated numbers. A bare "enable_sdk" or any other suffix yields null, which
            // returns false.
            String enableAtVersion = (matcher.find() && matcher.groupCount() == 1) ? matcher.group(1) : null;

            if (enableAtVersion == null) {
                return false;
            } else {
                // attempt to compare the semantic versions of both versions
                String currentVersion = "4.16.2";
                pattern = Pattern.compile("([0-9]+)\\.([0-9]+)\\.([0-9]+)");
                Matcher currentVersionMatcher = pattern.matcher(currentVersion);
                Matcher enableAtVersionMatcher = pattern.matcher(enableAtVersion);
                boolean currentFound = currentVersionMatcher.find();
                boolean compareFound = enableAtVersionMatcher.find();

                if (!currentFound || !compareFound) {
                    throw new IllegalArgumentException(String.format(Locale.US,
                            "Both versions must consist of major, minor and patch levels (you supplied: '%s' and '%s')",
                            currentVersion, enableAtVersion));
                } else {

                    int currentMajor;
                    int compareMajor;

                    // Groups 1 to 3 are compared as major, minor, then patch, and the first
                    // difference decides. For example, 4.16.2 against 4.17.0 returns true at the
                    // minor level (16 < 17).
                    for (int i = 1; i <= 3; i++) {

                        currentMajor = Integer.parseInt(currentVersionMatcher.group(i));
                        compareMajor = Integer.parseInt(enableAtVersionMatcher.group(i));

                        if (currentMajor < compareMajor) {
                            return true;
                        }
                        if (currentMajor > compareMajor) {
                            return false;
                        }
                    }
                    // Equal versions return false, just as an older enable-at version does.
                    return false;
                }
            }
        } else if (killSwitchAction.equals("halt_indefinitely")) {
            return true;
        }
        else {
            // An unrecognised action is logged and treated the same as halt_indefinitely.
            logger.warning("Unknown kill switch action '%s'",  killSwitchAction);
            return true;
        }
    }

    /**
     * The event is posted only after the new config is set and the cache refreshed.
     */
    public final void updateConfig(final SdkConfiguration result) {
        setConfig(result);
        applyDefaults();
        refreshCache();
        eventStore.post(new com.dortelor.sdk.events.SdkEvent(3));
    }
    public final long getCacheSizeBytes() {
        // The long literals keep the multiply in long arithmetic, so 5 MB gives 5,242,880 bytes.
        return getConfiguration().diskQuotaMb.shortValue() * 1024L * 1024L; // 1MB is 1024*1024 bytes
    }
    public final boolean isDetectionActive(final DetectionTrigger trigger) {
        // A zero or negative delay counts as inactive.
        return getTriggerDelay(trigger).shortValue() > 0;
    }
    public final synchronized boolean isProfilingEnabled() {
        if (config == null || config.tripProfiling == null) {
            return false;
        }
        // An unset user preference does not block the server setting
        Boolean featureState = featureFlags.getOndeviceProfiling() == null ? null : !featureFlags.getOndeviceProfiling();
        // The server setting must be on, and a user preference can only turn it off.
        return config.tripProfiling && (featureState == null || featureState);
    }

    private static String getDataTypeName(byte type) {
        String name;
        switch (type) {
            case 1:
                name = "trip";
                break;
            case 2:
                name = "device_info";
                break;
            case 3:
                name = "metadata";
                break;
            case 4:
                name = "tripEvent|trip_start";
                break;
            case 5:
                name = "tripEvent|trip_end";
                break;
            case 6:
                name = "tripEvent|waypoint";
                break;
            case 7:
                name = "tripEvent|motion_activity_event";
                break;
            case 8:
                name = "stationaryEvent|stationary_start";
                break;
            case 9:
                name = "stationaryEvent|stationary_end";
                break;
            case 10:
                name = "stationaryEvent|waypoint";
                break;
            case 11:
                name = "sleep";
                break;
            case 12:
                name = "externalEvent";
                break;
            case 13:
            // Codes 13 and 14 share one name, so a name cannot be mapped back to a single code.
            case 14:
                name = "offTheGridEvent";
                break;
            case 16:
                name = "tripEvent|crash";
                break;
            case 17:
                name = "trip_profile";
                break;
            case 18:
                name = "trip_profile_complete";
                break;
            // Codes with no case, such as 15 or anything above 18, give null, which callers must
            // check.
            default:
                name = null;
        }
        return name;
    }

    /**
     * Told when a configuration fetch ends; updated is false when nothing new was stored.
     */
    public interface Callback {
        void onFinished(boolean updated);
    }

    public final synchronized Boolean getMetaUser() {
        return config == null ? null : config.metaUserEnabled;
    }

    public final SdkConfiguration getRecord() {
        return getConfiguration();
    }

    public final String getKillSwitchAction() {
        return getConfiguration().killswitch;
    }

    /**
     * Fetches the SDK user's configuration (sdk/<person id>) and stores it; without a user
     * nothing is fetched.
     */
    public final void requestUpdate(final Callback callback) {
        TokenData tokenData = tokens.getConfig().orNull();
        if (tokenData == null || tokenData.personId == null) {
            callback.onFinished(false);
            return;
        }
        endpoints.sendSdkRequest(tokenData, new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                boolean updated = false;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        updateConfig(RequestFactory.readThrift(response.body().bytes(), SdkConfiguration.ADAPTER));
                        updated = true;
                    } else {
                        logger.warning("Configuration request refused (%d)", response.code());
                    }
                } catch (IOException e) {
                    logger.error(e, "Configuration answer unreadable");
                } finally {
                    response.close();
                }
                callback.onFinished(updated);
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                logger.error(e, "Configuration request failed");
                callback.onFinished(false);
            }
        });
    }
}
