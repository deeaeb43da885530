package com.dortelor.sdk.payload.submission;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dortelor.core.model.thrift.DataUnit;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.SafeSqliteOpenHelper;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Buffer;

/**
 * The payloads made and not yet taken by the backend, each a row of its time, its type (the name
 * the configuration's submission categories use) and its Thrift bytes.
 */
@InjectUsing(componentName = "PayloadStore")
public final class Builder {

    private static final String DATABASE = "dortelor-payloads";

    /**
     * A stored payload: its row and its type.
     */
    public static final class Entry {
        final long key;
        final String type;

        Entry(long key, String type) {
            this.key = key;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Entry && ((Entry) o).key == key;
        }

        @Override
        public int hashCode() {
            return (int) (key ^ (key >>> 32));
        }
    }

    private final Context context;
    private final Logger logger;
    private final SafeSqliteOpenHelper helper;

    public Builder(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
        this.helper = new SafeSqliteOpenHelper(context, DATABASE, null, 1, logger) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE payloads (time INTEGER NOT NULL, type TEXT NOT NULL, data BLOB NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    final synchronized void add(Payload payload) {
        Buffer buffer = new Buffer();
        try {
            Payload.ADAPTER.write(new BinaryProtocol(new BufferTransport(buffer)), payload);
        } catch (IOException e) {
            logger.error(e, "Payload not serialized");
            return;
        }
        SQLiteDatabase db = helper.getWritableOptional().orNull();
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("time", Clock.currentTimeMillis());
            values.put("type", typeOf(payload));
            values.put("data", buffer.readByteArray());
            db.insert("payloads", null, values);
        }
    }

    /**
     * The type the configuration names a payload by: its fact's member, and the member's own for
     * trip and stationary events; a payload of several facts is a trip's.
     */
    static String typeOf(Payload payload) {
        if (payload.facts.size() != 1) {
            return "trip";
        }
        DataUnit unit = payload.facts.get(0).dataunit;
        if (unit.tripEvent != null) {
            return "tripEvent|" + (unit.tripEvent.property.tripStart != null ? "trip_start"
                    : unit.tripEvent.property.tripEnd != null ? "trip_end"
                    : unit.tripEvent.property.waypoint != null ? "waypoint"
                    : unit.tripEvent.property.motionActivityEvent != null ? "motion_activity_event" : "crash");
        } else if (unit.stationaryEvent != null) {
            return "stationaryEvent|" + (unit.stationaryEvent.property.stationaryStart != null ? "stationary_start"
                    : unit.stationaryEvent.property.stationaryEnd != null ? "stationary_end" : "waypoint");
        }
        return unit.offthegridEvent != null ? "offTheGridEvent" : unit.tripProfile != null ? "trip_profile"
                : unit.tripProfileComplete != null ? "trip_profile_complete" : unit.sleep != null ? "sleep"
                : unit.metadata != null ? "metadata" : "externalEvent";
    }

    /**
     * The stored payloads the key selects, oldest first.
     */
    public final synchronized List<Entry> query(SubmissionKey key) {
        List<Entry> entries = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableOptional().orNull();
        if (db == null) {
            return entries;
        }
        Cursor cursor = db.rawQuery("SELECT rowid, type FROM payloads WHERE " + key.where + " ORDER BY rowid", key.args);
        try {
            while (cursor.moveToNext()) {
                entries.add(new Entry(cursor.getLong(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return entries;
    }

    /**
     * Takes the payload of this row out of the store.
     */
    public final synchronized void add(long key) {
        SQLiteDatabase db = helper.getWritableOptional().orNull();
        if (db != null) {
            db.delete("payloads", "rowid = ?", new String[]{String.valueOf(key)});
        }
    }

    final synchronized byte[] read(long row) {
        SQLiteDatabase db = helper.getReadableOptional().orNull();
        if (db == null) {
            return null;
        }
        Cursor cursor = db.rawQuery("SELECT data FROM payloads WHERE rowid = ?", new String[]{String.valueOf(row)});
        try {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        } finally {
            cursor.close();
        }
    }

    final synchronized void clearData() {
        helper.close();
        context.deleteDatabase(DATABASE);
    }

    final List<File> getStoredFiles() {
        return Collections.singletonList(context.getDatabasePath(DATABASE));
    }
}
