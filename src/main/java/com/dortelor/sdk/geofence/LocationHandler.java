package com.dortelor.sdk.geofence;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.BaseRecordHandler;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.movingstate.MovingStateHandler;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.microsoft.thrifty.Struct;

import java.util.Collections;
import java.util.Map;

import unnamed.Event;
import unnamed.LocationEvent;
import unnamed.OffTheGridHandler;

/**
 * The geofence component: it places the stationary geofence where the moving-state machine says
 * the device stopped (code 41) and removes it when the device moves (code 43), asks Play services
 * to watch it, and records what happens to it as geofence events: its creation, and its exit and
 * dwell, whether Play services reports them (through {@link GeofenceReceiver}) or a stored fix
 * shows the device outside it.
 */
@InjectUsing(componentName = "GeofenceManager", handlerName = "GeofenceManager")
public class LocationHandler implements OffTheGridHandler {

    static final String FENCE_ID = "dortelor-stationary";
    static final int RADIUS_METRES = 100;
    static final int DWELL_MILLIS = 3 * 60 * 1000;

    private final Context context;
    private final EventBus eventBus;
    private final CallEventList eventLog;
    private final EventThriftUtil thriftUtil;
    private final Logger logger;
    private final Scheduler scheduler;
    private DefaultGeofence fence;
    private EventHandler controlHandler;
    private BaseRecordHandler locationHandler;

    public LocationHandler(Context context, EventBus eventBus, CallEventList eventLog, EventThriftUtil thriftUtil,
                           Logger logger, Scheduler scheduler) {
        this.context = context;
        this.eventBus = eventBus;
        this.eventLog = eventLog;
        this.thriftUtil = thriftUtil;
        this.logger = logger;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe() {
        controlHandler = new EventHandler(scheduler, "GeofenceManager") {
            @Override
            public void onEvent(SdkEvent event) {
                if (event.getType() == SdkEvent.TYPE_CREATE_STATIONARY_GEOFENCE) {
                    place((Location) event.getPayload());
                } else {
                    remove();
                }
            }
        };
        locationHandler = new BaseRecordHandler(scheduler, "GeofenceManager") {
            @Override
            protected void handleEvent(Object record, long ingestionTime, long eventTime, Optional<Integer> correlationId) {
                onFix(thriftUtil.toLocation(((LocationEvent) record).location));
            }
        };
        eventBus.subscribe(SdkEvent.TYPE_CREATE_STATIONARY_GEOFENCE, controlHandler);
        eventBus.subscribe(SdkEvent.TYPE_DESTROY_STATIONARY_GEOFENCE, controlHandler);
        eventBus.subscribe(LocationEvent.class, locationHandler);
    }

    @Override
    public void onKillswitchActivated() {
        if (controlHandler != null) {
            eventBus.unsubscribe(controlHandler);
            eventBus.unsubscribe(locationHandler);
        }
        remove();
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        return Collections.emptyMap();
    }

    /**
     * The geofence now placed, or null.
     */
    public final synchronized DefaultGeofence getFence() {
        return fence;
    }

    @SuppressLint("MissingPermission")
    private synchronized void place(Location location) {
        if (location == null) {
            return;
        }
        fence = new DefaultGeofence(0, FENCE_ID, location.getLatitude(), location.getLongitude(), RADIUS_METRES);
        logger.log("Stationary geofence at %f,%f", fence.latitude, fence.longitude);
        record(MovingStateHandler.GEOFENCE_CREATED, location);
        if (playServicesAvailable()) {
            GeofencingRequest request = new GeofencingRequest.Builder()
                    .setInitialTrigger(0)
                    .addGeofence(new Geofence.Builder().setRequestId(FENCE_ID)
                            .setCircularRegion(fence.latitude, fence.longitude, fence.radius)
                            .setExpirationDuration(Geofence.NEVER_EXPIRE)
                            .setLoiteringDelay(DWELL_MILLIS)
                            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL)
                            .build())
                    .build();
            try {
                client().addGeofences(request, pendingIntent());
            } catch (SecurityException e) {
                logger.error(e, "No location permission for the geofence");
            }
        }
    }

    private synchronized void remove() {
        if (fence != null && playServicesAvailable()) {
            client().removeGeofences(pendingIntent());
        }
        fence = null;
    }

    /**
     * A fix outside the geofence (by more than its accuracy) is an exit.
     */
    private synchronized void onFix(Location fix) {
        if (fence == null || fix == null) {
            return;
        }
        float[] distance = new float[1];
        Location.distanceBetween(fence.latitude, fence.longitude, fix.getLatitude(), fix.getLongitude(), distance);
        if (distance[0] > fence.radius + (fix.hasAccuracy() ? fix.getAccuracy() : 0f)) {
            exit(fix);
        }
    }

    /**
     * What Play services reports of the geofence.
     */
    final void handleIntent(final Intent intent) {
        scheduler.post(new Runnable() {
            @Override
            public void run() {
                GeofencingEvent event = GeofencingEvent.fromIntent(intent);
                if (event == null || event.hasError()) {
                    logger.warning("Geofence error %s", event != null ? event.getErrorCode() : "");
                    return;
                }
                synchronized (LocationHandler.this) {
                    if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_EXIT) {
                        exit(event.getTriggeringLocation());
                    } else if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_DWELL && fence != null) {
                        record(MovingStateHandler.GEOFENCE_DWELL, event.getTriggeringLocation());
                    }
                }
            }
        });
    }

    private void exit(Location location) {
        if (fence == null) {
            return;
        }
        record(MovingStateHandler.GEOFENCE_EXIT, location);
        remove();
    }

    private void record(byte type, Location location) {
        // Stamped with the fix that showed it, when there is one.
        long time = location != null && location.getTime() > 0 ? location.getTime() : Clock.now();
        Event.Builder event = thriftUtil.toThriftGeofenceEvent(fence, Optional.<Integer>absent(), location, type, time);
        eventLog.submit(event);
    }

    private boolean playServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    private GeofencingClient client() {
        return LocationServices.getGeofencingClient(context);
    }

    private PendingIntent pendingIntent() {
        Intent intent = new Intent(context, GeofenceReceiver.class);
        return PendingIntent.getBroadcast(context, 41, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
