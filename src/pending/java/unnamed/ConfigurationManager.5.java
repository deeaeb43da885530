package unnamed;
import android.content.Context;
import android.content.SharedPreferences;
import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {

    private static final List<Byte> emptyByteList = Collections.emptyList();

    private SdkConfiguration config;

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
            configFromFile = eventBus.parseFile(SdkConfiguration.factory, baseFolder).decode();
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
                builder.setLogging(enableLogging);
                builder.setKillSwitch(killSwitchAction);
                // Flavors differ only in data types and the four toggles; defaults and the logging
                // and killswitch settings above apply to all.
                switch (flavor) {
                    case "full":
                        builder.setDataTypes(getDefaultBytes());
                        builder.setTracking(Boolean.TRUE);
                        builder.setScanning(Boolean.TRUE);
                        builder.setUploading(Boolean.TRUE);
                        builder.setReporting(Boolean.TRUE);
                        break;
                    case "realtime_marketing":
                        builder.setDataTypes(getDefaultBytes());
                        builder.setTracking(Boolean.FALSE);
                        builder.setScanning(Boolean.FALSE);
                        builder.setUploading(Boolean.FALSE);
                        builder.setReporting(Boolean.FALSE);
                        break;
                    case "offline_driving":
                        builder.setDataTypes(Collections.emptyList());
                        builder.setTracking(Boolean.TRUE);
                        builder.setScanning(Boolean.TRUE);
                        builder.setUploading(Boolean.TRUE);
                        builder.setReporting(Boolean.TRUE);
                        break;
                    case "offline_segmentation":
                        builder.setDataTypes(Collections.emptyList());
                        builder.setTracking(Boolean.FALSE);
                        builder.setScanning(Boolean.FALSE);
                        builder.setUploading(Boolean.FALSE);
                        builder.setReporting(Boolean.FALSE);
                        break;
                    case "triggered_trips":
                        builder.setDataTypes(Arrays.asList((byte) 2, (byte) 3, (byte) 11, (byte) 12));
                        builder.setTracking(Boolean.TRUE);
                        builder.setScanning(Boolean.TRUE);
                        builder.setUploading(Boolean.TRUE);
                        builder.setReporting(Boolean.TRUE);
                        break;
                }
                configFromFile = builder.loadConfig();
            } else {
                logger.warn("Not converting flavor to SdkConfiguration (flavor=%s)", flavor);
            }
        }

        // With no file and no migrated flavor, default settings are returned instead of null.
        return configFromFile != null ? configFromFile : buildDefaultSettings().loadConfig();
    }
}
