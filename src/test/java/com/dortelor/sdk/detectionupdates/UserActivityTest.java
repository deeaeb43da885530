package com.dortelor.sdk.detectionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.util.MessageScheduler;
import com.evbetix.stubs.TelematicsServer;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Event;
import unnamed.MotionActivityEvent;
import unnamed.ServiceLocator;

/**
 * A user activity that activity recognition reports during a trip is stored as a motion activity.
 */
@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {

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

    private static void drain() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ServiceLocator.get(MessageScheduler.class, UserActivityTracker.class).post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void anActivityReportedDuringATripIsRecorded() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        Dortelor sdk = Dortelor.getInstance(app);
        await(() -> sdk.getInitState() == InitState.INITIALIZED);
        // The trip starts: the moving state is stored, as the moving-state driver stores it.
        ServiceLocator.get(EventBus.class).publish(
                ServiceLocator.get(EventThriftUtil.class).createMovingStateEvent(System.currentTimeMillis()));
        drain();

        // What Play services sends: on foot, refined into walking, the stronger of walking and running.
        long time = System.currentTimeMillis() - 1000;
        ActivityRecognitionResult result = new ActivityRecognitionResult(Arrays.asList(
                new DetectedActivity(DetectedActivity.ON_FOOT, 80),
                new DetectedActivity(DetectedActivity.WALKING, 60),
                new DetectedActivity(DetectedActivity.RUNNING, 20)), time, SystemClock.elapsedRealtime());
        Intent intent = new Intent(app.getPackageName() + ".com.dortelor.ACTION_ACTIVITY_CHANGED");
        SafeParcelableSerializer.serializeToIntentExtra(result, intent,
                "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT");
        app.sendBroadcast(intent);

        CallEventList events = ServiceLocator.get(CallEventList.class);
        await(() -> events.findBefore(MotionActivityEvent.class, System.currentTimeMillis()).isPresent());
        Event stored = events.findBefore(MotionActivityEvent.class, System.currentTimeMillis()).orNull();
        assertEquals(DetectedActivity.WALKING, (int) stored.eventProperty.motionActivityEvent.activity);
        assertEquals(60, (int) stored.eventProperty.motionActivityEvent.confidence.androidConfidence);
        assertEquals(time, (long) stored.eventTime);
    }
}
