package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
import com.dortelor.sdk.alarm.AlarmScheduler;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.util.MessageScheduler;
import com.evbetix.stubs.TelematicsServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Once the SDK runs, the off-the-grid manager records each reason it can't collect as it
 * starts and ends (airplane mode here), and re-checks a missing location permission by alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class OffTheGridTest {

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

    private static void drain(Class<?> owner) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ServiceLocator.get(MessageScheduler.class, owner).post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    /** The stored off-the-grid changes, "reason/enabled", oldest first. */
    private static List<String> changes() {
        List<String> changes = new ArrayList<>();
        for (CallEventList.Entry stored : ServiceLocator.get(CallEventList.class)
                .query(OffTheGridEvent.class, null, null, true, false)) {
            OffTheGridEvent event = stored.deserialize(null).eventProperty.offTheGridEvent;
            changes.add(event.reason + "/" + event.enabled);
        }
        return changes;
    }

    private Dortelor started() throws Exception {
        Dortelor sdk = Dortelor.getInstance(app);
        await(() -> sdk.getInitState() == InitState.INITIALIZED);
        sdk.start();
        drain(OffTheGridManager.class);
        return sdk;
    }

    private void setAirplaneMode(int on) {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on);
        app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
    }

    @Test
    public void airplaneModeTakesTheSdkOffTheGridAndBack() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        started();
        OffTheGridManager manager = ServiceLocator.get(OffTheGridManager.class);
        await(() -> !manager.isTypeEnabled((byte) 3));

        setAirplaneMode(1);
        await(() -> manager.isTypeEnabled((byte) 2));
        setAirplaneMode(0);
        await(() -> !manager.isTypeEnabled((byte) 2));
        List<String> changes = changes();
        assertEquals(Arrays.asList("2/true", "2/false"),
                changes.subList(changes.indexOf("2/true"), changes.size()));
        // The event log replays to the same reasons at any time.
        assertEquals(manager.getEventTypes(null), manager.getEventTypes(System.currentTimeMillis() + 1));
    }

    @Test
    public void aMissingLocationPermissionIsCheckedAgainByAlarm() throws Exception {
        started();
        OffTheGridManager manager = ServiceLocator.get(OffTheGridManager.class);
        await(() -> manager.isTypeEnabled((byte) 1));

        // The check's alarm carries its start, so it is checked again within two minutes.
        ServiceLocator.get(EventBus.class).post(new SdkEvent(SdkEvent.TYPE_ALARM_SCHEDULE,
                OffTheGridManager.buildAlarmFor(manager, true)));
        drain(AlarmScheduler.class);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        alarms.fireAlarm(check(alarms));
        drain(AlarmScheduler.class);
        drain(OffTheGridManager.class);
        drain(AlarmScheduler.class);
        ShadowAlarmManager.ScheduledAlarm again = check(alarms);

        // Granted by then, the check finds the SDK back on the grid.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        alarms.fireAlarm(again);
        await(() -> !manager.isTypeEnabled((byte) 1));
        assertTrue(changes().contains("1/false"));
    }

    private static ShadowAlarmManager.ScheduledAlarm check(ShadowAlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if ("locationPermissionCheck".equals(alarm.getTag())) {
                return alarm;
            }
        }
        throw new AssertionError("no permission check alarm");
    }
}
