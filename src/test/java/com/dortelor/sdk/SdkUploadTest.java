package com.dortelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.logging.RotatedFileLogger;
import com.dortelor.sdk.util.Dates;
import com.evbetix.stubs.TelematicsServer;

import java.io.File;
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

import unnamed.Event;
import unnamed.ServiceLocator;

/**
 * S12: events stored in the event log are written to files and uploaded to the backend when the
 * event upload task's alarm fires; the log files are uploaded when the log upload task's fires.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkUploadTest {

    private static TelematicsServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TelematicsServer("test-app", "test-secret").start();
        server.configuration = new SdkConfiguration.Builder(server.configuration).logging(true).build();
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
        await(() -> alarms.getScheduledAlarms().size() >= 3);
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (task.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("task-tag"))) {
                alarm.operation.send();
            }
        }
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
        await(() -> server.events.containsKey(sdk.getUserId()) && server.events.get(sdk.getUserId()).size() == 2);
        List<Event> sent = server.events.get(sdk.getUserId());
        assertEquals(1000L, (long) sent.get(0).eventTime);
        assertTrue(sent.get(0).eventProperty.bootCompleteEvent != null);
        assertEquals(2000L, (long) sent.get(1).eventTime);
        assertEquals(Byte.valueOf((byte) 1), sent.get(1).eventProperty.screenEvent.type);
        await(() -> new File(app.getNoBackupFilesDir(), "events").list().length == 0);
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
        assertTrue(server.logs.get(sdk.getUserId()).get(name).contains("start authentication"));
        assertEquals("an older day", server.logs.get(sdk.getUserId()).get(yesterday));
        // The past day's file has left; the day's own file is still written to.
        await(() -> !old.exists());
        assertTrue(new File(RotatedFileLogger.getLogDir(app), name).exists());
    }
}
