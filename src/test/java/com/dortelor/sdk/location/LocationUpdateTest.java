package com.dortelor.sdk.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.services.ServiceForegroundMode;
import com.dortelor.sdk.util.MessageScheduler;
import com.evbetix.stubs.TelematicsServer;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.util.ArrayList;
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

import unnamed.Event;
import unnamed.Location2;
import unnamed.ServiceLocator;
import unnamed.StartLocationFixRequest;

/**
 * The SDK's location provider: a component's request for fixes (code 15) turns each fix the
 * device delivers into a stored location event; after the request stops (code 16) none is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUpdateTest {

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

    private static void drain() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ServiceLocator.get(MessageScheduler.class, LocationUpdateHandler.class).post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    private List<Location2> awaitLocations(int count) throws Exception {
        List<Location2> locations = storedLocations();
        long end = System.currentTimeMillis() + 5000;
        while (locations.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            locations = storedLocations();
        }
        return locations;
    }

    private static Location fix(double latitude, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(18.42);
        location.setAccuracy(8f);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void requestedFixesAreStored() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Dortelor sdk = Dortelor.getInstance(app);
        long end = System.currentTimeMillis() + 10000;
        while (sdk.getInitState() != InitState.INITIALIZED) {
            assertTrue("SDK not initialized", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        EventBus bus = ServiceLocator.get(EventBus.class);
        bus.post(new SdkEvent(SdkEvent.TYPE_LOCATION_FIX_START,
                StartLocationFixRequest.create("test", 1000L, ServiceForegroundMode.O_ONLY, false, false)));
        drain();
        shadowOf(locationManager).simulateLocation(fix(-33.92, 14.5f));
        List<Location2> stored = awaitLocations(1);
        assertEquals(1, stored.size());
        assertEquals(-3392000, stored.get(0).latitude.intValue());
        assertEquals(14, stored.get(0).speed.intValue());

        bus.post(new SdkEvent(SdkEvent.TYPE_LOCATION_FIX_STOP, "test"));
        drain();
        shadowOf(locationManager).simulateLocation(fix(-33.93, 0f));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, awaitLocations(2).size());
    }

    private List<Location2> storedLocations() throws Exception {
        List<Location2> locations = new ArrayList<>();
        if (!app.getDatabasePath("dortelor-events").exists()) {
            return locations;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dortelor-events").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT data FROM event_metadata ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                Event event = Event.ADAPTER.read(new BinaryProtocol(new BufferTransport(new Buffer().write(cursor.getBlob(0)))));
                if (event.eventProperty.locationEvent != null) {
                    locations.add(event.eventProperty.locationEvent.location);
                }
            }
        } catch (SQLiteException e) {
            // The event log may still be creating its table.
        } finally {
            db.close();
        }
        return locations;
    }
}
