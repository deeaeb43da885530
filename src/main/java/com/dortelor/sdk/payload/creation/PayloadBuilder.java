package com.dortelor.sdk.payload.creation;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.alarm.AlarmEntry;
import com.dortelor.sdk.events.BaseRecordHandler;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.payload.batching.PayloadBatcher;
import com.dortelor.sdk.payload.batching.PayloadBatcherAlarmReceiver;
import com.dortelor.sdk.payload.creation.builder.AbstractPairSource;
import com.dortelor.sdk.payload.creation.builder.PairValue;
import com.dortelor.sdk.payload.creation.builder.TripPayload;
import com.dortelor.sdk.payload.creation.builder.TripStartPayload;
import com.dortelor.sdk.payload.submission.Submission;
import com.dortelor.sdk.payload.submission.PayloadSubmissionTask;
import com.dortelor.sdk.payload.submission.PayloadSubmitter;
import com.dortelor.sdk.task.TaskManager;
import com.dortelor.sdk.util.Clock;
import com.dortelor.sdk.util.MessageScheduler;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.SharedPrefsStore;
import com.dortelor.sdk.util.StringUtils;
import com.dortelor.sdk.util.StoredFileStore;
import com.microsoft.thrifty.Struct;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import unnamed.ActivityTransitionEvent;
import unnamed.ConfigurationManager;
import unnamed.CrashEvent;
import unnamed.ForcedMovingStateEvent;
import unnamed.LocationEvent;
import unnamed.MotionActivityEvent;
import unnamed.MovingStateEvent;
import unnamed.OffTheGridEvent;
import unnamed.OffTheGridHandler;
import unnamed.ServiceLocator;
import unnamed.StoppedStateEvent;
import unnamed.TripProfileCompleteEvent;
import unnamed.TripProfileEvent;

