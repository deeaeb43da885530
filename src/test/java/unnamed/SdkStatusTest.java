package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
import com.dortelor.sdk.SdkStatus;
import com.dortelor.sdk.util.MessageScheduler;
import com.evbetix.stubs.TelematicsServer;

import java.util.ArrayList;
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

/**
 * The SDK's status reads as the off-the-grid manager says, and a change is told to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkStatusTest {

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

    @Test
    public void theStatusFollowsTheOffTheGridReasons() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Dortelor sdk = Dortelor.getInstance(app);
        await(() -> sdk.getInitState() == InitState.INITIALIZED);
        SdkStatusManager statusManager = ServiceLocator.get(SdkStatusManager.class);
        assertEquals(SdkStatus.StartStatus.NOT_STARTED, statusManager.getCurrentStatus().startStatus);
        List<SdkStatus> updates = new ArrayList<>();
        statusManager.setStatusUpdateHandler(updates::add);

        sdk.start();
        OffTheGridManager manager = ServiceLocator.get(OffTheGridManager.class);
        await(() -> !manager.isTypeEnabled((byte) 3));
        await(() -> statusManager.getCurrentStatus().startStatus == SdkStatus.StartStatus.STARTED);

        // Airplane mode takes the SDK off the grid: started, but its start is pending.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        await(() -> manager.isTypeEnabled((byte) 2));
        drain(SdkStatusManager.class);
        // The update reaches the handler on the main thread.
        await(() -> !updates.isEmpty() && updates.get(updates.size() - 1).startStatus == SdkStatus.StartStatus.PENDING);
        SdkStatus status = updates.get(updates.size() - 1);
        assertTrue(status.isAirplaneModeEnabled);
        assertFalse(status.canDetect);
        assertEquals(status, statusManager.getCurrentStatus());

        sdk.stop();
        await(() -> statusManager.getCurrentStatus().startStatus == SdkStatus.StartStatus.NOT_STARTED);
    }
}
