/*
 * Keeps one SdkConfiguration record in memory and in a single file, loads it when the object is
 * built, and answers the SDK's questions about it. On the first read with no readable file, it
 * builds a record from older preference entries (flavor, logging, killswitch) and clears them, or
 * else falls back to built-in defaults. requestUpdate fetches a new record over HTTP and hands it
 * to updateConfig. updateConfig saves the record, passes its logging flag to syncFlag, seeds the
 * instance holder once, and posts a configuration-updated event. Most getters are synchronized on
 * this object, read the config field and return fixed defaults when it or a sub-field is null; the
 * rest go through getConfiguration. clearData deletes the file and nulls the field.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dortelor.core.model.thrift.AwsCredentials;
import com.dortelor.core.model.thrift.BatchConfiguration;
import com.dortelor.core.model.thrift.CrashDetectionPeakCheckConfiguration;
import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.GeoLocation;
import com.dortelor.core.model.thrift.LocationProvider;
import com.dortelor.core.model.thrift.HardEventDetectionPeakCheckConfiguration;
import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.core.model.thrift.TimeSeriesType;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.deviceinfo.DeviceInfoProvider;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.payload.submission.SubmissionEvaluationConfig;
import com.dortelor.sdk.util.IoUtils;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.OptionalBoolean;
import com.dortelor.sdk.util.StoredFileStore;

import java.util.Set;
import java.util.Map;
import java.util.LinkedHashMap;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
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
     * Providers that isSupportedDevice treats as supported when the record has no
     * requiredLocationProviders list.
     */
    private static final List<LocationProvider> locationProviders = Arrays.asList(LocationProvider.GPS, LocationProvider.NETWORK);
    private static final List<String> manufacturers = Arrays.asList("samsung", "google");
    private final Context appContext;
    private final Logger logger;
    private final EventThriftUtil thriftUtil;
    private final EventBus eventStore;
    private final SyncFlag syncFlag;
    private final DeviceInfoProvider deviceInfo;
    private final UserConfigurationManager featureFlags;
    private final InstanceHolder instanceHolder;
    private final SdkEndpoints endpoints;
    private final AppIdStore tokens;
    private File cacheFile;
    /**
     * The current record. The constructor, setConfig and clearData write it; the synchronized
     * getters read it and treat null as a reason to return their own default.
     */
    private SdkConfiguration config;
    public ConfigurationManager(Context context, Logger logger, EventThriftUtil thriftUtil,
                                EventBus eventStore, SyncFlag syncFlag,
                                DeviceInfoProvider deviceInfo,
                                UserConfigurationManager featureFlags, InstanceHolder instanceHolder,
                                SdkEndpoints endpoints, AppIdStore tokens) {
        this.appContext = context;
        this.logger = logger;
        this.thriftUtil = thriftUtil;
        this.eventStore = eventStore;
        this.syncFlag = syncFlag;
        this.deviceInfo = deviceInfo;
        this.featureFlags = featureFlags;
        this.instanceHolder = instanceHolder;
        this.endpoints = endpoints;
        this.tokens = tokens;
        // Resolves and caches configDir before the move below, so every later getConfigDir call
        // returns this same file unless the copy fails.
        cacheFile = getConfigDir();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Move the config file from its old location to the no-backup dir.
            File backupConfigFile = buildConfigFile();
            if (backupConfigFile.exists()) {
                try {
                    IoUtils.copyFile(backupConfigFile, buildNoBackupConfigFile());
                    // The old file is deleted only after copyFile returned without an exception,
                    // so a failed copy leaves it where it was.
                    backupConfigFile.delete();
                } catch (IOException e) {
                    logger.debug("Failed to copy config file to no-backup dir");
                    // On a failed copy, the files-dir location stays in use as both cacheFile and
                    // configDir, so later reads and writes go to where the data still is.
                    cacheFile = buildConfigFile();
                    configDir = cacheFile;
                }
            }
        }
        // The field is still null here, so getConfiguration reads the file, migrates old
        // preferences, or builds defaults; a migrated record is held in memory only, because
        // nothing on this path writes it to disk.
        config = getConfiguration();
        // With no file, as on a first start, syncFlag and the instance holder are left alone until
        // updateConfig runs.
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
        // Example: input [1, 15, 2] yields ["trip", "device_info"], because getDataTypeName has no
        // name for 15.
        for (Byte b : byteTypes) {
            String name = getDataTypeName(b);
            if (name != null) {
                mappedTypes.add(name);
            }
        }
        return mappedTypes;
    }

    /**
     * Gives the byte codes that buildPacket puts in DataPacket's type array; any other series
     * returns null, and callers check for that before unboxing.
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
     * getNoBackupFilesDir needs API 21; this class only calls it on API 23 and up, behind the M
     * checks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private File buildNoBackupConfigFile() {
        return new File(appContext.getNoBackupFilesDir(), "dortelor-config");
    }

    // From API 23 on, the config lives in the no-backup files dir.
    private File getConfigDir() {
        // configDir is null only before the first call; once set here or by the constructor's
        // failure path it is never recomputed, so the API level is checked at most once.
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

    /**
     * Baseline shared by the migration and the last-resort fallback: all collection flags off,
     * empty payload lists, quotas of 2048, 30 and 128 MB, and killswitch halt_indefinitely, which
     * makes checkKillSwitch return true.
     */
    private static SdkConfiguration.Builder buildDefaultSettings() {
        SdkConfiguration.Builder defaultSettings = new SdkConfiguration.Builder();
        defaultSettings.logging(Boolean.FALSE);
        defaultSettings.killswitch("halt_indefinitely");
        defaultSettings.sensorData(Boolean.FALSE);
        defaultSettings.screenEvents(Boolean.FALSE);
        defaultSettings.callEvents(Boolean.FALSE);
        defaultSettings.bluetoothEvents(Boolean.FALSE);
        defaultSettings.wifiEligiblePayloads(defaultByteTypes);
        defaultSettings.mobileEligiblePayloads(defaultTypes);
        defaultSettings.wifiQuotaMb((short) 2048);
        defaultSettings.mobileQuotaMb((short) 30);
        defaultSettings.diskQuotaMb((short) 128);
        return defaultSettings;
    }

    /**
     * Resolved lazily by getConfigDir; clearData deletes the file but keeps this path.
     */
    private File configDir;


    /**
     * Never returns null. It does not assign config itself, so while the field is null each call
     * repeats the file read or migration; only the constructor stores the result.
     */
    private synchronized SdkConfiguration getConfiguration() {
        if (config != null) {
            return config;
        }

        File baseFolder = getConfigDir();
        SdkConfiguration configFromFile = null;

        if (baseFolder.exists()) {
            // An absent read result becomes null and takes the same migration path as a missing
            // file.
            configFromFile = thriftUtil.readFromFile(SdkConfiguration.ADAPTER, baseFolder).orNull();
        }

        if (configFromFile == null) {
            // migrate from old flavor
            SharedPreferences prefs = appContext.getSharedPreferences("flavorConfig", Context.MODE_PRIVATE);
            String flavor = prefs.getString("flavor", null);
            // The preferences are cleared right after being read, so the migration can take effect
            // at most once; a later call with no file and no flavor gets plain defaults.
            prefs.edit().clear().apply();

            String[] predefinedFlavors = new String[]{"full", "realtime_marketing",
                    "offline_driving", "offline_segmentation", "triggered_trips"};
            // A null flavor or one not in the list only logs a warning and leaves configFromFile
            // null, so the built-in defaults are returned.
            if (flavor != null && Arrays.asList(predefinedFlavors).contains(flavor)) {
                // see if a logging configuration was present
                prefs = appContext.getSharedPreferences("loggingConfig", Context.MODE_PRIVATE);
                String loggingAction = prefs.getString("action", null);
                prefs.edit().clear().apply();
                boolean enableLogging = false;
                if (loggingAction != null) {
                    // Only the exact string "on" turns logging on; any other stored action leaves
                    // it off.
                    enableLogging = loggingAction.equals("on");
                }

                // see if a killswitch setting was present
                prefs = appContext.getSharedPreferences("killswitch", Context.MODE_PRIVATE);
                // With no stored action, the migrated killswitch is halt_indefinitely, the same as
                // the default.
                String killSwitchAction = prefs.getString("action", "halt_indefinitely");
                prefs.edit().clear().apply();

                SdkConfiguration.Builder builder = buildDefaultSettings();
                builder.logging(enableLogging);
                builder.killswitch(killSwitchAction);
                // Each flavor sets the wifi payload list and the four collection flags, while the
                // mobile list and quotas keep their defaults. full and offline_driving differ only
                // in the wifi list, as do realtime_marketing and offline_segmentation.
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

        return configFromFile != null ? configFromFile : buildDefaultSettings().build();
    }

    private static final byte ACTIVITY_GPS_ACTIVITY = 1;
    private static final byte ACTIVITY_SMART_GEAR = 2;
    private static final float ACTIVITY_BUFFER_CLAMP_MIN = 19;
    private static final float ACTIVITY_BUFFER_CLAMP_MAX = 60;
    /**
     * Computes 0.9 times sqrt(3) times |threshold| (about 1.559 times) and bounds the result to
     * 19..60. Example: 20 gives about 31.18, 10 gives 15.59 and is raised to 19, and 50 gives 77.9
     * and is cut to 60. A negative input behaves like its absolute value, because it is squared.
     */
    private synchronized float clampThreshold(float threshold) {
        double maxRMS = Math.sqrt(3.0 * Math.pow(threshold, 2.0));
        double clamped = 0.9 * maxRMS;
        clamped = Math.max(clamped, ACTIVITY_BUFFER_CLAMP_MIN);
        clamped = Math.min(clamped, ACTIVITY_BUFFER_CLAMP_MAX);
        return (float) clamped;
    }
    /**
     * Wifi payload list for the full and realtime_marketing flavors; each entry is a payload code
     * that getDataTypeName can name.
     */
    private static List<Byte> defaultByteList() {
        return Arrays.asList((byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 8, (byte) 9, (byte) 10, (byte) 2, (byte) 3, (byte) 11, (byte) 12, (byte) 13, (byte) 14, (byte) 17, (byte) 18);
    }
    /**
     * Looks thresholds up in tripConfigurations under getTriggerKey, so every trigger other than
     * EXTERNAL shares one entry.
     */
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
    /**
     * EXTERNAL reads entry 2 and every other trigger reads entry 1. A null trigger would make this
     * enum switch throw NullPointerException, which is why isTriggerPriority returns before
     * calling it with null.
     */
    private static byte getTriggerKey(DetectionTrigger detectionTrigger) {
        switch (detectionTrigger) {
            case EXTERNAL:
                return ACTIVITY_SMART_GEAR;
            default:
                return ACTIVITY_GPS_ACTIVITY;
        }
    }
    /**
     * A null record clears only the in-memory field and leaves the old file on disk, so a later
     * getConfiguration reads that file back.
     */
    private synchronized void setConfig(SdkConfiguration thriftRecord) {
        config = thriftRecord;

        if (thriftRecord != null) thriftUtil.writeToFile(SdkConfiguration.ADAPTER, thriftRecord, getConfigDir(), false);
        logger.info("Configuration saved: %s", thriftRecord);
    }

    /**
     * Called from the constructor when the file exists and from every updateConfig; clearData's
     * reset is what lets it store a value again.
     */
    private synchronized void refreshCache() {
        // Runs once: after a value is held, later changes to config are not picked up here.
        if (instanceHolder.getInstance().isPresent()) {
            return;
        }

        // Holds config.isTriggeredTripsOnly as it is, null included; getRefreshInterval later
        // reads the holder with a default of false.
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
    /**
     * Runs after every updateConfig and at start when the file exists, so syncFlag follows the
     * record's logging flag.
     */
    private void applyDefaults() {
        syncFlag.setEnabled(isBytesEmpty());
    }
    private boolean isBytesEmpty() {
        // Goes through getConfiguration, so it has a record even while config is null. logging is
        // unboxed here; defaults and migrated records always set it.
        return getConfiguration().logging;
    }

    /**
     * Methods that read through getConfiguration do not see a null record; after this they rebuild
     * one from the preferences or the defaults on each call.
     */
    @Override
    public synchronized void clearData() {
        getConfigDir().delete();
        instanceHolder.reset();
        // Once config is null, every getter falls back to its default.
        config = null;
    }
    /**
     * Lists only the one config file, at whatever location getConfigDir settled on.
     */
    @Override
    public List<File> getStoredFiles() {
        return Collections.singletonList(getConfigDir());
    }
    /**
     * A trigger with no record, no entry or no delay gets 60. Because isDetectionActive treats any
     * value above zero as active, that fallback counts as active.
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
    /**
     * True keeps the SDK halted. halt_indefinitely and unknown actions give true. An enable_sdk
     * action with no parsable version gives false, and enable_sdk_at_version_X halts only while
     * the built-in version is below X.
     */
    public final boolean checkKillSwitch() {
        String killSwitchAction = getConfiguration().killswitch;

        if (killSwitchAction.startsWith("enable_sdk")) {
            Pattern pattern = Pattern.compile("enable_sdk_at_version_([0-9]+\\.[0-9]+\\.[0-9]+)");
            Matcher matcher = pattern.matcher(killSwitchAction);
            // find is not anchored, so a trailing suffix such as
            // "enable_sdk_at_version_5.0.0-beta" still yields 5.0.0.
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

                    // Compares major, then minor, then patch, and stops at the first difference.
                    // Against the built-in 4.16.2: X = 4.17.0 gives true at minor (16 < 17), X =
                    // 3.9.9 gives false at major, and X = 4.16.2 runs through all three parts and
                    // gives false.
                    for (int i = 1; i <= 3; i++) {

                        // A part too long for an int makes parseInt throw NumberFormatException.
                        currentMajor = Integer.parseInt(currentVersionMatcher.group(i));
                        compareMajor = Integer.parseInt(enableAtVersionMatcher.group(i));

                        if (currentMajor < compareMajor) {
                            return true;
                        }
                        if (currentMajor > compareMajor) {
                            return false;
                        }
                    }
                    return false;
                }
            }
        } else if (killSwitchAction.equals("halt_indefinitely")) {
            return true;
        }
        else {
            logger.warning("Unknown kill switch action '%s'",  killSwitchAction);
            return true;
        }
    }

    /**
     * setConfig comes first so that applyDefaults and refreshCache read the new record; the event
     * is posted last, after the file write and both flags. A null argument skips the write but
     * still runs the rest.
     */
    public final void updateConfig(final SdkConfiguration result) {
        setConfig(result);
        applyDefaults();
        refreshCache();
        eventStore.post(new com.dortelor.sdk.events.SdkEvent(com.dortelor.sdk.events.SdkEvent.TYPE_CONFIGURATION_UPDATED));
    }
    /**
     * Same computation as getMaxSizeBytes. The 1024L factors keep the product in long arithmetic;
     * the default of 128 MB gives 134217728 bytes.
     */
    public final long getCacheSizeBytes() {
        return getConfiguration().diskQuotaMb.shortValue() * 1024L * 1024L; // 1MB is 1024*1024 bytes
    }
    public final boolean isDetectionActive(final DetectionTrigger trigger) {
        return getTriggerDelay(trigger).shortValue() > 0;
    }
    /**
     * The server flag must be true; the user preference can only veto it with an explicit false.
     */
    public final synchronized boolean isProfilingEnabled() {
        if (config == null || config.tripProfiling == null) {
            return false;
        }
        // An unset user preference does not block the server setting
        Boolean featureState = featureFlags.getOndeviceProfiling();
        return config.tripProfiling && (featureState == null || featureState);
    }

    /**
     * Codes 13 and 14 share a name. 15, 0, negative values and anything above 18 give null, and
     * every caller in this class drops those.
     */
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
            default:
                name = null;
        }
        return name;
    }

    // f(p) = (
    // GPS if p == "gps"
    // NETWORK if p == "network"
    // OTHER otherwise
    // )
    private static LocationProvider toLocationProvider(String provider) {
        // Each hash branch is confirmed with equals, so a hash collision cannot pick the wrong
        // provider. The match is case-sensitive ("GPS" ends as OTHER), and a null argument would
        // throw at hashCode.
        LocationProvider locationProvider;
        String s = provider;
        int hashCode = s.hashCode();
        if (hashCode != 102570) {
            if (hashCode == 106069776) {
                if (s.equals("other")) {

                    locationProvider = LocationProvider.OTHER;
                    return locationProvider;
                }
            }
        } else if (s.equals("gps")) {
            locationProvider = LocationProvider.GPS;
            return locationProvider;
        }
        // Reached when neither "gps" nor "other" returned above, whichever hash branch was taken.
        if (s.equals("network")) {
            locationProvider = LocationProvider.NETWORK;
            return locationProvider;
        }
        locationProvider = LocationProvider.OTHER;
        return locationProvider;
    }
    /**
     * Returns null when config, its stats or their values are missing or empty, so callers must
     * handle null.
     */
    private synchronized CrashDetectionPeakCheckConfiguration lookupBySpeed(float speed) {
        // Sorting the keys into a LinkedHashMap lets the loop below stop at the first key that is
        // too large.
        if (config == null || config.crashDetectionConfig == null || config.crashDetectionConfig.peakCheckConfig == null
                || config.crashDetectionConfig.peakCheckConfig.size() == 0) {
            return null;
        }

        // Get the keys in ascending order.
        final Set<Short> uniqueKeys = config.crashDetectionConfig.peakCheckConfig.keySet();
        final Short[] keysSorted = uniqueKeys.toArray(new Short[uniqueKeys.size()]);
        Arrays.sort(keysSorted);

        // Create a new map based on the keys, ordered by key
        final Map<Short, CrashDetectionPeakCheckConfiguration> statsOrderedByKeys
                = new LinkedHashMap<Short, CrashDetectionPeakCheckConfiguration>();
        for (Short key : keysSorted) {
            statsOrderedByKeys.put(key, config.crashDetectionConfig.peakCheckConfig.get(key));
        }

        // Round to one digit decimal format.
        final float g = Math.round(speed / 9.8 * 100.0) / 10.0f;
        // Make g integer by truncating the decimals, we need to match with key 'k'
        final short k = (short) g;

        // Pick the config with the largest key not above k, or else the first one.
        CrashDetectionPeakCheckConfiguration ret = statsOrderedByKeys.get(keysSorted[0]);
        // g is the speed divided by 9.8, times 10, rounded to one decimal; k is that value
        // truncated. Example: speed 29.4 gives g 30.0 and k 30. With keys {0, 20, 40}, 0 and 20
        // are taken and 40 stops the loop, so key 20's entry wins; speed 4.9 gives k 5, and with
        // keys {10, 20} the first entry is kept.
        for (Map.Entry<Short, CrashDetectionPeakCheckConfiguration> entry : statsOrderedByKeys.entrySet()) {
            final short key = entry.getKey();
            if (key > k) {
                break;
            }
            ret = entry.getValue();
        }

        return ret;
    }
    public final SdkConfiguration createRecord() {
        return new SdkConfiguration.Builder(getConfiguration()).build();
    }
    public final synchronized long getTimeoutMillis() {
        // The configuration's trip_timeout is the refresh interval in minutes
        // (getRefreshInterval); no field holds this interval in seconds.
        // Used when there is no configuration or no interval: 15 minutes, which is 900000 ms.
        return 15 * 60 * 1000;
    }
    /**
     * Falls back to the public amazonaws.com host whenever the credentials or their endpoint are
     * missing, independently of getRegion's fallback.
     */
    public final synchronized String getHost() {
        if (config != null
                && config.sdkLogsAwsCredentials != null
                && config.sdkLogsAwsCredentials.endpoint != null) {
            return config.sdkLogsAwsCredentials.endpoint;
        }
        return "amazonaws.com";
    }
    /**
     * geoLocation is a constant null, so with no record this returns null, the same as a record
     * without fakeLocation.
     */
    public final synchronized GeoLocation getSnapshot() {
        if (config == null) {
            return geoLocation;
        }
        return config.fakeLocation;
    }
	/**
	 * A configured minPeakTimespan wins. Otherwise lookupBySpeed again finds nothing, so
	 * getScaledSpeed uses clampThreshold and the 19..60 result picks a band.
	 */
	public final int getIntervalForSpeed(float speed) {

		CrashDetectionPeakCheckConfiguration conf = lookupBySpeed(speed);

		if (conf != null) {
			return conf.minPeakTimespan;
		}

		float scaledSpeed = getScaledSpeed(speed);

		// Examples: speed 10 clamps to 19 and gives 120; speed 20 gives about 31.18 and 100; speed
		// 30 gives about 46.8 and 80.
		if (scaledSpeed <= 30F) {
			return 120;
		}

		if (scaledSpeed > 30F && scaledSpeed < 45F) {
			return 100;
		}

		return 80;
	}
	public final synchronized String getRegion() {
		if (config == null || config.sdkLogsAwsCredentials == null) {
			return "eu-west-1";
		}

		return config.sdkLogsAwsCredentials.region == null ? "eu-west-1" : config.sdkLogsAwsCredentials.region;
	}
	/**
	 * With includeUnknownIds false, every id in eventsToUpload is returned in order. With it true,
	 * only ids also in mobileEligibleEvents are kept, and an empty list comes back when that list
	 * is null. Example: upload [3, 5, 7] and mobile [5] give [5] or [3, 5, 7].
	 */
	public final synchronized List<Integer> getFilteredIds(boolean includeUnknownIds) {


		if (config == null || config.eventsToUpload == null) {
			return emptyIntegerList;
		}

		if (includeUnknownIds && config.mobileEligibleEvents == null) {
			return Collections.emptyList();
		}

		List<Integer> remappedIds = new ArrayList<>();

		// When filtering, only ids that are also present in the second list are kept
		for (Short id : config.eventsToUpload) {
			if (!includeUnknownIds || config.mobileEligibleEvents.contains(id)) {
				remappedIds.add(Integer.valueOf(id.shortValue()));
			}
		}

		return remappedIds;
	}
	/**
	 * Example: a configured peakThreshold of 25 gives 24.5; with no matching configuration the raw
	 * speed goes through clampThreshold instead.
	 */
	public final float getScaledSpeed(float speed) {

		CrashDetectionPeakCheckConfiguration conf = lookupBySpeed(speed);

		if (conf == null) {
			return clampThreshold(speed);
		}

		// Configured value is in tenths of g; convert to m/s^2
		return conf.peakThreshold * 9.8F / 10F;
	}
    /**
     * delay -1 marks a trigger that isTriggerEnabled rejects; an enabled one gets
     * getTriggerDelay's value, 60 when unset.
     */
    public final DataPacket buildPacket(DetectionTrigger trigger) {
        short delay;
        if (isTriggerEnabled(trigger)) {
            delay = getTriggerDelay(trigger).shortValue();
        } else {
            delay = (short) -1;
        }
        List<TimeSeriesType> timeSeriesTypes = getTimeSeriesTypes(trigger);
        byte[] types = new byte[0];
        int i;
        if (timeSeriesTypes != null) {
            types = new byte[timeSeriesTypes.size()];
            for (i = 0; i < timeSeriesTypes.size(); i++) {
                Byte typeByte = typeToByte(timeSeriesTypes.get(i));
                // A series without a byte code leaves 0 in its slot, so the array always has one
                // slot per series.
                if (typeByte != null) {
                    types[i] = typeByte.byteValue();
                }
            }
        }
        // Only series that have both a byte code and a configured threshold get a map entry.
        // Example: ACCELEROMETER with a threshold and GYROSCOPE without give types {1, 2} and a
        // map holding key 1 only.
        Map thresholdMap = new HashMap<>();
        for (i = 0; timeSeriesTypes != null && i < timeSeriesTypes.size(); i++) {
            Byte typeByte = typeToByte(timeSeriesTypes.get(i));
            Optional thresholdOptional = getThreshold(trigger, timeSeriesTypes.get(i));
            if (typeByte != null && thresholdOptional.isPresent()) {
                thresholdMap.put(typeByte, thresholdOptional.orNull());
            }
        }
        // The last argument is 1 when isTriggerPriority holds and 2 otherwise.
        return new DataPacket(types, thresholdMap, -1, delay, isTriggerPriority(trigger) ? 1 : 2);
    }
    /**
     * z starts as whether the trigger has any time series; a null trigger gives false.
     */
    public final synchronized boolean isTriggerPriority(DetectionTrigger trigger) {
        boolean z;
        if (trigger == null || getTimeSeriesTypes(trigger).size() <= 0) {
            z = false;
        } else {
            z = true;
        }
        // With no notification from ServiceLocator, nothing else is checked and the trigger is
        // never a priority.
        if (ServiceLocator.getInstance().getNotificationBuilder().getNotification() == null) {
            return false;
        }
        // Without a runInForeground setting, the result is z whatever the trip entry's priority
        // says.
        if (this.config == null || this.config.runInForeground == null) {
            return z;
        }
        if (trigger == null) {
            return this.config.runInForeground.booleanValue();
        }
        if (this.config.tripConfigurations == null || !this.config.tripConfigurations.containsKey(Byte.valueOf(getTriggerKey(trigger))) || this.config.tripConfigurations.get(Byte.valueOf(getTriggerKey(trigger))).priority == null) {
            return z;
        }
        // Either flag suffices. Example: runInForeground false and priority true give true; a null
        // priority falls back to z at the branch above.
        return this.config.runInForeground.booleanValue() || this.config.tripConfigurations.get(Byte.valueOf(getTriggerKey(trigger))).priority.booleanValue();
    }
    /**
     * Returns null when there is no record, no trip map or no entry for the trigger's key.
     */
    public final synchronized BatchConfiguration getTriggerSettings(DetectionTrigger trigger) {
        if (this.config == null || this.config.tripConfigurations == null) {
            return null;
        }
        if (this.config.tripConfigurations.containsKey(Byte.valueOf(getTriggerKey(trigger)))) {
            return this.config.tripConfigurations.get(Byte.valueOf(getTriggerKey(trigger))).batchConfiguration;
        }
        return null;
    }
    /**
     * The argument goes through toLocationProvider, so only exact "gps" and "network" strings map
     * to those providers. With the fallback list, any other string maps to OTHER and gives false.
     */
    public final synchronized boolean isSupportedDevice(String manufacturer) {
        if (this.config == null || this.config.requiredLocationProviders == null) {
            return locationProviders.contains(toLocationProvider(manufacturer));
        }
        return this.config.requiredLocationProviders.contains(toLocationProvider(manufacturer));
    }
  /**
   * Only an explicit entry can enable a trigger; no record or no entry gives false, which
   * buildPacket turns into delay -1.
   */
  public final synchronized boolean isTriggerEnabled(DetectionTrigger trigger) {
    if (config == null) {
      return false;
    }
    if (config.tripConfigurations != null && config.tripConfigurations.containsKey(getTriggerKey(trigger))) {
      return config.tripConfigurations.get(getTriggerKey(trigger)).enabled;
    }
    return false;
  }
  public final synchronized AwsCredentials getAwsCredentials() {
    if (config == null) {
      return null;
    }
    return config.sdkLogsAwsCredentials;
  }
  /**
   * An entry for the trigger takes precedence over sensorData, so an entry without types yields
   * none even when sensorData is on.
   */
  public final synchronized List<TimeSeriesType> getTimeSeriesTypes(
      DetectionTrigger trigger) {
    if (config == null) {
      return Collections.emptyList();
    }
    if (config.tripConfigurations != null && config.tripConfigurations.containsKey(getTriggerKey(trigger))) {
      // An entry without a type list has no types.
      if (config.tripConfigurations.get(getTriggerKey(trigger)).timeSeriesTypes == null) {
        return Collections.emptyList();
      }
      return config.tripConfigurations.get(getTriggerKey(trigger)).timeSeriesTypes;
    }
    // Used only when the trigger has no entry: sensorData true gives the accelerometer and
    // gyroscope pair.
    if (config.sensorData) {
      return Arrays.asList(TimeSeriesType.ACCELEROMETER, TimeSeriesType.GYROSCOPE);
    }
    return Collections.emptyList();
  }
  // The configured size is in megabytes.
  public final long getMaxSizeBytes() {
    return getConfiguration().diskQuotaMb.shortValue()
        * 1024L * 1024L;
  }
  /**
   * The name must match exactly, so "tripEvent" does not match a code named
   * "tripEvent|trip_start"; an empty list gives false.
   */
  public final boolean containsString(String fileName,
                                      List<Byte> otherParts) {
    for (Byte otherPart : otherParts) {
      String otherPartString = getDataTypeName(otherPart);
      if (otherPartString != null && otherPartString.equals(fileName)) {
        return true;
      }
    }
    return false;
  }
  // The stored value counts steps of 15 minutes.
  public final synchronized Long getTimeoutMillis2() {
    // cachedLimit is a constant null, so with no record or no value the caller gets null rather
    // than a number.
    if (config == null) {
      return cachedLimit;
    }
    if (config
        .keepAwakeSleepFrequency
        == null) {
      return cachedLimit;
    }
    // Example: a stored 2 gives 30 minutes, which is 1800000 ms; a negative byte gives a negative
    // duration.
    return TimeUnit.MINUTES
        .toMillis(config
            .keepAwakeSleepFrequency.byteValue() * 15);
  }
  /**
   * Without an explicit supported flag, support is the inverse of having time series: a trigger
   * with no types counts as supported, and one with types does not.
   */
  public final synchronized boolean isTriggerSupported(DetectionTrigger trigger) {
    boolean isSupported;
    if (getTimeSeriesTypes(trigger).isEmpty()) {
      isSupported = true;
    } else  {
      isSupported = false;
    }
    if (config == null) {
      return isSupported;
    }
    if (config.tripConfigurations != null && config.tripConfigurations.containsKey(getTriggerKey(trigger))) {
      Boolean supported
          = config.tripConfigurations.get(getTriggerKey(trigger)).supported;
      if (supported == null) {
        return isSupported;
      }
      return supported;
    }
    return isSupported;
  }
    public final synchronized boolean isUploadAllowed() {
        return (config == null || config.uploadLogsOverMobileData == null) ? false : config.uploadLogsOverMobileData;
    }
    // Configured percentage as a fraction, 0.5 when not configured.
    public final synchronized double getRatio() {
        if (config != null
                && config.diskQuotaPercent != null) {
            // Example: 25 gives 0.25. Nothing caps the value, so 150 gives 1.5.
            return config.diskQuotaPercent.shortValue() / 100.0;
        }
        return 0.5;
    }

    /**
     * Told when a configuration fetch ends; updated is false when nothing new was stored.
     */
    public interface Callback {
        void onFinished(boolean updated);
    }

    /**
     * Null when there is no record or the flag is unset, so callers must handle three states.
     */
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
        // With no stored token data or no person id, the callback gets false at once and no
        // request is sent.
        TokenData tokenData = tokens.getConfig().orNull();
        if (tokenData == null || tokenData.personId == null) {
            callback.onFinished(false);
            return;
        }
        endpoints.sendSdkRequest(tokenData, new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                // Stays false unless updateConfig returns, so a refused answer or an IOException
                // from reading or parsing the body reports false.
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
                    // The response is closed before the callback runs, on the success, refusal and
                    // IOException paths.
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

    /**
     * Same lookup as lookupBySpeed, over the hard-event map. The local named config declared below
     * shadows the field from there to the end of the method.
     */
    private synchronized HardEventDetectionPeakCheckConfiguration getSpeedConfig(float speed) {
        if (config == null || config.hardEventDetectionConfig == null || config.hardEventDetectionConfig.peakCheckConfig == null || config.hardEventDetectionConfig.peakCheckConfig.size() == 0) {
            return null;
        }

        Set<Short> supportedSpeedThresholds = config.hardEventDetectionConfig.peakCheckConfig.keySet();
        Short[] arr = (Short[]) supportedSpeedThresholds.toArray(new Short[supportedSpeedThresholds.size()]);
        Arrays.sort(arr);

        LinkedHashMap<Short, HardEventDetectionPeakCheckConfiguration> orderedSpeedThresholds = new LinkedHashMap<>();
        for (Short t : arr) {
            orderedSpeedThresholds.put(t, config.hardEventDetectionConfig.peakCheckConfig.get(t));
        }

        // Example: speed 19.6 gives 20, so with keys {10, 20, 30} the entries for 10 and 20 are
        // taken and 30 stops the loop.
        short speedAsThreshold = (short) (Math.round((speed / 9.8) * 100.0) / 10f);

        // Take the entry with the highest threshold that does not exceed the speed
        HardEventDetectionPeakCheckConfiguration config = orderedSpeedThresholds.get(arr[0]);
        for (Map.Entry<Short, HardEventDetectionPeakCheckConfiguration> entry : orderedSpeedThresholds.entrySet()) {
            if (entry.getKey() <= speedAsThreshold) {
                config = entry.getValue();
            } else {
                break;
            }
        }

        return config;
    }

  // Falls back to 19 when no config exists for the value; otherwise scales the stored value by 9.8 / 10.
  public final synchronized float scaleValue(float value) {
    HardEventDetectionPeakCheckConfiguration speedConfig2
        = getSpeedConfig(value);
    if (speedConfig2 == null) {
      return 19.0f;
    }
    // Example: a peakThreshold of 30 gives 29.4.
    return speedConfig2.peakThreshold.shortValue() * 9.8f
        / 10.0f;
  }

    /**
     * Reads the crash-detection speed-check flag; a missing record or flag gives false.
     */
    public final synchronized boolean isSdkEnabled() {
        if (config != null && config.crashDetectionSpeedCheck != null) {
            return config.crashDetectionSpeedCheck;
        }
        return false;
    }

    private static final float DEFAULT_VOLTAGE_THRESHOLD = 4.2F;


    public final synchronized float getVoltageThreshold() {
        if (config == null || config.crashDetectionConfig == null || config.crashDetectionConfig.minSpeedBeforeCrash == null) {
            return DEFAULT_VOLTAGE_THRESHOLD;
        }
        // The stored value is in hundredths of m/s, so 420 becomes 4.2F, the same as the
        // default.
        return config.crashDetectionConfig.minSpeedBeforeCrash.shortValue() / 100.0F;
    }

    /**
     * @return Get the mapping of what payload types should be uploaded with which submission type.
     * If there is no configuration, or no mapping is set for the current mode, then null is returned,
     * and the default behavior should be implemented. Else, a map of submission type => upload name
     * mapping is returned.
     */
    public final synchronized Map<SubmissionEvaluationConfig.Category, List<String>> getCategorizedPayloads() {
        // An empty mapping gives an empty map, not null, so only a missing record or a missing
        // mapping selects the callers' default behaviour.
        if (config == null) {
            return null;
        }

        Map<Byte, List<Byte>> routePoints;
        // The configuration holds the per payload mapping alone.
        if (config.payloadSubmissionCategory != null) {
            routePoints = config.payloadSubmissionCategory;
        } else {
            // No mapping is set
            return null;
        }

        final Map<SubmissionEvaluationConfig.Category, List<String>> toReturn = new HashMap<>();
        for (Map.Entry<Byte, List<Byte>> entry : routePoints.entrySet()) {
            final List<String> payloadNames = new ArrayList<>();
            for (Byte r : entry.getValue()) {
                final String name = getDataTypeName(r);
                if (name != null) {
                    payloadNames.add(name);
                }
            }
            final SubmissionEvaluationConfig.Category submissionType;
            // Keys 0 to 3 map to categories and other keys are skipped. Example: {1: [1, 15], 7:
            // [2]} gives {REALTIME_PREFERRED: ["trip"]}.
            switch (entry.getKey()) {
                case 0:
                    submissionType = SubmissionEvaluationConfig.Category.REALTIME_ONLY;
                    break;
                case 1:
                    submissionType = SubmissionEvaluationConfig.Category.REALTIME_PREFERRED;
                    break;
                case 2:
                    submissionType = SubmissionEvaluationConfig.Category.REALTIME_NON_BLOCKING;
                    break;
                case 3:
                    submissionType = SubmissionEvaluationConfig.Category.ASYNCHRONOUS;
                    break;
                default:
                    submissionType = null;
                    break;
            }
            if (submissionType != null) {
                toReturn.put(submissionType, payloadNames);
            }
        }
        return toReturn;
    }

    /**
     * The speed (m/s) under which the fix after a crash peak must fall: the crash configuration's
     * max_speed_after_crash, in hundredths of m/s, or 1.4 m/s without one.
     */
    public final synchronized float getLowSpeedThreshold() {
        if (config == null || config.crashDetectionConfig == null || config.crashDetectionConfig.maxSpeedAfterCrash == null) {
            return 1.4F;
        }
        return config.crashDetectionConfig.maxSpeedAfterCrash.shortValue() / 100.0F;
    }

    /**
     * How long (seconds) a settling stop waits before it counts as stationary: the stationary
     * configuration's confirm delay, its inaccurate one for a stop whose fix is inaccurate when
     * inaccurate stationaries are allowed, 60 without one.
     */
    public final synchronized long getStationaryConfirmDelay(boolean inaccurate) {
        if (config == null || config.stationaryConfiguration == null) {
            return 60L;
        }
        // A null allowInaccurateStationaries counts as false, so an inaccurate stop then uses the
        // regular delay.
        Short delay = inaccurate && Boolean.TRUE.equals(config.allowInaccurateStationaries)
                ? config.stationaryConfiguration.androidInaccurateStationaryConfirmDelay
                : config.stationaryConfiguration.androidStationaryConfirmDelay;
        return delay != null ? delay : 60L;
    }

    /**
     * The trip's refresh interval, in minutes: how long a moving state may go without an accurate
     * fix or a geofence event (the configuration's trip_timeout).
     */
    public final synchronized int getRefreshInterval() {
        if (config != null && config.tripTimeout != null) {
            return config.tripTimeout.shortValue();
        }
        // With no configured value, this is 120 when the instance flag holds, otherwise 60.
        return instanceHolder.getInstance().getOrDefault(false) ? 120 : 60;
    }

    /**
     * Whether hard-event detection runs during trips.
     */
    public final synchronized boolean isEnabled() {
        if (config != null && config.hardEventDetectionConfig != null) {
            // No record or no flag means disabled.
            return Boolean.TRUE.equals(config.hardEventDetectionConfig.enabled);
        }
        return false;
    }

    /**
     * Crash detection runs on the accelerometer readings the trigger streams.
     */
    public final synchronized boolean isMotionActivityEnabled(DetectionTrigger trigger) {
        // With no entry for the trigger, this holds whenever sensorData is on, because the
        // fallback pair includes the accelerometer.
        return getTimeSeriesTypes(trigger).contains(TimeSeriesType.ACCELEROMETER);
    }

    /**
     * Phone calls are detected during trips when the configuration collects call events.
     */
    public final synchronized boolean isTripDetectionEnabled(DetectionTrigger trigger) {
        // The trigger is not consulted; every trigger gets the same answer, taken from callEvents
        // alone.
        return config != null && Boolean.TRUE.equals(config.callEvents);
    }

    /**
     * The screen is watched during trips when the configuration collects screen events.
     */
    public final synchronized boolean isLocationDetectionEnabled(DetectionTrigger trigger) {
        // Like isTripDetectionEnabled, this ignores the trigger and depends only on screenEvents.
        return config != null && Boolean.TRUE.equals(config.screenEvents);
    }
}