/**
 * Makes payloads from the stored events through the pair sources of {@link PayloadCreator}: a
 * moving state starts a trip under a new id (a forced one with its metadata and transport mode
 * hint), a stopped or stationary state ends it, and each location fix, motion activity, activity transition and
 * crash (with the accelerometer around it) during a trip becomes a payload of that trip; so do the
 * trip's profile and its completion, and the SDK going off and back on the grid. While a trip is
 * open, its start is kept as the oldest event the payloads still need. The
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
    private final PayloadCreator creator;
    private final TripIdTracker tripIds;
    private final RequiredEventsCache requiredEvents;
    private final CallEventList eventStore;

    public PayloadBuilder(Context appContext, EventBus eventBus, ConfigurationManager configurationManager,
                          PayloadContext context, EventThriftUtil thriftUtil, PayloadSubmitter submitter,
                          SharedPrefsStore store, Logger logger, MessageScheduler scheduler, PayloadCreator creator,
                          TripIdTracker tripIds, RequiredEventsCache requiredEvents, CallEventList eventStore) {
        this.appContext = appContext;
        this.eventBus = eventBus;
        this.configurationManager = configurationManager;
        this.context = context;
        this.thriftUtil = thriftUtil;
        this.submitter = submitter;
        this.store = store;
        this.logger = logger;
        this.handler = new RecordHandler(scheduler);
        this.creator = creator;
        this.tripIds = tripIds;
        this.requiredEvents = requiredEvents;
        this.eventStore = eventStore;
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
        eventBus.subscribe(ForcedMovingStateEvent.class, handler);
        eventBus.subscribe(ActivityTransitionEvent.class, handler);
        eventBus.subscribe(CrashEvent.class, handler);
        eventBus.subscribe(TripProfileEvent.class, handler);
        eventBus.subscribe(TripProfileCompleteEvent.class, handler);
        eventBus.subscribe(OffTheGridEvent.class, handler);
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
        return requiredEvents.loadEventTimestamps();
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
        tripIds.clearData();
        requiredEvents.clear();
    }

    /**
     * The open trip's id: the one registered last, by its start.
     */
    private String currentTrip() {
        String tripId = null;
        for (String id : tripIds.snapshot().values()) {
            tripId = id;
        }
        return tripId;
    }

    private void startTrip(long eventTime, DetectionTrigger trigger, Map<String, String> metadata, Byte hint) {
        if (currentTrip() != null) {
            return;
        }
        String tripId = UUID.randomUUID().toString();
        tripIds.register(tripId, eventTime);
        requiredEvents.recordTimestamp(PayloadBuilder.class, MovingStateEvent.class, eventTime);
        store.putLong("last-batch", eventTime);
        store.putInt("trip-trigger", trigger.value);
        batcher.configure(configurationManager.getTriggerSettings(trigger), eventTime);
        build(creator.newLabelPairSource(eventTime, trigger, tripId, metadata, hint));
        // The trip profiler keeps the start until the trip's entry comes.
        eventBus.post(new SdkEvent(SdkEvent.TYPE_PAYLOAD_READY, new Submission.Entry("tripEvent|trip_start", new TripStartPayload(eventTime))));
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
            String tripId = currentTrip();
            if (record instanceof MovingStateEvent) {
                startTrip(eventTime, DetectionTrigger.SDK, null, null);
            } else if (record instanceof ForcedMovingStateEvent) {
                ForcedMovingStateEvent forced = (ForcedMovingStateEvent) record;
                startTrip(eventTime, DetectionTrigger.EXTERNAL, forced.metadata, forced.transportModeHint);
            } else if (record instanceof StoppedStateEvent || record instanceof unnamed.StationaryStateEvent) {
                if (tripId != null) {
                    // The trip ends under the trigger that opened it.
                    DetectionTrigger trigger = DetectionTrigger.findByValue(store.getInt("trip-trigger", DetectionTrigger.SDK.value));
                    build(creator.newByteEventPairSource(eventTime, trigger, (byte) 0, tripId));
                    long startTime = eventTime;
                    for (Map.Entry<Long, String> trip : tripIds.snapshot().entrySet()) {
                        if (tripId.equals(trip.getValue())) {
                            startTime = trip.getKey();
                        }
                    }
                    tripIds.remove(tripId);
                    // The finished trip goes to the trip profiler.
                    eventBus.post(new SdkEvent(SdkEvent.TYPE_PAYLOAD_READY, new Submission.Entry("trip",
                            new TripPayload(tripId, startTime, eventTime, true))));
                    requiredEvents.clear();
                    batcher.reset();
                    submit();
                }
            } else if (record instanceof OffTheGridEvent) {
                // Off the grid while any reason holds; the period's first reason is its reason.
                OffTheGridEvent offTheGrid = (OffTheGridEvent) record;
                Set<String> reasons = new TreeSet<>(Arrays.asList(store.getString("off-the-grid-reasons", "").split(",")));
                reasons.remove("");
                boolean wasOff = !reasons.isEmpty();
                if (Boolean.TRUE.equals(offTheGrid.enabled)) {
                    reasons.add(String.valueOf(offTheGrid.reason));
                } else {
                    reasons.remove(String.valueOf(offTheGrid.reason));
                }
                store.putString("off-the-grid-reasons", StringUtils.join(reasons, ","));
                if (!wasOff && !reasons.isEmpty()) {
                    store.putString("off-the-grid-id", UUID.randomUUID().toString());
                    build(creator.newEmptyBytePairSource(eventTime, store.getString("off-the-grid-id", null),
                            offTheGrid.reason != null ? offTheGrid.reason : 0));
                } else if (wasOff && reasons.isEmpty()) {
                    build(creator.newWifiScanPairSource(eventTime, store.getString("off-the-grid-id", null)));
                }
            } else if (record instanceof TripProfileEvent) {
                build(creator.newMovingStatePairSource((TripProfileEvent) record));
            } else if (record instanceof TripProfileCompleteEvent) {
                build(creator.newLocationPairSource((TripProfileCompleteEvent) record));
            } else if (record instanceof LocationEvent && tripId != null) {
                build(creator.newLocationEventPairSource(thriftUtil.toLocation(((LocationEvent) record).location), tripId));
            } else if (record instanceof MotionActivityEvent && tripId != null
                    && ((MotionActivityEvent) record).confidence != null) {
                build(creator.newActivityPairSource((MotionActivityEvent) record, eventTime, tripId));
            } else if (record instanceof ActivityTransitionEvent && tripId != null) {
                build(creator.newPayloadPairSource((ActivityTransitionEvent) record, eventTime, tripId));
            } else if (record instanceof CrashEvent && tripId != null) {
                build(creator.newCallPairSource(eventTime, tripId, (CrashEvent) record, eventStore, thriftUtil, thriftUtil));
            } else {
                logger.debug("%s outside a trip: no payload", record.getClass().getSimpleName());
            }
        }
    }
}
