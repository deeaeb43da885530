package com.dortelor.sdk.exception;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.util.MessageScheduler;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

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
 * From the SDK's init on, an exception no one catches is recorded as an exception event with
 * its stack trace.
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionEventTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void noBackend() {
        System.setProperty("dortelor.sdk.baseUrl", "http://127.0.0.1:9/");
    }

    @Test
    public void anUncaughtExceptionIsRecorded() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        ServiceLocator.get(MessageScheduler.class, Dortelor.class).post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));

        Thread thread = new Thread(() -> {
            throw new IllegalStateException("sensor thread failed");
        });
        thread.start();
        thread.join();
        assertTrue(storedStackTraces().contains("IllegalStateException: sensor thread failed"));
    }

    private String storedStackTraces() throws Exception {
        StringBuilder traces = new StringBuilder();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dortelor-events").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT data FROM event_metadata", null)) {
            while (cursor.moveToNext()) {
                Event event = Event.ADAPTER.read(new BinaryProtocol(new BufferTransport(new Buffer().write(cursor.getBlob(0)))));
                if (event.eventProperty.exceptionEvent != null) {
                    traces.append(event.eventProperty.exceptionEvent.stacktrace);
                }
            }
        } catch (SQLiteException e) {
            // No event stored yet.
        } finally {
            db.close();
        }
        return traces.toString();
    }
}
