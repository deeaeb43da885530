package unnamed;

import android.content.Context;
import android.os.Build;
import com.dortelor.core.model.thrift.GeoLocation;
import com.dortelor.core.model.thrift.LocationProvider;
import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.InjectUsing;
import unnamed.PhotoViewHolder;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.FileUtil;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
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
    private final CallEventList eventRecorder;
    private final SyncFlag syncFlag;
    private final PhotoViewHolder deviceInfo;
    private final UserConfigurationManager featureFlags;
    private final InstanceHolder instanceHolder;
    private File cacheFile;
    private ThriftRecord config;
    public ConfigurationManager(Context context, Logger logger, EventThriftUtil activityBuffer,
                                DebugOptions debug, EventBus eventStore, SyncFlag syncFlag,
                                CallEventList eventRecorder, PhotoViewHolder deviceInfo,
                                UserConfigurationManager featureFlags, InstanceHolder instanceHolder) {
        this.appContext = context;
        this.logger = logger;
        this.activityBuffer = activityBuffer;
        this.eventStore = eventStore;
        this.syncFlag = syncFlag;
        this.eventRecorder = eventRecorder;
        this.deviceInfo = deviceInfo;
        this.featureFlags = featureFlags;
        this.instanceHolder = instanceHolder;
        cacheFile = getConfigDir();
        // Below API 23 there is no move, and cacheFile stays at getConfigDir().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Move the config file from its old location to the no-backup dir.
            File backupConfigFile = buildConfigFile();
            if (backupConfigFile.exists()) {
                try {
                    FileUtil.copyFile(backupConfigFile, buildNoBackupConfigFile());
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

}
