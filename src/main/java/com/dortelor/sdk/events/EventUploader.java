package com.dortelor.sdk.events;

import android.content.Context;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.SharedPrefsStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.AppIdStore;
import unnamed.ClientHolder;
import unnamed.ComponentHolder;
import unnamed.Event;
import unnamed.RequestFactory;
import unnamed.TokenData;

/**
 * Uploads the event log: the events stored since the last upload are written, each to its own
 * gzip file under the no-backup files, and the files are sent to the backend in order. A file
 * leaves once the backend has taken it; the next run starts after the last event it took.
 */
@InjectUsing(componentName = "EventUploader", handlerName = "EventUploader", cacheName = "EventUploader")
public class EventUploader extends ComponentHolder {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static final int MAX_EVENTS = 500;

    public enum Result {
        SUCCESS, NOT_AUTHENTICATED, FAILURE_OTHER
    }

    public interface UploadListener {
        void onUploadResult(Result result);
    }

    /**
     * A request for an upload; its listener hears how the next upload ended.
     */
    public static final class UploadTask {
        private final String name;
        private final UploadListener listener;

        /**
         * The network an upload may use is the running task's condition, so mobile is not kept.
         */
        public UploadTask(String name, boolean mobile, UploadListener listener) {
            this.name = name;
            this.listener = listener;
        }
    }

    private final Logger logger;
    private final CallEventList eventList;
    private final EventThriftUtil thriftUtil;
    private final AppIdStore tokens;
    private final SharedPrefsStore store;
    private final MessageScheduler handler;
    private final List<UploadTask> tasks = new ArrayList<>();

    public EventUploader(Context context, ClientHolder client, RequestFactory requests, Logger logger,
                         CallEventList eventList, EventThriftUtil thriftUtil, AppIdStore tokens,
                         SharedPrefsStore store, MessageScheduler handler) {
        super(context, client, requests);
        this.logger = logger;
        this.eventList = eventList;
        this.thriftUtil = thriftUtil;
        this.tokens = tokens;
        this.store = store;
        this.handler = handler;
    }

    public final synchronized void addTask(UploadTask task) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }

    /**
     * Queues the task and runs an upload on the uploader's thread.
     */
    public final void schedule(UploadTask task) {
        addTask(task);
        handler.post(new Runnable() {
            @Override
            public void run() {
                finish(upload());
            }
        });
    }

    private void finish(Result result) {
        List<UploadTask> done;
        synchronized (this) {
            done = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (UploadTask task : done) {
            logger.debug("Upload for %s ended: %s", task.name, result);
            task.listener.onUploadResult(result);
        }
    }

    final Result upload() {
        TokenData token = tokens.getConfig().orNull();
        if (token == null || token.personPath() == null) {
            return Result.NOT_AUTHENTICATED;
        }
        File dir = new File(context.getNoBackupFilesDir(), "events");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return Result.FAILURE_OTHER;
        }
        // Events are written to their files once; files left by an upload that failed go first.
        long written = store.getLong("written", 0L);
        for (Map.Entry<Long, Event> entry : eventList.readAfter(written, MAX_EVENTS).entrySet()) {
            if (!thriftUtil.writeToFile(Event.ADAPTER, entry.getValue(), new File(dir, String.format(Locale.ENGLISH, "%019d.gz", entry.getKey())), true)) {
                break;
            }
            written = entry.getKey();
            store.putLong("written", written);
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return Result.FAILURE_OTHER;
        }
        // Named by row, so they go in the order the events were stored.
        Arrays.sort(files);
        for (File file : files) {
            String path = "sdk/" + token.personPath() + "/events/" + file.getName();
            try (Response response = settings.newCall(storage.upload(path, RequestBody.create(OCTET_STREAM, file))).execute()) {
                if (!response.isSuccessful()) {
                    logger.warning("Event file %s refused: %d", file.getName(), response.code());
                    return Result.FAILURE_OTHER;
                }
            } catch (IOException e) {
                logger.error(e, "Event file %s not uploaded", file.getName());
                return Result.FAILURE_OTHER;
            }
            if (!file.delete()) {
                return Result.FAILURE_OTHER;
            }
        }
        return Result.SUCCESS;
    }
}
