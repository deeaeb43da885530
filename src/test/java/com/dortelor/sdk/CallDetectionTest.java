package com.dortelor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.util.MessageScheduler;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Event;
import unnamed.ServiceLocator;

/**
 * Once the SDK is asked to detect calls (code 9), a VoIP call (the audio mode) and a phone
 * call (the telephony call state) are recorded as call events; a phone call ends the VoIP call.
 */
@RunWith(RobolectricTestRunner.class)
public class CallDetectionTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void noBackend() {
        System.setProperty("dortelor.sdk.baseUrl", "http://127.0.0.1:9/");
    }

    private static void drain(Class<?> owner) throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        ServiceLocator.get(MessageScheduler.class, owner).post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    private List<String> awaitCalls(int count) throws Exception {
        List<String> calls = storedCalls();
        long end = System.currentTimeMillis() + 10000;
        while (calls.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            calls = storedCalls();
        }
        return calls;
    }

    @Test
    public void voipAndPhoneCallsAreRecorded() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        drain(Dortelor.class);   // the app's start has run the SDK's init: components subscribed
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setMode(AudioManager.MODE_IN_COMMUNICATION);

        ServiceLocator.get(EventBus.class).post(new SdkEvent(SdkEvent.TYPE_CALL_DETECTOR_START));
        // "state/protocol": 1 started, 2 ended; protocol 2 VoIP, 1 phone.
        assertEquals(Arrays.asList("1/2"), awaitCalls(1));

        drain(unnamed.PhoneCallDetector.class);   // its call-state listener is registered
        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(Arrays.asList("1/2", "1/1", "2/2"), awaitCalls(3));

        shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(Arrays.asList("1/2", "1/1", "2/2", "2/1"), awaitCalls(4));
    }

    private List<String> storedCalls() throws Exception {
        List<String> calls = new ArrayList<>();
        if (!app.getDatabasePath("dortelor-events").exists()) {
            return calls;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dortelor-events").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT data FROM event_metadata ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                Event event = Event.ADAPTER.read(new BinaryProtocol(new BufferTransport(new Buffer().write(cursor.getBlob(0)))));
                if (event.eventProperty.callEvent != null) {
                    calls.add(event.eventProperty.callEvent.type + "/" + event.eventProperty.callEvent.callProtocol);
                }
            }
        } catch (SQLiteException e) {
            // The event log may still be creating its table.
        } finally {
            db.close();
        }
        return calls;
    }
}
