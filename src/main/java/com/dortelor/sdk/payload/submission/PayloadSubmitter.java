package com.dortelor.sdk.payload.submission;

import android.content.Context;

import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.AppIdStore;
import unnamed.ClientHolder;
import unnamed.ComponentHolder;
import unnamed.ConfigurationManager;
import unnamed.RequestFactory;
import unnamed.TokenData;

/**
 * Keeps the payloads made from the events until the backend has taken them, and submits them in
 * the order they were made, one request each. A submission stops at the first payload the backend
 * does not take, which stays for the next one. Where the configuration sorts the payload types into
 * submission categories, a submission sends only the types it names, and a realtime-only payload
 * that a submission leaves behind is dropped.
 */
@InjectUsing(componentName = "PayloadSubmitter", handlerName = "PayloadSubmitter")
public class PayloadSubmitter extends ComponentHolder implements StoredFileStore {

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
    private final ConfigurationManager configuration;
    private final AppIdStore tokens;
    private final MessageScheduler handler;
    private final Builder store;
    private final List<SubmissionStore> pending = new ArrayList<>();

    public PayloadSubmitter(Context context, ClientHolder client, RequestFactory requests, Logger logger,
                            AppIdStore tokens, MessageScheduler handler, ConfigurationManager configuration,
                            Builder store) {
        super(context, client, requests);
        this.logger = logger;
        this.configuration = configuration;
        this.tokens = tokens;
        this.handler = handler;
        this.store = store;
    }

    public final void add(Payload payload) {
        store.add(payload);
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
        SubmissionKeyQuery query = new SubmissionKeyQuery(
                new SubmissionEvaluationConfig(configuration.getCategorizedPayloads()), store);
        // Without categories every payload goes; with them, the types no category names stay.
        SubmissionKey key = query.configuredKey().isPresent() ? query.configuredKey().get() : SubmissionKeyQuery.all().get();
        List<Builder.Entry> entries = query.filterEntries(store.query(key), false);
        List<Builder.Entry> sent = new ArrayList<>();
        try {
            for (Builder.Entry entry : entries) {
                byte[] data = store.read(entry.key);
                if (data == null) {
                    continue;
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
                store.add(entry.key);
                sent.add(entry);
            }
            return true;
        } finally {
            query.addMissing(sent);
        }
    }
    @Override
    public final void clearData() {
        store.clearData();
    }

    @Override
    public final List<File> getStoredFiles() {
        return store.getStoredFiles();
    }
}
