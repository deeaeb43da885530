package com.dortelor.sdk.crashdetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.sensorstream.ContinuousSensorStream;
import com.dortelor.sdk.util.MessageScheduler;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;

import unnamed.DataPacket;
import unnamed.Event;
import unnamed.ServiceLocator;

/**
 * Once started (code 21), the crash detector finds a run of over 6 g in the accelerometer
 * stream and records a crash event; a phone dropped (free fall before the impact) is not a crash.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashDetectionTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void noBackend() {
        System.setProperty("dortelor.sdk.baseUrl", "http://127.0.0.1:9/");
    }

    private static void drain(Class<?> owner) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ServiceLocator.get(MessageScheduler.class, owner).post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    /** Streams 20 s of a device at rest with a 160 ms impact of about 7 g after 10 s; returns the crashes stored. */
    private int crashesAfterImpact(float before) throws Exception {
        drain(Dortelor.class);
        ServiceLocator.get(EventBus.class).post(new SdkEvent(SdkEvent.TYPE_CRASH_DETECTOR_START));
        drain(CrashDetector.class);
        SensorManager sensorManager = app.getSystemService(SensorManager.class);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        ContinuousSensorStream stream = ServiceLocator.get(ContinuousSensorStream.class);
        stream.start(new DataPacket(new byte[]{1}, new HashMap<Byte, Short>(), -1, 0, 1));
        long start = SystemClock.elapsedRealtimeNanos() - TimeUnit.SECONDS.toNanos(40);
        for (int i = 0; i < 500; i++) {
            float x = 0f;
            float z = 9.81f;
            if (i >= 250 && i < 255) {
                x = 70f + i - 250;   // the impact
                z = 0f;
            } else if (i >= 245 && i < 250) {
                z = before;          // what the device felt just before it
            }
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{x, 0f, z})
                    .setTimestamp(start + i * TimeUnit.MILLISECONDS.toNanos(40)).build());
        }
        stream.stop();
        Thread.sleep(2000);
        drain(CrashDetector.class);
        return storedCrashes();
    }

    @Test
    public void anImpactWhileDrivingIsACrash() throws Exception {
        assertEquals(1, crashesAfterImpact(9.81f));
    }

    @Test
    public void anImpactAfterAFreeFallIsADrop() throws Exception {
        assertEquals(0, crashesAfterImpact(0.2f));
    }

    private int storedCrashes() throws Exception {
        int crashes = 0;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dortelor-events").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT data FROM event_metadata", null)) {
            while (cursor.moveToNext()) {
                Event event = Event.ADAPTER.read(new BinaryProtocol(new BufferTransport(new Buffer().write(cursor.getBlob(0)))));
                if (event.eventProperty.crashEvent != null) {
                    crashes++;
                }
            }
        } finally {
            db.close();
        }
        return crashes;
    }
}
