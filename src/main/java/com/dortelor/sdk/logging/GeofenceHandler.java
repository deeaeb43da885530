package com.dortelor.sdk.logging;

import android.content.Context;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.MessageScheduler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import unnamed.AppIdStore;
import unnamed.ClientHolder;
import unnamed.ComponentHolder;
import unnamed.RequestFactory;
import unnamed.TokenData;

/**
 * Uploads the rotated log files (written while the configuration turns logging on) to the
 * backend, one request a file. A day's file goes once the day is over, as until then it is still
 * written to, and leaves once the backend has taken it.
 */
@InjectUsing(componentName = "LogUploader", handlerName = "LogUploader")
public class GeofenceHandler extends ComponentHolder {

    public interface Callback {
        void onUploadFinished(boolean success);
    }

    private final Logger logger;
    private final AppIdStore tokens;
    private final MessageScheduler handler;
    private final List<Callback> callbacks = new ArrayList<>();

    public GeofenceHandler(Context context, ClientHolder client, RequestFactory requests, Logger logger,
                           AppIdStore tokens, MessageScheduler handler) {
        super(context, client, requests);
        this.logger = logger;
        this.tokens = tokens;
        this.handler = handler;
    }

    /**
     * Runs an upload on the uploader's thread; the callback hears whether it succeeded. The
     * network it may use is the running task's condition, so mobile is not looked at.
     */
    public final void enqueue(boolean mobile, Callback callback) {
        synchronized (this) {
            callbacks.add(callback);
        }
        uploadLogs();
    }

    public final void uploadLogs() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean success = upload();
                List<Callback> done;
                synchronized (GeofenceHandler.this) {
                    done = new ArrayList<>(callbacks);
                    callbacks.clear();
                }
                for (Callback callback : done) {
                    callback.onUploadFinished(success);
                }
            }
        });
    }

    private boolean upload() {
        TokenData token = tokens.getConfig().orNull();
        if (token == null || token.personPath() == null) {
            return true;
        }
        File[] files = RotatedFileLogger.getLogDir(context).listFiles();
        if (files == null) {
            return true;
        }
        String today = Dates.formatWithPattern(System.currentTimeMillis(), "yyyyMMdd");
        for (File file : files) {
            if (file.getName().endsWith("-" + today)) {
                continue;
            }
            String path = "sdk/" + token.personPath() + "/logs/" + file.getName();
            try (Response response = settings.newCall(storage.upload(path, new FileRequestBody(this, file))).execute()) {
                if (!response.isSuccessful()) {
                    logger.warning("Log file %s refused: %d", file.getName(), response.code());
                    return false;
                }
            } catch (IOException e) {
                logger.error(e, "Log file %s not uploaded", file.getName());
                return false;
            }
            file.delete();
        }
        return true;
    }
}
