package com.dortelor.sdk.movingstate;

import com.dortelor.sdk.devicestate.WifiState;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;

import java.util.Set;

import unnamed.ConfigurationManager;
import unnamed.OffTheGridManager;

/**
 * What the moving states work with: the event builders and location conversions, the
 * configuration, the off-the-grid reasons that the off-the-grid manager holds, the Wi-Fi state
 * and the clock.
 */
public final class MovingStateContext {

    /**
     * The off-the-grid reason of a stationary geofence that timed out (or was never placed).
     */
    public static final byte GEOFENCE_TIMEOUT = 12;
    /**
     * The off-the-grid reason of a trip without accurate fixes.
     */
    public static final byte NO_ACCURATE_LOCATIONS = 9;

    private final EventThriftUtil converter;
    private final ConfigurationManager config;
    private final Logger logger;
    private final WifiState wifiState;
    private final OffTheGridManager offTheGridManager;
    private long lastFixTime = -1L;
    private long eventTime = -1L;

    MovingStateContext(EventThriftUtil converter, ConfigurationManager config, Logger logger, WifiState wifiState,
                       OffTheGridManager offTheGridManager) {
        this.converter = converter;
        this.offTheGridManager = offTheGridManager;
        this.config = config;
        this.logger = logger;
        this.wifiState = wifiState;
    }

    public EventThriftUtil getConverter() {
        return converter;
    }

    public ConfigurationManager getConfig() {
        return config;
    }

    public Logger getLogger() {
        return logger;
    }

    public WifiState getWifiState() {
        return wifiState;
    }

    /**
     * The time a state that begins now is stamped with: that of the event being handled, or the
     * clock's.
     */
    public synchronized long getOptions() {
        return eventTime > 0 ? eventTime : Clock.now();
    }

    synchronized void setEventTime(long time) {
        eventTime = time;
    }

    public MovingStateContext getCodeStore() {
        return this;
    }

    /**
     * The off-the-grid reasons now active.
     */
    public Set<Byte> getCodes(Long filter) {
        return offTheGridManager.getEventTypes(filter);
    }

    public synchronized void applyCodes(Set<Byte> activeCodes, long time) {
        logger.debug("Off-the-grid reasons %s at %d", activeCodes, time);
    }

    /**
     * Whether the last accurate fix is older than the trip timeout.
     */
    public synchronized boolean isExpired() {
        return lastFixTime < 0 || Clock.now() - lastFixTime > config.getTimeoutMillis();
    }

    synchronized void onFix(long time) {
        lastFixTime = time;
    }
}
