package com.dortelor.sdk.payload.creation;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.AlarmEntry;
import com.dortelor.sdk.events.BaseRecordHandler;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.payload.batching.PayloadBatcher;
import com.dortelor.sdk.payload.batching.PayloadBatcherAlarmReceiver;
import com.dortelor.sdk.payload.creation.builder.AbstractPairSource;
import com.dortelor.sdk.payload.creation.builder.LocationPayloadBuilderBase;
import com.dortelor.sdk.payload.creation.builder.MotionActivityPayloadBuilder;
import com.dortelor.sdk.payload.creation.builder.PairValue;
import com.dortelor.sdk.payload.submission.PayloadSubmissionTask;
import com.dortelor.sdk.payload.submission.PayloadSubmitter;
import com.dortelor.sdk.task.TaskManager;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.SharedPrefsStore;
import com.dortelor.sdk.util.StoredFileStore;
import com.microsoft.thrifty.Struct;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.ConfigurationManager;
import unnamed.LocationEvent;
import unnamed.MotionActivityEvent;
import unnamed.MovingStateEvent;
import unnamed.OffTheGridHandler;
import unnamed.ServiceLocator;
import unnamed.StoppedStateEvent;

/**
 * Makes payloads from the stored events: a moving state starts a trip under a new id, a stopped
 * state ends it, and each location fix and motion activity during a trip becomes a payload of
 * that trip. The
 * payloads go to the submitter, and the submission task is scheduled to send them: at once, or,
 * where the configuration batches the trip's payloads, at the batch times counted from the trip's
 * start (the batcher's alarm), and at the trip's end.
 */
@InjectUsing(componentName = "PayloadBuilder", handlerName = "PayloadBuilder", cacheName = "PayloadBuilder")
public class PayloadBuilder implements OffTheGridHandler, StoredFileStore {

    private final Context appContext;
    private final EventBus eventBus;
    private final ConfigurationManager configurationManager;
    private final PayloadBatcher batcher = new PayloadBatcher();
    private final EventHandler batchHandler;
    private final PayloadContext context;
    private final EventThriftUtil thriftUtil;
    private final PayloadSubmitter submitter;
    private final SharedPrefsStore store;
    private final Logger logger;
    private final RecordHandler handler;

    public PayloadBuilder(Context appContext, EventBus eventBus, ConfigurationManager configurationManager,
                          PayloadContext context, EventThriftUtil thriftUtil, PayloadSubmitter submitter,
                          SharedPrefsStore store, Logger logger, MessageScheduler scheduler) {
        this.appContext = appContext;
        this.eventBus = eventBus;
        this.configurationManager = configurationManager;
        this.context = context;
        this.thriftUtil = thriftUtil;
        this.submitter = submitter;
        this.store = store;
        this.logger = logger;
        this.handler = new RecordHandler(scheduler);
        this.batchHandler = new EventHandler(scheduler, "PayloadBuilder") {
            @Override
            public void onEvent(SdkEvent event) {
                submit();
            }
        };
    }

    @Override
    public void subscribe() {
        eventBus.subscribe(MovingStateEvent.class, handler);
        eventBus.subscribe(StoppedStateEvent.class, handler);
        eventBus.subscribe(unnamed.StationaryStateEvent.class, handler);
        eventBus.subscribe(MotionActivityEvent.class, handler);
        eventBus.subscribe(LocationEvent.class, handler);
        eventBus.subscribe(SdkEvent.TYPE_PAYLOAD_BATCHER_TRIGGERED, batchHandler);
    }

    @Override
    public void onKillswitchActivated() {
        eventBus.unsubscribe(handler);
        eventBus.unsubscribe(batchHandler);
        batcher.reset();
        clearData();
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        return Collections.emptyMap();
    }

    private void build(AbstractPairSource source) {
        Iterator<Pair<Payload, PairValue>> pairs = source.iterator();
        boolean added = false;
        while (pairs.hasNext()) {
            Pair<Payload, PairValue> pair = pairs.next();
            if (pair != null) {
                submitter.add(pair.first);
                added = true;
            }
        }
        if (!added) {
            return;
        }
        Long delay = batcher.nextBatchTime(Clock.now(), store.getLong("last-batch", 0L));
        if (delay == null || delay == 0L) {
            submit();
        } else {
            AlarmEntry alarm = new AlarmEntry.ResultBus("PayloadBatcher", appContext)
                    .setTask(PayloadBatcherAlarmReceiver.class, new Bundle())
                    .setIntervalMillis(delay)
                    .build();
            eventBus.post(new SdkEvent(SdkEvent.TYPE_ALARM_SCHEDULE, alarm));
        }
    }

    private void submit() {
        store.putLong("last-batch", Clock.now());
        // The submission runs once no payload has come for its delay.
        ServiceLocator.get(TaskManager.class).unscheduleTask("PayloadSubmissionTask");
        ServiceLocator.get(PayloadSubmissionTask.class).schedule(true);
    }

    @Override
    public void clearData() {
        store.clear();
    }

    @Override
    public List<File> getStoredFiles() {
        return null;
    }

    private final class RecordHandler extends BaseRecordHandler {

        RecordHandler(MessageScheduler scheduler) {
            super(scheduler, "PayloadBuilder");
        }

        @Override
        protected void handleEvent(Object record, long ingestionTime, long eventTime, Optional<Integer> correlationId) {
            if (record instanceof MovingStateEvent) {
                if (!store.contains("trip-id")) {
                    store.putString("trip-id", UUID.randomUUID().toString());
                    store.putLong("last-batch", eventTime);
                    batcher.configure(configurationManager.getTriggerSettings(DetectionTrigger.SDK), eventTime);
                }
            } else if (record instanceof StoppedStateEvent || record instanceof unnamed.StationaryStateEvent) {
                if (store.contains("trip-id")) {
                    store.remove("trip-id");
                    batcher.reset();
                    submit();
                }
            } else if (record instanceof LocationEvent && store.contains("trip-id")) {
                build(new LocationPayloadBuilderBase(context, thriftUtil.toLocation(((LocationEvent) record).location),
                        store.getString("trip-id", null)));
            } else if (record instanceof MotionActivityEvent && store.contains("trip-id")) {
                MotionActivityEvent activity = (MotionActivityEvent) record;
                Byte confidence = activity.confidence != null ? activity.confidence.androidConfidence : null;
                build(new MotionActivityPayloadBuilder(context, eventTime, store.getString("trip-id", null),
                        activity.activity, confidence));
            } else {
                logger.debug("%s outside a trip: no payload", record.getClass().getSimpleName());
            }
        }
    }
}
