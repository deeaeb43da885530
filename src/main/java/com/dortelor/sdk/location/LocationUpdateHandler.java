package com.dortelor.sdk.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;
import com.microsoft.thrifty.Struct;

import java.util.HashMap;
import java.util.Map;

import unnamed.ConfigurationManager;
import unnamed.OffTheGridHandler;
import unnamed.StartLocationFixRequest;

/**
 * The SDK's location provider: the components ask for fixes (code 15 with a
 * StartLocationFixRequest, code 16 with its request id to stop), it asks the location manager for
 * updates on the providers the configuration requires, and every fix that reaches
 * {@link LocationReceiver} is stored as a location event.
 */
@InjectUsing(componentName = "LocationUpdateHandler", handlerName = "location")
public class LocationUpdateHandler implements OffTheGridHandler {

    private final Context context;
    private final LocationManager locationManager;
    private final EventBus eventBus;
    private final EventThriftUtil thriftUtil;
    private final ConfigurationManager configurationManager;
    private final Scheduler scheduler;
    private final Logger logger;
    private final Map<String, StartLocationFixRequest> requests = new HashMap<>();
    private long requestedIntervalMs = -1;

    public LocationUpdateHandler(Context context, LocationManager locationManager, EventBus eventBus,
                                 EventThriftUtil thriftUtil, ConfigurationManager configurationManager,
                                 Scheduler scheduler, Logger logger) {
        this.context = context;
        this.locationManager = locationManager;
        this.eventBus = eventBus;
        this.thriftUtil = thriftUtil;
        this.configurationManager = configurationManager;
        this.scheduler = scheduler;
        this.logger = logger;
    }

    @Override
    public void subscribe() {
        EventHandler handler = new EventHandler(scheduler, "LocationUpdateHandler") {
            @Override
            @SuppressLint("SwitchIntDef")
            public void onEvent(SdkEvent event) {
                switch (event.getType()) {
                    case SdkEvent.TYPE_LOCATION_FIX_START:
                        start((StartLocationFixRequest) event.getPayload());
                        break;
                    case SdkEvent.TYPE_LOCATION_FIX_STOP:
                        stop((String) event.getPayload());
                        break;
                }
            }
        };
        eventBus.subscribe(SdkEvent.TYPE_LOCATION_FIX_START, handler);
        eventBus.subscribe(SdkEvent.TYPE_LOCATION_FIX_STOP, handler);
    }

    final synchronized void start(StartLocationFixRequest request) {
        if (request == null) {
            return;
        }
        logger.log("Location requested: %s", request);
        if (request.getRunMode() == 1) {
            requests.put(request.getRequestId(), request);
        }
        try {
            if (request.isRequestImmediateFix()) {
                for (String provider : providers()) {
                    locationManager.requestSingleUpdate(provider, pendingIntent(1));
                }
            }
            update();
        } catch (SecurityException e) {
            // No location permission: the off-the-grid state tells why nothing is recorded.
            logger.error(e, "No location permission");
        }
    }

    final synchronized void stop(String requestId) {
        if (requests.remove(requestId) != null) {
            try {
                update();
            } catch (SecurityException e) {
                logger.error(e, "No location permission");
            }
        }
    }

    /**
     * Asks for updates at the shortest interval any running request wants, or stops them when
     * none is left.
     */
    @SuppressLint("MissingPermission")
    private void update() throws SecurityException {
        long interval = -1;
        for (StartLocationFixRequest request : requests.values()) {
            interval = interval < 0 ? request.getIntervalMs() : Math.min(interval, request.getIntervalMs());
        }
        if (interval == requestedIntervalMs) {
            return;
        }
        locationManager.removeUpdates(pendingIntent(0));
        requestedIntervalMs = interval;
        if (interval >= 0) {
            for (String provider : providers()) {
                locationManager.requestLocationUpdates(provider, interval, 0f, pendingIntent(0));
            }
        }
    }

    private String[] providers() {
        boolean gps = configurationManager.isSupportedDevice(LocationManager.GPS_PROVIDER);
        boolean network = configurationManager.isSupportedDevice(LocationManager.NETWORK_PROVIDER);
        if (gps && network) {
            return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
        return new String[]{network ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER};
    }

    private PendingIntent pendingIntent(int requestCode) {
        Intent intent = new Intent(context, LocationReceiver.class);
        // Mutable: the location manager adds the fix to the intent.
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * A fix the location manager delivered: stored as a location event at its own time.
     */
    public final void handleIntent(Intent intent) {
        Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
        if (location == null || !LocationUtils.isValidLocation(location)) {
            return;
        }
        logger.log("Location %s", LocationUtils.formatLocation(location));
        eventBus.publish(thriftUtil.toLocationEnvelope(location, location.getTime(), Optional.<Integer>absent()));
    }

    @Override
    public synchronized void onKillswitchActivated() {
        requests.clear();
        locationManager.removeUpdates(pendingIntent(0));
        requestedIntervalMs = -1;
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        return null;
    }
}
