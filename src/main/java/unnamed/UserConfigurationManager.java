/*
 * Keeps the user's choice between full and on-device profiling, both in a nullable field and in a
 * preferences store under one key. The constructor loads the stored value if present;
 * setProfilingMode updates the field and the store, then publishes an event; clearData and
 * onKillswitchActivated reset the field to null. The synchronized methods guard the shared field.
 */
package unnamed;

import com.microsoft.thrifty.Struct;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.SharedPrefsStore;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.util.List;
import java.util.Map;

@InjectUsing(cacheName = "user-configuration-manager", componentName = "UserConfigurationManager")
public class UserConfigurationManager implements OffTheGridHandler, StoredFileStore {
    private static final String USER_ONDEVICE_PROFILING_ENABLED_KEY = "user_ondevice_profiling_enabled";

    private final SharedPrefsStore cache;
    private final Logger logger;
    private final EventBus settings;
    // null while no profiling mode has been stored
    private Boolean ondeviceProfiling;

    public UserConfigurationManager(SharedPrefsStore cache, Logger logger, EventBus settings) {
        this.cache = cache;
        this.logger = logger;
        this.settings = settings;
        this.ondeviceProfiling = null;

        // Checking the key first keeps the field null when nothing was stored, instead of taking
        // the getter's false default.
        if (cache.contains(USER_ONDEVICE_PROFILING_ENABLED_KEY)) {
            this.ondeviceProfiling = cache.getBoolean(USER_ONDEVICE_PROFILING_ENABLED_KEY, false);
        }

        this.logger.debug("UserConfigurationManager init. Cache exists: %s, value: %s", cache.contains(USER_ONDEVICE_PROFILING_ENABLED_KEY), cache.getBoolean(USER_ONDEVICE_PROFILING_ENABLED_KEY, false));
    }

    @Override
    public void subscribe() {
    }

    @Override
    public List<File> getStoredFiles() {
        return null;
    }

    @Override
    public synchronized void clearData() {
        // Clears the whole store, not only the profiling key.
        cache.clear();
        this.ondeviceProfiling = null;
    }

    @Override
    public synchronized void onKillswitchActivated() {
        cache.remove(USER_ONDEVICE_PROFILING_ENABLED_KEY);
        this.ondeviceProfiling = null;
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        return null;
    }

    /**
     * Null means no choice has been stored; true means on-device, false means full.
     */
    final synchronized Boolean getOndeviceProfiling() {
        return this.ondeviceProfiling;
    }

    public final synchronized void setProfilingMode(boolean fullProfiling) {
        this.logger.debug("User updated Profiling mode to: " + (fullProfiling ? "full" : "ondevice"));

        // The flag is inverted: setProfilingMode(true) stores false, and setProfilingMode(false)
        // stores true.
        ondeviceProfiling = !fullProfiling;
        cache.putBoolean(USER_ONDEVICE_PROFILING_ENABLED_KEY, !fullProfiling);
        // Published only after both the field and the store hold the new value.
        settings.publish(new SdkEvent(SdkEvent.TYPE_APP_UDPATED_PROFILING_MODE));
    }

}
