package com.dortelor.sdk.payload.submission;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.SafeSqliteOpenHelper;
import com.dortelor.sdk.util.StoredFileStore;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import unnamed.AppIdStore;
import unnamed.ClientHolder;
import unnamed.ComponentHolder;
import unnamed.RequestFactory;
import unnamed.TokenData;

/**
 * Keeps the payloads made from the events until the backend has taken them, and submits them in
 * the order they were made, one request each. A submission stops at the first payload the backend
 * does not take, which stays for the next one.
 */
@InjectUsing(componentName = "PayloadSubmitter", handlerName = "PayloadSubmitter")
public class PayloadSubmitter extends ComponentHolder implements StoredFileStore {

    private static final String DATABASE = "dortelor-payloads";
    private static final MediaType THRIFT = MediaType.parse("application/x-thrift");

    public interface SubmitCallback {
        void setRunning(boolean submitted);
    }

    /**
     * A request for a submission; its callback hears whether the next submission took every
     * payload.
     */
    public static final class SubmissionStore {
        private final String name;
        private final SubmitCallback callback;

        /**
         * The network a submission may use is the running task's condition, so mobile is not kept.
         */
        public SubmissionStore(String name, boolean mobile, SubmitCallback callback) {
            this.name = name;
            this.callback = callback;
        }
    }

    private final Logger logger;
    private final AppIdStore tokens;
    private final MessageScheduler handler;
    private final SafeSqliteOpenHelper helper;
    private final List<SubmissionStore> pending = new ArrayList<>();

    public PayloadSubmitter(Context context, ClientHolder client, RequestFactory requests, Logger logger,
                            AppIdStore tokens, MessageScheduler handler) {
        super(context, client, requests);
        this.logger = logger;
        this.tokens = tokens;
        this.handler = handler;
        this.helper = new SafeSqliteOpenHelper(context, DATABASE, null, 1, logger) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE payloads (time INTEGER NOT NULL, data BLOB NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public final synchronized void add(Payload payload) {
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
            values.put("data", buffer.readByteArray());
            db.insert("payloads", null, values);
        }
    }

    /**
     * Queues the request and runs a submission on the submitter's thread.
     */
    public final void submit(SubmissionStore store) {
        synchronized (this) {
            if (!pending.contains(store)) {
                pending.add(store);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean submitted = submitAll();
                List<SubmissionStore> done;
                synchronized (PayloadSubmitter.this) {
                    done = new ArrayList<>(pending);
                    pending.clear();
                }
                for (SubmissionStore request : done) {
                    logger.debug("Submission for %s ended: %s", request.name, submitted);
                    request.callback.setRunning(submitted);
                }
            }
        });
    }

    public final synchronized void clear(SubmissionStore store) {
        pending.remove(store);
    }

    private boolean submitAll() {
        TokenData token = tokens.getConfig().orNull();
        if (token == null || token.personPath() == null) {
            return false;
        }
        while (true) {
            long row;
            byte[] data;
            synchronized (this) {
                SQLiteDatabase db = helper.getReadableOptional().orNull();
                if (db == null) {
                    return false;
                }
                Cursor cursor = db.rawQuery("SELECT rowid, data FROM payloads ORDER BY rowid LIMIT 1", null);
                try {
                    if (!cursor.moveToFirst()) {
                        return true;
                    }
                    row = cursor.getLong(0);
                    data = cursor.getBlob(1);
                } finally {
                    cursor.close();
                }
            }
            String path = "sdk/" + token.personPath() + "/payloads";
            try (Response response = settings.newCall(storage.upload(path, RequestBody.create(THRIFT, data))).execute()) {
                if (!response.isSuccessful()) {
                    logger.warning("Payload refused: %d", response.code());
                    return false;
                }
            } catch (IOException e) {
                logger.error(e, "Payload not submitted");
                return false;
            }
            synchronized (this) {
                SQLiteDatabase db = helper.getWritableOptional().orNull();
                if (db != null) {
                    db.delete("payloads", "rowid = ?", new String[]{String.valueOf(row)});
                }
            }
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
