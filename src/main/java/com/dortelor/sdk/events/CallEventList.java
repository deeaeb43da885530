package com.dortelor.sdk.events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.BoundedTransport;
import com.dortelor.sdk.util.ItemFilter;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.SafeSqliteOpenHelper;
import com.dortelor.sdk.util.StoredFileStore;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import okio.Buffer;
import com.microsoft.thrifty.Struct;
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

    public final void submit(Event.Builder builder) {
        builder.setIngestionTime(Clock.currentTimeMillis());
        Event event = builder.build();
        Buffer buffer = new Buffer();
        try {
            Event.ADAPTER.write(new BinaryProtocol(new BufferTransport(buffer)), event);
        } catch (IOException e) {
            logger.error(e, "Event not serialized");
            return;
        }
        synchronized (this) {
            SQLiteDatabase db = helper.getWritableOptional().orNull();
            if (db != null) {
                ContentValues values = new ContentValues();
                values.put("time", event.eventTime);
                values.put("data", buffer.readByteArray());
                db.insert("event_metadata", null, values);
            }
        }
        // The components subscribed to this kind of event get it once it is stored, outside the
        // log's lock: a component being built at init reads the log while holding the injector's.
        if (unnamed.ServiceLocator.getInstance() != null) {
            unnamed.ServiceLocator.get(EventBus.class).dispatch(event);
        }
    }

    /**
     * The stored events after the given row (0 for all), oldest first, at most limit of them, by
     * their row.
     */
    public final synchronized LinkedHashMap<Long, Event> readAfter(long row, int limit) {
        LinkedHashMap<Long, Event> events = new LinkedHashMap<>();
        SQLiteDatabase db = helper.getReadableOptional().orNull();
        if (db == null) {
            return events;
        }
        Cursor cursor = db.rawQuery("SELECT rowid, data FROM event_metadata WHERE rowid > ? ORDER BY rowid LIMIT ?",
                new String[]{String.valueOf(row), String.valueOf(limit)});
        try {
            while (cursor.moveToNext()) {
                Event event = decode(cursor.getBlob(1));
                if (event != null) {
                    events.put(cursor.getLong(0), event);
                }
            }
        } finally {
            cursor.close();
        }
        return events;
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

    /**
     * The newest stored event whose envelope holds a member of this class and that the filter
     * accepts.
     */
    public final synchronized Optional<Event> findFirst(Class<? extends Struct> type, ItemFilter<Event> filter) {
        Cursor cursor = query(null);
        if (cursor == null) {
            return Optional.absent();
        }
        try {
            while (cursor.moveToNext()) {
                Event event = decode(cursor.getBlob(2));
                Object member = event != null ? EventBus.member(event.eventProperty) : null;
                if (member != null && member.getClass() == type && filter.accept(event)) {
                    return Optional.of(event);
                }
            }
            return Optional.absent();
        } finally {
            cursor.close();
        }
    }

    /**
     * The newest stored event of one of these classes, among the events stored before the given
     * entry (or among all when it is null).
     */
    public final synchronized Optional<Entry> findLast(Collection<Class<? extends Struct>> types, Long before) {
        Cursor cursor = query(before);
        if (cursor == null) {
            return Optional.absent();
        }
        try {
            while (cursor.moveToNext()) {
                Event event = decode(cursor.getBlob(2));
                Object member = event != null ? EventBus.member(event.eventProperty) : null;
                if (member != null && types.contains(member.getClass())) {
                    Optional<Integer> code = EventThriftUtil.findClassId(member.getClass());
                    return Optional.of(new Entry(cursor.getLong(0), cursor.getLong(1), code.isPresent() ? code.get() : 0, event));
                }
            }
            return Optional.absent();
        } finally {
            cursor.close();
        }
    }

    /**
     * The stored events of this class after and before the given entries (either may be null),
     * newest first or oldest first.
     */
    public final synchronized List<Entry> getEvents(Class<? extends Struct> type, Long after, Long before,
                                                    boolean newestFirst, boolean decode) {
        List<Entry> entries = new java.util.ArrayList<>();
        Cursor cursor = query(before);
        if (cursor == null) {
            return entries;
        }
        try {
            while (cursor.moveToNext()) {
                if (after != null && cursor.getLong(0) <= after) {
                    break;
                }
                Event event = decode(cursor.getBlob(2));
                Object member = event != null ? EventBus.member(event.eventProperty) : null;
                if (member != null && member.getClass() == type) {
                    entries.add(new Entry(cursor.getLong(0), cursor.getLong(1), EventThriftUtil.findClassId(type).orNull(), event));
                }
            }
            if (!newestFirst) {
                Collections.reverse(entries);
            }
            return entries;
        } finally {
            cursor.close();
        }
    }

    /**
     * The newest stored event of this class whose event time is at or before the given time.
     */
    public final synchronized Optional<Event> findBefore(Class<? extends Struct> type, long time) {
        SQLiteDatabase db = helper.getReadableOptional().orNull();
        if (db == null) {
            return Optional.absent();
        }
        Cursor cursor = db.rawQuery("SELECT rowid, time, data FROM event_metadata WHERE time <= ? ORDER BY time DESC, rowid DESC",
                new String[]{String.valueOf(time)});
        try {
            while (cursor.moveToNext()) {
                Event event = decode(cursor.getBlob(2));
                Object member = event != null ? EventBus.member(event.eventProperty) : null;
                if (member != null && member.getClass() == type) {
                    return Optional.of(event);
                }
            }
            return Optional.absent();
        } finally {
            cursor.close();
        }
    }

    public final Optional<SQLiteDatabase> getDatabase() {
        return helper.getReadableOptional();
    }

    /**
     * Whether the log holds any event.
     */
    public final synchronized boolean hasPendingEvents() {
        SQLiteDatabase db = helper.getReadableOptional().orNull();
        if (db == null) {
            return false;
        }
        Cursor cursor = db.rawQuery("SELECT rowid FROM event_metadata LIMIT 1", null);
        try {
            return cursor.moveToNext();
        } finally {
            cursor.close();
        }
    }

    /**
     * The stored events of this class with event times between from and to (either may be null;
     * inclusive or not), oldest first or newest first.
     */
    public final synchronized List<Entry> query(Class<? extends Struct> type, Long from, Long to,
                                                boolean inclusive, boolean newestFirst) {
        List<Entry> events = new java.util.ArrayList<>();
        SQLiteDatabase db = helper.getReadableOptional().orNull();
        if (db == null) {
            return events;
        }
        String below = inclusive ? "<=" : "<";
        String above = inclusive ? ">=" : ">";
        Cursor cursor = db.rawQuery("SELECT rowid, time, data FROM event_metadata WHERE time " + above + " ? AND time " + below
                        + " ? ORDER BY time " + (newestFirst ? "DESC, rowid DESC" : "ASC, rowid ASC"),
                new String[]{String.valueOf(from != null ? from : Long.MIN_VALUE), String.valueOf(to != null ? to : Long.MAX_VALUE)});
        try {
            while (cursor.moveToNext()) {
                Event event = decode(cursor.getBlob(2));
                Object member = event != null ? EventBus.member(event.eventProperty) : null;
                if (member != null && member.getClass() == type) {
                    events.add(new Entry(cursor.getLong(0), cursor.getLong(1), EventThriftUtil.findClassId(type).orNull(), event));
                }
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /**
     * The newest stored event of this class whose event time is before the given time.
     */
    public final synchronized Optional<Entry> findPrevious(Class<? extends Struct> type, long time) {
        SQLiteDatabase db = helper.getReadableOptional().orNull();
        if (db == null) {
            return Optional.absent();
        }
        Cursor cursor = db.rawQuery("SELECT rowid, time, data FROM event_metadata WHERE time < ? ORDER BY time DESC, rowid DESC",
                new String[]{String.valueOf(time)});
        try {
            while (cursor.moveToNext()) {
                Entry entry = entryOf(type, cursor);
                if (entry != null) {
                    return Optional.of(entry);
                }
            }
            return Optional.absent();
        } finally {
            cursor.close();
        }
    }

    private Entry entryOf(Class<? extends Struct> type, Cursor cursor) {
        Event event = decode(cursor.getBlob(2));
        Object member = event != null ? EventBus.member(event.eventProperty) : null;
        if (member == null || member.getClass() != type) {
            return null;
        }
        Optional<Integer> code = EventThriftUtil.findClassId(type);
        return new Entry(cursor.getLong(0), cursor.getLong(1), code.isPresent() ? code.get() : 0, event);
    }

    private Cursor query(Long before) {
        SQLiteDatabase db = helper.getReadableOptional().orNull();
        if (db == null) {
            return null;
        }
        return before == null
                ? db.rawQuery("SELECT rowid, time, data FROM event_metadata ORDER BY rowid DESC", null)
                : db.rawQuery("SELECT rowid, time, data FROM event_metadata WHERE rowid < ? ORDER BY rowid DESC",
                        new String[]{String.valueOf(before)});
    }

    private Event decode(byte[] data) {
        try {
            // Within the bounded sizes: a corrupt length is refused rather than read.
            return Event.ADAPTER.read(new BoundedTransport(new BufferTransport(new Buffer().write(data))));
        } catch (IOException e) {
            logger.error(e, "Stored event not readable");
            return null;
        }
    }

    /**
     * A stored event: its row, its event time and its class id.
     */
    public static final class Entry {
        private final long row;
        private final long time;
        private final int code;
        private final Event event;

        Entry(long row, long time, int code, Event event) {
            this.row = row;
            this.time = time;
            this.code = code;
            this.event = event;
        }

        /**
         * The stored event itself.
         */
        public final Event deserialize(EventThriftUtil thriftUtil) {
            return event;
        }

        public final long getTime() {
            return time;
        }

        public final int getCode() {
            return code;
        }

        /**
         * Where a search for an earlier entry starts.
         */
        public final Long getNext() {
            return row;
        }
    }
}
