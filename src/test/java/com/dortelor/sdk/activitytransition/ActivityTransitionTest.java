package com.dortelor.sdk.activitytransition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.SystemClock;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
import com.evbetix.stubs.TelematicsServer;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Buffer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Event;

/**
 * A transition result that Play services delivers to the SDK's receiver becomes a stored
 * activity-transition event.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTransitionTest {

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

    @Test
    public void enteringAVehicleIsRecorded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Dortelor sdk = Dortelor.getInstance(app);
        long end = System.currentTimeMillis() + 10000;
        while (sdk.getInitState() != InitState.INITIALIZED) {
            assertTrue("SDK not initialized", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // What Play services sends: the transition result as an extra of the SDK's PendingIntent.
        ActivityTransitionResult result = new ActivityTransitionResult(Collections.singletonList(
                new ActivityTransitionEvent(DetectedActivity.IN_VEHICLE,
                        ActivityTransition.ACTIVITY_TRANSITION_ENTER, SystemClock.elapsedRealtimeNanos())));
        Intent intent = new Intent(app, ActivityTransitionChangeReceiver.class);
        SafeParcelableSerializer.serializeToIntentExtra(result, intent,
                "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT");
        app.sendBroadcast(intent);

        List<Byte> activities = new ArrayList<>();
        while (activities.isEmpty() && System.currentTimeMillis() < end + 10000) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            activities = storedTransitions(app);
        }
        // IN_VEHICLE is the SDK's transition type 1.
        assertEquals(Collections.singletonList((byte) 1), activities);
    }

    private static List<Byte> storedTransitions(Application app) throws Exception {
        List<Byte> activities = new ArrayList<>();
        if (!app.getDatabasePath("dortelor-events").exists()) {
            return activities;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dortelor-events").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT data FROM event_metadata", null)) {
            while (cursor.moveToNext()) {
                Event event = Event.ADAPTER.read(new BinaryProtocol(new BufferTransport(new Buffer().write(cursor.getBlob(0)))));
                if (event.eventProperty.activityTransitionEvent != null) {
                    activities.add(event.eventProperty.activityTransitionEvent.activity);
                }
            }
        } catch (SQLiteException e) {
            // The event log may still be creating its table.
        } finally {
            db.close();
        }
        return activities;
    }
}
