package com.dortelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.PowerManager;

import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.sdk.logging.RotatedFileLogger;
import com.dortelor.sdk.processguard.Guard;
import com.dortelor.sdk.processguard.ProcessGuardManager;
import com.dortelor.sdk.services.ForegroundService;
import com.dortelor.sdk.util.Dates;
import com.evbetix.stubs.TelematicsServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import unnamed.ServiceLocator;

/**
 * The SDK's plumbing once the app has started it: the rotating log files the configuration
 * turns on, and the process guards with their wakelocks and service.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkPlumbingTest {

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

    private void awaitInit() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (Dortelor.getInstance(app).getInitState() != InitState.INITIALIZED) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void logsGoToTheDaysFileWhenTheConfigurationTurnsThemOn() throws Exception {
        awaitInit();
        File log = new File(RotatedFileLogger.getLogDir(app),
                "logcat-" + Dates.formatWithPattern(System.currentTimeMillis(), "yyyyMMdd"));
        assertTrue(log.exists());
        // Lines logged before the configuration was known were kept and written in order.
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        assertTrue(text.contains("Authenticator: start authentication"));
        assertTrue(text.indexOf("start authentication") < text.indexOf("Configuration saved"));
    }

    @Test
    public void aGuardHoldsAWakelockUntilItsLastRelease() throws Exception {
        awaitInit();
        Guard guard = ServiceLocator.get(ProcessGuardManager.class).createGuard("Detection", true);
        guard.acquire();
        guard.acquire();
        PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(wakeLock.isHeld());
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        guard.release();
        assertTrue(wakeLock.isHeld());
        guard.release();
        assertFalse(wakeLock.isHeld());
    }

    @Test
    public void aGuardHeldTwiceIsFreedByAStopAndHoldsAgainAfterIt() throws Exception {
        awaitInit();
        Guard guard = ServiceLocator.get(ProcessGuardManager.class).createGuard("Trip", true);
        guard.acquire();
        guard.acquire();
        Dortelor.getInstance(app).stop();
        guard.acquire();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
