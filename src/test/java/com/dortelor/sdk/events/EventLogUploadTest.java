package com.dortelor.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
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
 * event upload task's alarm fires.
 */
@RunWith(RobolectricTestRunner.class)
public class EventLogUploadTest {

    private static TelematicsServer server;
    private final Application app = RuntimeEnvironment.getApplication();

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

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private void fireUploadAlarm() throws Exception {
        // The task runs on a mobile network with internet access.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), mobile);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        await(() -> alarms.getScheduledAlarms().size() >= 2);
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if ("EventUploadTask".equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("task-tag"))) {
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

        fireUploadAlarm();
        await(() -> server.events.containsKey(sdk.getUserId()) && server.events.get(sdk.getUserId()).size() == 2);
        List<Event> sent = server.events.get(sdk.getUserId());
        assertEquals(1000L, (long) sent.get(0).eventTime);
        assertTrue(sent.get(0).eventProperty.bootCompleteEvent != null);
        assertEquals(2000L, (long) sent.get(1).eventTime);
        assertEquals(Byte.valueOf((byte) 1), sent.get(1).eventProperty.screenEvent.type);
        await(() -> new File(app.getNoBackupFilesDir(), "events").list().length == 0);
    }
}
