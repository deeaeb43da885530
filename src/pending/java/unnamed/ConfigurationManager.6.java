package unnamed;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SDK configuration state manager.
 */
@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {

    private static final List<Byte> emptyByteList2 = Collections.emptyList();

    private final InstanceHolder config;
    private ThriftRecord config2;

    @Override
    public synchronized void clearData() {
        getConfigDir().delete();
        recordCache.clear();
        config.clear();
        // Once config2 is null, every getter falls back to its default.
        config2 = null;
    }

    @Override
    public List<File> getStoredFiles() {
        return Collections.singletonList(getConfigDir());
    }

    public final synchronized boolean isSdkEnabled() {
        if (config2 != null && config2.flagFive != null) {
            return config2.flagFive;
        }
        return false;
    }

    public final synchronized long getTimeoutMillis() {
        if (config2 != null && config2.keyframe != null
                && config2.keyframe.intervalSeconds != null) {
            // For example, 300 seconds becomes 300000 ms.
            return config2.keyframe.intervalSeconds * 1000;
        }
        // Used when there is no configuration or no interval: 15 minutes, which is 900000 ms.
        return 15 * 60 * 1000;
    }

    public final synchronized boolean isTriggerAllowed(DetectionTrigger trigger) {
        if (config2 == null) {
            return false;
        }
        // A per-trigger entry overrides the global flagOne. With no configuration at all, every
        // trigger is refused.
        if (config2.deviceInfo != null && config2.deviceInfo.containsKey(getTriggerKey(trigger))) {
            return config2.deviceInfo.get(getTriggerKey(trigger)).enabled;
        }
        return config2.flagOne;
    }

    public final ThriftRecord createRecord() {
        return new ThriftRecord.Builder(getConfiguration()).build();
    }

    /**
     * Returns 60 when there is no configuration, no entry for the trigger, or no createSocket
     * value.
     */
    public final synchronized Short getTriggerDelay(DetectionTrigger trigger) {
        if (config2 == null) {
            return (short) 60;
        }
        if (config2.deviceInfo != null && config2.deviceInfo.containsKey(getTriggerKey(trigger))
                && config2.deviceInfo.get(getTriggerKey(trigger)).createSocket != null) {
            return config2.deviceInfo.get(getTriggerKey(trigger)).createSocket;
        }
        else {
            return (short) 60;
        }
    }

    public final synchronized boolean isKillSwitchActive() {
        if (config2 != null && config2.flag8 != null) {
            return config2.flag8;
        }
        return false;
    }

    public final boolean checkKillSwitch() {
        String killSwitchAction = getConfiguration().type;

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
            logger.addHeader("Unknown kill switch action '%s'",  killSwitchAction);
            return true;
        }
    }
}
