package com.dortelor.sdk.sensorstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
import com.dortelor.sdk.alarm.AlarmScheduler;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.util.MessageScheduler;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.evbetix.stubs.TelematicsServer;
import com.microsoft.thrifty.transport.BufferTransport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.DataPacket;
import unnamed.Event;
import unnamed.HardEvent2;
import unnamed.ServiceLocator;

/**
 * A trip the app starts runs the continuous sensor stream (Java path, no native
 * resampler), which turns accelerometer readings into stored sensor batches; the hard-event
 * detector the trip registers finds a run of high acceleration in them, and the trip's end stops
 * the stream.
 */
@RunWith(RobolectricTestRunner.class)
public class SensorStreamTest {

    private static TelematicsServer server;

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

    private static void drain(Class<?> owner) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ServiceLocator.get(MessageScheduler.class, owner).post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void aTripTheAppStartsRecordsHardEvents() throws Exception {
        // Two full chunks (250 readings each) of a device at rest, with 160 ms at 3 g at the start
        // of the second.
        List<HardEvent2> hardEvents = hardEventsOfATrip(500, 250);
        assertEquals(5, hardEvents.size());
        for (HardEvent2 hardEvent : hardEvents) {
            assertEquals(30, hardEvent.magnitude.intValue());
        }
        assertEquals(160, hardEvents.get(4).timestamp - hardEvents.get(0).timestamp);
    }

    @Test
    public void aHardEventInTheTripsFirstChunkIsRecorded() throws Exception {
        // One chunk of 250 readings only, with 160 ms at 3 g in its middle.
        List<HardEvent2> hardEvents = hardEventsOfATrip(250, 100);
        assertEquals(5, hardEvents.size());
        assertEquals(160, hardEvents.get(4).timestamp - hardEvents.get(0).timestamp);
    }

    /**
     * The app starts a trip, whose configuration's sensors stream at 25 Hz: the accelerometer
     * gives the readings at rest, but 3 g for five of them from the impact on, and the trip ends
     * once the hard events are stored.
     */
    private static List<HardEvent2> hardEventsOfATrip(int readings, int impact) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = app.getSystemService(SensorManager.class);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Dortelor sdk = Dortelor.getInstance(app);
        long initEnd = System.currentTimeMillis() + 10000;
        while (sdk.getInitState() != InitState.INITIALIZED && System.currentTimeMillis() < initEnd) {
            Thread.sleep(20);
        }
        EventBus bus = ServiceLocator.get(EventBus.class);
        bus.post(new SdkEvent(SdkEvent.TYPE_FORCED_MOVING_START));
        awaitListeners(sensorManager, false);
        drain(com.dortelor.sdk.movingstate.MovingStateDetector.class);
        drain(unnamed.HardEventDetector.class);
        long start = SystemClock.elapsedRealtimeNanos() - TimeUnit.SECONDS.toNanos(30);
        for (int i = 0; i < readings; i++) {
            float[] values = i >= impact && i < impact + 5 ? new float[]{30f, 0f, 0f} : new float[]{0f, 0f, 9.81f};
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(values)
                    .setTimestamp(start + i * TimeUnit.MILLISECONDS.toNanos(40)).build());
        }
        List<HardEvent2> hardEvents = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (hardEvents.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            hardEvents = storedHardEvents(app);
        }
        bus.post(new SdkEvent(SdkEvent.TYPE_FORCED_MOVING_STOP));
        awaitListeners(sensorManager, true);
        return hardEvents;
    }

    @Test
    public void aStreamWithADurationStopsWhenItsAlarmFires() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensorManager = app.getSystemService(SensorManager.class);
        drain(Dortelor.class);
        ContinuousSensorStream stream = ServiceLocator.get(ContinuousSensorStream.class);
        stream.start(new DataPacket(new byte[]{1}, new HashMap<Byte, Short>(), 60000, 0, 1));
        assertEquals(1, shadowOf(sensorManager).getListeners().size());
        drain(AlarmScheduler.class);

        // The host fires the stream's stop alarm once its minute is up.
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if ("stop-sensorstream".equals(alarm.getTag())) {
                alarms.fireAlarm(alarm);
            }
        }
        awaitListeners(sensorManager, true);
    }

    private static void awaitListeners(SensorManager sensorManager, boolean none) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(sensorManager).getListeners().isEmpty() != none && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(none, shadowOf(sensorManager).getListeners().isEmpty());
    }

    private static List<HardEvent2> storedHardEvents(Application app) throws Exception {
        List<HardEvent2> hardEvents = new ArrayList<>();
        if (!app.getDatabasePath("dortelor-events").exists()) {
            return hardEvents;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dortelor-events").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        // The event log may still be creating its table.
        try (Cursor cursor = db.rawQuery("SELECT data FROM event_metadata", null)) {
            while (cursor.moveToNext()) {
                Buffer buffer = new Buffer().write(cursor.getBlob(0));
                Event event = Event.ADAPTER.read(new BinaryProtocol(new BufferTransport(buffer)));
                if (event.eventProperty.hardEvents != null) {
                    hardEvents.addAll(event.eventProperty.hardEvents.hardEvents);
                }
            }
        } catch (SQLiteException e) {
            return hardEvents;
        } finally {
            db.close();
        }
        return hardEvents;
    }
}
