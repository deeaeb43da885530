package com.dortelor.sdk.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.SafeSqliteOpenHelper;
import com.dortelor.sdk.util.StoredFileStore;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import unnamed.Event;

/**
 * The SDK's event log: each submitted event is stamped with its ingestion time and kept as a row
 * of its event time and its Thrift bytes.
 */
@InjectUsing(componentName = "EventStore")
public class CallEventList implements StoredFileStore {

    private static final String DATABASE = "dortelor-events";

    private final Context context;
    private final Logger logger;
    private final SafeSqliteOpenHelper helper;

    public CallEventList(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
        this.helper = new SafeSqliteOpenHelper(context, DATABASE, null, 1, logger) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE event_metadata (time INTEGER NOT NULL, data BLOB NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public final synchronized void submit(Event.Builder builder) {
        builder.setIngestionTime(Clock.currentTimeMillis());
        Event event = builder.build();
        Buffer buffer = new Buffer();
        try {
            Event.ADAPTER.write(new BinaryProtocol(new BufferTransport(buffer)), event);
        } catch (IOException e) {
            logger.error(e, "Event not serialized");
            return;
        }
        SQLiteDatabase db = helper.getWritableOptional().orNull();
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("time", event.eventTime);
            values.put("data", buffer.readByteArray());
            db.insert("event_metadata", null, values);
        }
    }

    @Override
    public final synchronized void clearData() {
        helper.close();
        context.deleteDatabase(DATABASE);
    }

    @Override
    public final List<File> getStoredFiles() {
        return Collections.singletonList(context.getDatabasePath(DATABASE));
    }
}
