package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import com.dortelor.core.model.thrift.TimeSeriesType;
import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@InjectUsing(componentName = "ConfigurationManager")
public class ConfigurationManager implements StoredFileStore {

    /**
     * Entries that typeToString maps to null are dropped, so the result can be shorter than the
     * input; order is kept.
     */
    private List<String> toNameList(List<Byte> byteTypes) {
        List<String> mappedTypes = new ArrayList<>();
        for (Byte b : byteTypes) {
            String name = typeToString(b);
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
        return new File(context.getFilesDir(), "dortelor-config");
    }

    /**
     * getNoBackupFilesDir exists only from API 21; the annotation only silences lint, so call this
     * behind getConfigDir's SDK check.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private File buildNoBackupConfigFile() {
        return new File(context.getNoBackupFilesDir(), "dortelor-config");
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

    private static ThriftRecord.Config buildDefaultSettings() {
        ThriftRecord.Config defaultSettings = new ThriftRecord.Config();
        defaultSettings.setEnabled(Boolean.FALSE);
        defaultSettings.setMode("halt_indefinitely");
        defaultSettings.setVerbose(Boolean.FALSE);
        defaultSettings.setRetry(Boolean.FALSE);
        defaultSettings.setCache(Boolean.FALSE);
        defaultSettings.setSecure(Boolean.FALSE);
        // These shared empty lists are immutable; adding throws UnsupportedOperationException, so
        // replace them instead.
        defaultSettings.setByteList(defaultByteTypes);
        defaultSettings.setTypes(defaultTypes);
        defaultSettings.setLimit((short) 2048);
        defaultSettings.setPeriod((short) 30);
        defaultSettings.setMaxSize((short) 128);
        return defaultSettings;
    }

    private File configDir;
}
