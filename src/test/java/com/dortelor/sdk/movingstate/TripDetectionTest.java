package com.dortelor.sdk.movingstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.geofence.GeofenceReceiver;
import com.dortelor.sdk.util.MessageScheduler;
import com.evbetix.stubs.TelematicsServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.Event;
import unnamed.ServiceLocator;

/**
 * A drive of location fixes starts a trip and a stop ends it; the stop's geofence
 * reports the exit that wakes the detector again.
 */
@RunWith(RobolectricTestRunner.class)
public class TripDetectionTest {

    private static TelematicsServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private LocationManager locationManager;
    private long time;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TelematicsServer("test-app", "test-secret").start();
        System.setProperty("dortelor.sdk.appId", "test-app");
        System.setProperty("dortelor.sdk.secret", "test-secret");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void parked() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        locationManager = app.getSystemService(LocationManager.class);
        final Dortelor sdk = Dortelor.getInstance(app);
        await(() -> sdk.getInitState() == InitState.INITIALIZED && handler().getState() != null);
        // The phone stood here three hours ago; location is turned on, the app starts the SDK (a
        // stop moves on only while nothing but its geofence keeps it off the grid), and the SDK
        // places its geofence where the phone was last seen.
        time = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        sdk.start();
        await(() -> !ServiceLocator.get(unnamed.OffTheGridManager.class).hasEventTypes(null));
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(-33.90000));
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        await(() -> "SettlingState".equals(handler().getState().describe()));
    }

    @Test
    public void aDriveStartsATripAndAStopEndsIt() throws Exception {
        com.dortelor.sdk.util.SharedPrefsStore trips = new com.dortelor.sdk.util.SharedPrefsStore(app, "TripIdTracker");
        // Play services reports the exit of the geofence; the fixes of the drive follow.
        exitGeofence(-33.90200);
        await(() -> "UnconfirmedMovingState".equals(handler().getState().describe()));
        for (int i = 1; i <= 6; i++) {
            drive(-33.90200 - 0.003 * i, 60000);
        }
        await(() -> !trips.getKeys().isEmpty());
        String trip = trips.getKeys().get(0);
        // The stop: the fixes, a minute apart as the trip asks, stay put for two minutes. Its
        // geofence's degrees, made from the stored -3392800, drift to -3392799.
        for (int i = 0; i < 3; i++) {
            drive(-33.92800012, 60000);
        }
        await(() -> "SettlingState".equals(handler().getState().describe()));
        fireTimeout("StationaryState");
        await(() -> trips.getKeys().isEmpty());
        assertEquals(36, trip.length());
        List<String> states = storedStates();
        assertEquals("[UnconfirmedStationaryStateEvent, UnconfirmedMovingStateEvent, MovingStateEvent,"
                + " GeofencelessStationaryStateEvent, UnconfirmedStationaryStateEvent, StationaryStateEvent]", states.toString());
    }

    @Test
    public void aTripStreamsTheAccelerometerToItsDetectors() throws Exception {
        SensorManager sensorManager = app.getSystemService(SensorManager.class);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
        exitGeofence(-33.90200);
        await(() -> !shadowOf(sensorManager).getListeners().isEmpty());
        // 20 s at 25 Hz, two chunks of readings (the crash detector scans from the second): cruising, a
        // hard brake of -7.5 m/s² for 2 s, and an impact of 7 g.
        long start = SystemClock.elapsedRealtimeNanos() - TimeUnit.SECONDS.toNanos(30);
        for (int i = 0; i < 500; i++) {
            float[] values = i >= 255 && i < 305 ? new float[]{-7.5f, 0f, 9.81f}
                    : i >= 320 && i < 325 ? new float[]{70f + i - 320, 0f, 0f} : new float[]{0f, 0f, 9.81f};
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(values)
                    .setTimestamp(start + i * TimeUnit.MILLISECONDS.toNanos(40)).build());
        }
        CallEventList log = ServiceLocator.get(CallEventList.class);
        await(() -> log.findBefore(unnamed.SensorDataEvent.class, System.currentTimeMillis()).isPresent()
                && log.findBefore(unnamed.HardEvents.class, System.currentTimeMillis()).isPresent()
                && log.findBefore(unnamed.CrashEvent.class, System.currentTimeMillis()).isPresent());
        // The brake's first reading is a hard event.
        assertEquals(12, log.findBefore(unnamed.HardEvents.class, System.currentTimeMillis()).get()
                .eventProperty.hardEvents.hardEvents.get(0).magnitude.intValue());
        // The trip ends at a stop: the stream stops.
        drive(-33.90600, 60000);
        for (int i = 0; i < 3; i++) {
            drive(-33.91000, 60000);
        }
        await(() -> "SettlingState".equals(handler().getState().describe()) && shadowOf(sensorManager).getListeners().isEmpty());
    }

    @Test
    public void aTriggerWhoseConfigurationTurnsCallsOffStopsTheCallDetector() throws Exception {
        com.dortelor.core.model.thrift.SdkConfiguration served = server.configuration;
        List<Integer> codes = detectorCodesOfATripUnder(new com.dortelor.core.model.thrift.SdkConfiguration.Builder(served).callEvents(false).build(),
                SdkEvent.TYPE_CALL_DETECTOR_START, SdkEvent.TYPE_CALL_DETECTOR_STOP, SdkEvent.TYPE_CRASH_DETECTOR_START);
        // The trip starts its crash detector, but its call detector is switched off.
        assertEquals(java.util.Arrays.asList(SdkEvent.TYPE_CRASH_DETECTOR_START, SdkEvent.TYPE_CALL_DETECTOR_STOP), codes);
    }

    @Test
    public void aTriggerWhoseConfigurationListsNoSensorsStillStartsItsDetectors() throws Exception {
        com.dortelor.core.model.thrift.SdkConfiguration served = server.configuration;
        // The SDK trigger's own entry (key 1) carries no time series type list.
        List<Integer> codes = detectorCodesOfATripUnder(new com.dortelor.core.model.thrift.SdkConfiguration.Builder(served).tripConfigurations(
                java.util.Collections.singletonMap((byte) 1, new com.dortelor.core.model.thrift.TripConfiguration.Builder().enabled(true).build())).build(),
                SdkEvent.TYPE_CALL_DETECTOR_START, SdkEvent.TYPE_CRASH_DETECTOR_STOP);
        // No sensors stream, so no crash detector, but the trip's call detector starts.
        assertEquals(java.util.Arrays.asList(SdkEvent.TYPE_CRASH_DETECTOR_STOP, SdkEvent.TYPE_CALL_DETECTOR_START), codes);
    }

    /**
     * The SDK takes the given configuration from the stand-in, then a trip starts: the first two
     * of the given detector messages that the trip posts, in order.
     */
    private List<Integer> detectorCodesOfATripUnder(com.dortelor.core.model.thrift.SdkConfiguration configuration, int... types) throws Exception {
        com.dortelor.core.model.thrift.SdkConfiguration served = server.configuration;
        server.configuration = configuration;
        try {
            CountDownLatch updated = new CountDownLatch(1);
            ServiceLocator.get(unnamed.ConfigurationManager.class).requestUpdate(changed -> updated.countDown());
            assertTrue(updated.await(10, TimeUnit.SECONDS));
            drain();
            List<Integer> codes = java.util.Collections.synchronizedList(new ArrayList<Integer>());
            EventHandler recorder = new EventHandler(ServiceLocator.get(MessageScheduler.class, MovingStateDetector.class), "test") {
                @Override
                public void onEvent(SdkEvent event) {
                    codes.add(event.getType());
                }
            };
            for (int type : types) {
                ServiceLocator.get(EventBus.class).subscribe(type, recorder);
            }
            exitGeofence(-33.90200);
            await(() -> codes.size() == 2);
            return codes;
        } finally {
            server.configuration = served;
        }
    }

    @Test
    public void aGeofenceExitAfterAStopWakesTheDetector() throws Exception {
        fireTimeout("StationaryState");
        // The geofence stands where the phone stopped.
        Event created = ServiceLocator.get(CallEventList.class).findBefore(unnamed.GeofenceEvent.class,
                System.currentTimeMillis()).orNull();
        assertEquals(-3390000, (int) created.eventProperty.geofenceEvent.geofence.latitude);
        assertEquals(100, (int) created.eventProperty.geofenceEvent.geofence.radius);
        exitGeofence(-33.90200);
        await(() -> "UnconfirmedMovingState".equals(handler().getState().describe()));
        // The detector asks for fixes again, and the move is confirmed when the unconfirmed
        // state's four minutes are over.
        drive(-33.90600, 60000);
        fireTimeout("MovingState");
    }

    @Test
    public void aTripWithoutAccurateFixesForTheRefreshIntervalEndsOffTheGrid() throws Exception {
        exitGeofence(-33.90200);
        await(() -> "UnconfirmedMovingState".equals(handler().getState().describe()));
        drive(-33.90600, 60000);
        await(() -> "MovingState".equals(handler().getState().describe()));
        // The last fix is hours old: the trip's timeout alarm ends it.
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        await(() -> alarm(alarms, "StateTimeout") != null);
        app.sendBroadcast(shadowOf(alarm(alarms, "StateTimeout")).getSavedIntent());
        await(() -> "StoppedState".equals(handler().getState().describe()));
        await(() -> !new com.dortelor.sdk.util.SharedPrefsStore(app, "PayloadBuilder").contains("trip-id"));
    }

    @Test
    public void theTimeoutCountsFromTheLastFixOrTheStart() {
        StateTimeoutCalculator calculator = ServiceLocator.get(StateTimeoutCalculator.class);
        long now = System.currentTimeMillis();
        long minute = TimeUnit.MINUTES.toMillis(1);
        // Without a configured trip timeout the refresh interval is 60 minutes.
        assertEquals(50 * minute, calculator.getTimeout(now - 70 * minute, unnamed.MovingStateEvent.class, now - 10 * minute), 1000);
        // A fix before the trip's start counts as none.
        assertEquals(-10 * minute, calculator.getTimeout(now - 70 * minute, unnamed.MovingStateEvent.class, now - 80 * minute), 1000);
        // A forced moving state counts from its start whatever the fixes.
        assertEquals(-10 * minute, calculator.getTimeout(now - 70 * minute, unnamed.ForcedMovingStateEvent.class, now - minute), 1000);
    }

    @Test
    public void aShortStopDoesNotEndTheTrip() throws Exception {
        exitGeofence(-33.90200);
        await(() -> "UnconfirmedMovingState".equals(handler().getState().describe()));
        drive(-33.90500, 60000);
        await(() -> "MovingState".equals(handler().getState().describe()));
        for (int i = 0; i < 3; i++) {
            drive(-33.91000, 60000);
        }
        await(() -> "SettlingState".equals(handler().getState().describe()));
        // The lights change before the stop is confirmed: the car leaves its geofence.
        exitGeofence(-33.91200);
        await(() -> "UnconfirmedMovingState".equals(handler().getState().describe()));
        drive(-33.92000, 60000);
        await(() -> "MovingState".equals(handler().getState().describe()));
        assertFalse(storedStates().contains("StationaryStateEvent"));
        assertFalse(new com.dortelor.sdk.util.SharedPrefsStore(app, "TripIdTracker").getKeys().isEmpty());
    }

    @Test
    public void theUnknownStateTimesOutIntoMoving() throws Exception {
        // A geofence timeout stops the SDK; the exit of its next geofence makes it unknown moving,
        // which becomes moving once its timeout (twice the trigger delay plus 10 s, or the trip
        // timeout plus 10 s) has passed.
        ServiceLocator.get(com.dortelor.sdk.events.EventBus.class).post(new com.dortelor.sdk.events.SdkEvent(com.dortelor.sdk.events.SdkEvent.TYPE_GEOFENCE_TIMEOUT_OTG));
        await(() -> "StoppedState".equals(handler().getState().describe()));
        exitGeofence(-33.90300);
        await(() -> "UnknownState".equals(handler().getState().describe()));
        assertEquals(Math.max(60 * 2000L + 10000L, 15 * 60000L + 10000L), handler().getState().getDefaultDuration());
        fireTimeout("MovingState");
    }

    @Test
    public void aStopOffTheGridForAnotherReasonStaysStopped() throws Exception {
        ServiceLocator.get(com.dortelor.sdk.events.EventBus.class).post(new com.dortelor.sdk.events.SdkEvent(com.dortelor.sdk.events.SdkEvent.TYPE_GEOFENCE_TIMEOUT_OTG));
        await(() -> "StoppedState".equals(handler().getState().describe()));
        // Airplane mode (reason 2) keeps the SDK off the grid beside the geofence timeout.
        android.provider.Settings.Global.putInt(app.getContentResolver(), android.provider.Settings.Global.AIRPLANE_MODE_ON, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        await(() -> ServiceLocator.get(unnamed.OffTheGridManager.class).isTypeEnabled((byte) 2));
        exitGeofence(-33.90300);
        drain();
        assertEquals("StoppedState", handler().getState().describe());
    }

    @Test
    public void aForcedMovingStateIsStoredWithItsMetadata() throws Exception {
        ServiceLocator.get(com.dortelor.sdk.events.EventBus.class).post(new com.dortelor.sdk.events.SdkEvent(com.dortelor.sdk.events.SdkEvent.TYPE_FORCED_MOVING_START,
                java.util.Collections.singletonMap("reason", "manual")));
        await(() -> "ForcedMovingState".equals(handler().getState().describe()));
        await(() -> ServiceLocator.get(CallEventList.class).findBefore(unnamed.ForcedMovingStateEvent.class,
                System.currentTimeMillis()).isPresent());
        Event forced = ServiceLocator.get(CallEventList.class).findBefore(unnamed.ForcedMovingStateEvent.class,
                System.currentTimeMillis()).orNull();
        assertEquals("manual", forced.eventProperty.forcedMovingStateEvent.metadata.get("reason"));
        // No fix moves a forced moving state on.
        drive(-33.99, 600000);
        Thread.sleep(300);
        assertEquals("ForcedMovingState", handler().getState().describe());
    }

    private static MovingStateHandler handler() {
        return ServiceLocator.get(MovingStateHandler.class);
    }

    private Location fix(double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(18.42);
        fix.setAccuracy(10f);
        fix.setTime(time);
        fix.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(time));
        return fix;
    }

    private void drive(double latitude, long after) throws Exception {
        time += after;
        Location fix = fix(latitude);
        int before = storedCount();
        // The detector's requests reach the location provider before the fix comes.
        drain();
        CountDownLatch requested = new CountDownLatch(1);
        ServiceLocator.get(MessageScheduler.class, com.dortelor.sdk.location.LocationUpdateHandler.class).post(requested::countDown);
        assertTrue(requested.await(10, TimeUnit.SECONDS));
        shadowOf(locationManager).simulateLocation(fix);
        await(() -> storedCount() > before);
        drain();
    }

    private void exitGeofence(double latitude) throws Exception {
        time += 60000;
        Location triggering = fix(latitude);
        // What Play services sends: the transition and the triggering fix as extras.
        Intent intent = new Intent(app, GeofenceReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", 2)
                .putExtra("com.google.android.location.intent.extra.triggering_location", triggering);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fires the state's timeout alarm until the state moves on to the one given. */
    private void fireTimeout(String next) throws Exception {
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        await(() -> {
            // A broadcast that met the state before its move had settled is sent again. The
            // alarm's intent goes out through this test's application: a pending intent that a
            // former test's SDK thread made after that test ended holds that test's application.
            if (alarm(alarms, "MovingStateTimeout") != null) {
                app.sendBroadcast(shadowOf(alarm(alarms, "MovingStateTimeout")).getSavedIntent());
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            return next.equals(handler().getState().describe());
        });
    }

    private static android.app.PendingIntent alarm(ShadowAlarmManager alarms, String action) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm.operation;
            }
        }
        return null;
    }

    private static int storedCount() {
        return ServiceLocator.get(CallEventList.class).readAfter(0, 100000).size();
    }

    private static List<String> storedStates() {
        List<String> states = new ArrayList<>();
        for (Event event : ServiceLocator.get(CallEventList.class).readAfter(0, 100000).values()) {
            Object member = event.eventProperty.movingStateEvent != null ? event.eventProperty.movingStateEvent
                    : event.eventProperty.unconfirmedMovingStateEvent != null ? event.eventProperty.unconfirmedMovingStateEvent
                    : event.eventProperty.geofencelessStationaryStateEvent != null ? event.eventProperty.geofencelessStationaryStateEvent
                    : event.eventProperty.unconfirmedStationaryStateEvent != null ? event.eventProperty.unconfirmedStationaryStateEvent
                    : event.eventProperty.stationaryStateEvent != null ? event.eventProperty.stationaryStateEvent
                    : event.eventProperty.stoppedStateEvent;
            if (member != null) {
                states.add(member.getClass().getSimpleName());
            }
        }
        return states;
    }

    private static void drain() throws InterruptedException {
        for (Class<?> owner : new Class<?>[]{MovingStateHandler.class, com.dortelor.sdk.geofence.LocationHandler.class,
                MovingStateDetector.class}) {
            CountDownLatch latch = new CountDownLatch(1);
            ServiceLocator.get(MessageScheduler.class, owner).post(latch::countDown);
            assertTrue(latch.await(10, TimeUnit.SECONDS));
        }
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out in " + (handler().getState() != null ? handler().getState().describe() : null) + " " + storedStates() + ServiceLocator.get(unnamed.OffTheGridManager.class).getEventTypes(null), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
