package com.dortelor.sdk.crashdetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.location.LocationUpdateHandler;
import com.dortelor.sdk.sensorstream.ContinuousSensorStream;
import com.dortelor.sdk.services.ServiceForegroundMode;
import com.dortelor.sdk.util.MessageScheduler;
import com.evbetix.stubs.TelematicsServer;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;

import unnamed.DataPacket;
import unnamed.Event;
import unnamed.ServiceLocator;
import unnamed.StartLocationFixRequest;

/**
 * With the configuration's speed check on: an impact is a crash only when the fix before it
 * was fast and the fix after it nearly stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashSpeedCheckTest {

    private static TelematicsServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /** When set, a fix this long before the impact comes first, as the 5-minute retention keeps it. */
    private long olderFixAge;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TelematicsServer("test-app", "test-secret").start();
        server.configuration = new SdkConfiguration.Builder(server.configuration).crashDetectionSpeedCheck(true).build();
        System.setProperty("dortelor.sdk.appId", "test-app");
        System.setProperty("dortelor.sdk.secret", "test-secret");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    private static void drain(Class<?> owner) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ServiceLocator.get(MessageScheduler.class, owner).post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    private static Location fix(double latitude, float speed, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(18.42);
        location.setAccuracy(8f);
        location.setSpeed(speed);
        location.setTime(time);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** A fix 10 s before a 7 g impact at 15 m/s, one 10 s after it (150 m on) at the given speed. */
    private int crashes(float speedAfter) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Dortelor sdk = Dortelor.getInstance(app);
        long end = System.currentTimeMillis() + 10000;
        while (sdk.getInitState() != InitState.INITIALIZED) {
            assertTrue("SDK not initialized", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        EventBus bus = ServiceLocator.get(EventBus.class);
        bus.post(new SdkEvent(SdkEvent.TYPE_LOCATION_FIX_START,
                StartLocationFixRequest.create("trip", 1000L, ServiceForegroundMode.O_ONLY, false, false)));
        bus.post(new SdkEvent(SdkEvent.TYPE_CRASH_DETECTOR_START));
        drain(LocationUpdateHandler.class);
        drain(CrashDetector.class);

        long peak = System.currentTimeMillis() - 30000;
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (olderFixAge > 0) {
            shadowOf(locationManager).simulateLocation(fix(-33.894, 15f, peak - olderFixAge));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        shadowOf(locationManager).simulateLocation(fix(-33.92, 15f, peak - 10000));
        // The next fix comes after the request's 1 s interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shadowOf(locationManager).simulateLocation(fix(-33.92135, speedAfter, peak + 10000));
        while (count("locationEvent") < (olderFixAge > 0 ? 3 : 2) && System.currentTimeMillis() < end + 10000) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        drain(CrashDetector.class);

        SensorManager sensorManager = app.getSystemService(SensorManager.class);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        ContinuousSensorStream stream = ServiceLocator.get(ContinuousSensorStream.class);
        stream.start(new DataPacket(new byte[]{1}, new HashMap<Byte, Short>(), -1, 0, 1));
        long start = SystemClock.elapsedRealtimeNanos() - TimeUnit.SECONDS.toNanos(40);
        for (int i = 0; i < 500; i++) {
            boolean impact = i >= 250 && i < 255;
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{impact ? 70f + i - 250 : 0f, 0f, impact ? 0f : 9.81f})
                    .setTimestamp(start + i * TimeUnit.MILLISECONDS.toNanos(40)).build());
        }
        stream.stop();
        Thread.sleep(2000);
        drain(CrashDetector.class);
        return count("crashEvent");
    }

    @Test
    public void anImpactThatStopsTheCarIsACrash() throws Exception {
        assertEquals(1, crashes(0.5f));
    }

    @Test
    public void aFixOlderThanThreeMinutesDoesNotHideTheOneBeforeTheImpact() throws Exception {
        olderFixAge = 200000L;
        assertEquals(1, crashes(0.5f));
    }

    @Test
    public void anImpactTheCarDrivesOnFromIsNot() throws Exception {
        assertEquals(0, crashes(14f));
    }

    private int count(String member) throws Exception {
        int count = 0;
        if (!app.getDatabasePath("dortelor-events").exists()) {
            return 0;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dortelor-events").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT data FROM event_metadata", null)) {
            while (cursor.moveToNext()) {
                Event event = Event.ADAPTER.read(new BinaryProtocol(new BufferTransport(new Buffer().write(cursor.getBlob(0)))));
                if (unnamed.Envelope.class.getField(member).get(event.eventProperty) != null) {
                    count++;
                }
            }
        } catch (SQLiteException e) {
            // The event log may still be creating its table.
        } finally {
            db.close();
        }
        return count;
    }
}
