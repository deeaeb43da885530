package com.dortelor.sdk.ondevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.ondevice.transportclassifier.TransportSegment;
import com.dortelor.sdk.ondevice.transportclassifier.VehicleMode;
import com.dortelor.sdk.util.Optional;
import com.evbetix.stubs.TelematicsServer;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Event;
import unnamed.ServiceLocator;
import unnamed.TripProfileEvent;

/**
 * A finished trip is profiled into its transport mode: the app's listener gets its vehicle segment
 * and the transport segments are stored for upload.
 */
@RunWith(RobolectricTestRunner.class)
public class TripProfileTest {

    private static TelematicsServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new TelematicsServer("test-app", "test-secret").start();
        server.configuration = new SdkConfiguration.Builder(server.configuration).tripProfiling(true).build();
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

    @Test
    public void aFinishedTripIsProfiledIntoItsTransportMode() throws Exception {
        Dortelor sdk = Dortelor.getInstance(app);
        await(() -> sdk.getInitState() == InitState.INITIALIZED);
        AtomicReference<TripProfile> profiled = new AtomicReference<>();
        ServiceLocator.get(GeofenceHandler.class).setListener(profiled::set);
        EventBus bus = ServiceLocator.get(EventBus.class);
        EventThriftUtil thrift = ServiceLocator.get(EventThriftUtil.class);

        // A five-minute drive north at 15 m/s, a location every 10 s, then the stop.
        long start = System.currentTimeMillis() - 600000;
        bus.publish(thrift.createMovingStateEvent(start));
        Thread.sleep(200);
        for (int i = 0; i <= 30; i++) {
            Location location = new Location("gps");
            location.setLatitude(50.85 + i * 150 / 111195.0);
            location.setLongitude(4.35);
            location.setAccuracy(10);
            location.setSpeed(15);
            location.setTime(start + i * 10000L);
            bus.publish(thrift.toLocationEnvelope(location, start + i * 10000L, Optional.<Integer>absent()));
        }
        long end = start + 310000;
        bus.publish(thrift.buildWifiSampleEvent(end));

        await(() -> profiled.get() != null);
        assertEquals(1, profiled.get().getTransportSegments().size());
        TransportSegment drive = profiled.get().getTransportSegments().get(0);
        assertEquals(VehicleMode.VEHICLE, drive.getVehicleMode());
        assertEquals(15.0, drive.getAverageSpeed(), 0.01);
        assertEquals(4500, drive.getDistance(), 50);
        Event stored = ServiceLocator.get(CallEventList.class).findBefore(TripProfileEvent.class, Long.MAX_VALUE).orNull();
        assertEquals(2, (byte) stored.eventProperty.tripProfileEvent.transportSegment.get(0).type);
    }
}
