package com.dortelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.dortelor.core.model.thrift.BatchConfiguration;
import com.dortelor.core.model.thrift.CrashEvent;
import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.MotionActivity;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.core.model.thrift.TimeSeriesType;
import com.dortelor.core.model.thrift.TripConfiguration;
import com.dortelor.core.model.thrift.TripEvent;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.RotatedFileLogger;
import com.dortelor.sdk.payload.creation.PayloadContext;
import com.dortelor.sdk.payload.submission.Builder;
import com.dortelor.sdk.payload.submission.PayloadSubmitter;
import com.dortelor.sdk.payload.submission.SubmissionKey;
import com.dortelor.sdk.payload.submission.SubmissionKeyQuery;
import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.Optional;
import com.evbetix.stubs.TelematicsServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.Envelope;
import unnamed.Event;
import unnamed.SensorDataEvent;
import unnamed.ServiceLocator;

/**
 * A trip's start, motion activity, location fix, crash and end become payloads of that trip,
 * submitted when the submission task's alarm fires. Events stored in the event log are written to files and
 * uploaded when the event upload task's alarm fires; past days' log files when the log upload
 * task's fires.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkUploadTest {

    private static TelematicsServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TelematicsServer("test-app", "test-secret").start();
        // Automatic trips' payloads are batched: one batch a minute after the trip's start; they
        // stream no sensors.
        BatchConfiguration batch = new BatchConfiguration.Builder().setInitialDelay((byte) 0).setStepSize((byte) 1)
                .setCap((byte) 1).setBatchablePayloads(Collections.<Byte>emptyList()).build();
        // Trip starts, ends, waypoints, motion activities and crashes are submitted in real time
        // only; no category names off-the-grid events.
        server.configuration = new SdkConfiguration.Builder(server.configuration).logging(true)
                .tripConfigurations(Collections.singletonMap((byte) 1, new TripConfiguration.Builder()
                        .timeSeriesTypes(Collections.<TimeSeriesType>emptyList()).batchConfiguration(batch).build()))
                .payloadSubmissionCategory(Collections.singletonMap((byte) 0, Arrays.asList((byte) 4, (byte) 5, (byte) 6, (byte) 7, (byte) 16)))
                .build();
        System.setProperty("dortelor.sdk.appId", "test-app");
        System.setProperty("dortelor.sdk.secret", "test-secret");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void fireAlarm(String task) throws Exception {
        // The task runs on a mobile network with internet access.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), mobile);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        await(() -> alarms.getScheduledAlarms().size() >= 3 && hasAlarm(alarms, task));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (task.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                app.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
            }
        }
    }

    private static boolean hasAlarm(ShadowAlarmManager alarms, String task) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (task.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return true;
            }
        }
        return false;
    }

    private static Event.Builder accelerometer(long base, int... offsets) {
        List<Integer> x = new ArrayList<>();
        for (int offset : offsets) {
            x.add(offset * 10);
        }
        SensorDataEvent data = new SensorDataEvent.SensorDataEventBuilder().setType((byte) 1).setBaseTimestamp(base)
                .setBaseOffsets(Arrays.asList(offsets.length == 2 ? new Integer[]{offsets[0], offsets[1]} : new Integer[]{offsets[0]}))
                .setI32Measurements(Arrays.asList(x, x, x)).build();
        return new Event.Builder().setEventTime(base).setEventProperty(new Envelope.Builder().setSensorDataEvent(data).build());
    }

    @Test
    public void aTripsEventsAreBatchedAndSubmittedAsPayloads() throws Exception {
        final Dortelor sdk = Dortelor.getInstance(app);
        await(() -> sdk.getInitState() == InitState.INITIALIZED);
        EventThriftUtil thrift = ServiceLocator.get(EventThriftUtil.class);
        CallEventList log = ServiceLocator.get(CallEventList.class);
        long start = System.currentTimeMillis();
        log.submit(thrift.toThriftEventWithFlags((byte) 0, (byte) 60, start - 1000L));   // before any trip
        log.submit(thrift.createMovingStateEvent(start));
        log.submit(thrift.toThriftEventWithFlags((byte) 0, (byte) 80, start + 1000L));   // in a vehicle, 80 %
        Location fix = new Location("gps");
        fix.setLatitude(-33.92584);
        fix.setLongitude(18.42322);
        fix.setAccuracy(12f);
        fix.setTime(start + 2000L);
        log.submit(thrift.toLocationEnvelope(fix, start + 2000L, Optional.<Integer>absent()));
        // The accelerometer around a crash at start + 20 s: a batch from before the 5 s window
        // with one sample inside it, one inside, one after.
        long crash = start + 20000L;
        log.submit(accelerometer(crash - 8000L, 0, 4000));
        log.submit(accelerometer(crash - 1000L, 0, 2000));
        log.submit(accelerometer(crash + 6000L, 0));
        log.submit(thrift.toThriftEvent(thrift.toThriftLocation(fix), crash));

        // The trip's payloads are batched from its start; the trip's end submits at once.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        await(() -> hasAlarm(alarms, "PayloadBatcher"));
        log.submit(thrift.buildWifiSampleEvent(start + 30000L));   // the stopped state
        await(() -> hasAlarm(alarms, "PayloadSubmissionTask"));
        Thread.sleep(31000);
        fireAlarm("PayloadSubmissionTask");
        await(() -> server.payloads.containsKey(sdk.getUserId()) && server.payloads.get(sdk.getUserId()).size() == 5);
        List<Payload> payloads = server.payloads.get(sdk.getUserId());
        TripEvent tripStart = payloads.get(0).facts.get(0).dataunit.tripEvent;
        assertEquals(36, tripStart.tripId.length());
        assertEquals(start, (long) tripStart.property.tripStart.start);
        assertEquals(DetectionTrigger.SDK, tripStart.property.tripStart.tripOpenTrigger);
        Payload payload = payloads.get(1);
        assertEquals(start + 1000L, (long) payload.facts.get(0).pedigree.trueAsOfMillis);
        TripEvent trip = payload.facts.get(0).dataunit.tripEvent;
        assertEquals(tripStart.tripId, trip.tripId);
        assertEquals(MotionActivity.ANDROID_IN_VEHICLE, trip.property.motionActivityEvent.motionActivity);
        assertEquals(Byte.valueOf((byte) 80), trip.property.motionActivityEvent.confidence.androidConfidence);
        TripEvent waypoint = payloads.get(2).facts.get(0).dataunit.tripEvent;
        assertEquals(trip.tripId, waypoint.tripId);
        assertEquals(-3392584, (int) waypoint.property.waypoint.location.latitude);
        assertEquals(1842322, (int) waypoint.property.waypoint.location.longitude);
        assertEquals(start + 2000L, (long) waypoint.property.waypoint.timestamp);
        // The crash carries the samples within 5 s of it, from the first one in the window, a tenth of their value.
        CrashEvent crashEvent = payloads.get(3).facts.get(0).dataunit.tripEvent.property.crashEvent;
        assertEquals(crash, (long) crashEvent.timestamp);
        assertEquals(-3392584, (int) crashEvent.waypoint.location.latitude);
        assertEquals(crash - 4000L, (long) crashEvent.sensor_data.base_timestamp);
        assertEquals(Arrays.asList(0, 3000, 5000), crashEvent.sensor_data.base_offsets);
        assertEquals(Arrays.asList((short) 4000, (short) 0, (short) 2000), crashEvent.sensor_data.i16_measurements.get(0));
        TripEvent tripEnd = payloads.get(4).facts.get(0).dataunit.tripEvent;
        assertEquals(trip.tripId, tripEnd.tripId);
        assertEquals(start + 30000L, (long) tripEnd.property.tripEnd.stop);
        assertEquals(DetectionTrigger.SDK, tripEnd.property.tripEnd.tripCloseTrigger);
    }

    @Test
    public void aPayloadTypeNoCategoryNamesIsHeldBack() throws Exception {
        final Dortelor sdk = Dortelor.getInstance(app);
        await(() -> sdk.getInitState() == InitState.INITIALIZED);
        PayloadSubmitter submitter = ServiceLocator.get(PayloadSubmitter.class);
        PayloadContext context = ServiceLocator.get(PayloadContext.class);
        submitter.add(context.buildPayload(1000L, "off-the-grid", (byte) 3));
        Location fix = new Location("gps");
        fix.setTime(2000L);
        submitter.add(context.buildBasicPayload(fix, "trip"));
        final Boolean[] submitted = {null};
        submitter.submit(new PayloadSubmitter.SubmissionStore("test", false, taken -> submitted[0] = taken));
        await(() -> submitted[0] != null);
        assertTrue(submitted[0]);
        List<Payload> payloads = server.payloads.get(sdk.getUserId());
        assertEquals("trip", payloads.get(payloads.size() - 1).facts.get(0).dataunit.tripEvent.tripId);
        for (Payload payload : payloads) {
            assertNull(payload.facts.get(0).dataunit.offthegridEvent);
        }
        // What stays is off the grid (the SDK's own periods too).
        Builder store = ServiceLocator.get(Builder.class);
        int held = store.query(SubmissionKeyQuery.all().get()).size();
        assertTrue(held > 0);
        assertEquals(held, store.query(new SubmissionKey("type = ?", "offTheGridEvent")).size());
    }

    @Test
    public void storedEventsAreUploaded() throws Exception {
        final Dortelor sdk = Dortelor.getInstance(app);
        await(() -> sdk.getInitState() == InitState.INITIALIZED);
        EventThriftUtil thrift = ServiceLocator.get(EventThriftUtil.class);
        CallEventList log = ServiceLocator.get(CallEventList.class);
        log.submit(thrift.createBootCompleteEvent(1000L));
        log.submit(thrift.toThriftTypedTimestamp((byte) 1, 2000L));

        fireAlarm("EventUploadTask");
        // The log also holds what the SDK's own components recorded (off-the-grid reasons).
        await(() -> server.events.containsKey(sdk.getUserId()) && sentByTest(sdk).size() == 2);
        List<Event> sent = sentByTest(sdk);
        assertEquals(1000L, (long) sent.get(0).eventTime);
        assertTrue(sent.get(0).eventProperty.bootCompleteEvent != null);
        assertEquals(2000L, (long) sent.get(1).eventTime);
        assertEquals(Byte.valueOf((byte) 1), sent.get(1).eventProperty.screenEvent.type);
        await(() -> new File(app.getNoBackupFilesDir(), "events").list().length == 0);
    }

    private List<Event> sentByTest(Dortelor sdk) {
        List<Event> sent = new java.util.ArrayList<>();
        for (Event event : new java.util.ArrayList<>(server.events.get(sdk.getUserId()))) {
            if (event.eventProperty.offTheGridEvent == null) {
                sent.add(event);
            }
        }
        return sent;
    }

    @Test
    public void logFilesAreUploaded() throws Exception {
        final Dortelor sdk = Dortelor.getInstance(app);
        await(() -> sdk.getInitState() == InitState.INITIALIZED);
        final String name = "logcat-" + Dates.formatWithPattern(System.currentTimeMillis(), "yyyyMMdd");
        final String yesterday = "logcat-" + Dates.formatWithPattern(System.currentTimeMillis() - 86400000L, "yyyyMMdd");
        final File old = new File(RotatedFileLogger.getLogDir(app), yesterday);
        java.nio.file.Files.write(old.toPath(), "an older day".getBytes("UTF-8"));

        fireAlarm("LogUploadTask");
        await(() -> server.logs.containsKey(sdk.getUserId()) && server.logs.get(sdk.getUserId()).containsKey(yesterday));
        assertEquals("an older day", server.logs.get(sdk.getUserId()).get(yesterday));
        // The past day's file has left; the day's own file is still written to and stays.
        await(() -> !old.exists());
        assertFalse(server.logs.get(sdk.getUserId()).containsKey(name));
        assertTrue(new File(RotatedFileLogger.getLogDir(app), name).exists());
    }
}
