package com.dortelor.sdk.payload.creation;

import android.location.Location;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.MovingStateEvent;
import com.dortelor.sdk.events.SensorBatch;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.payload.creation.builder.PayloadPairIterator;
import com.dortelor.sdk.payload.creation.builder.LocationPayloadBuilder;
import com.dortelor.sdk.payload.creation.builder.LocationPairSource;
import com.dortelor.sdk.payload.creation.builder.ActivityPairSource;
import com.dortelor.sdk.payload.creation.builder.PayloadBuilder2;
import com.dortelor.sdk.payload.creation.builder.PairSourceSimple;
import com.dortelor.sdk.payload.creation.builder.AbstractPairSource;
import com.dortelor.sdk.payload.creation.builder.EventPairSource;
import com.dortelor.sdk.payload.creation.builder.ByteEventPairSource;
import com.dortelor.sdk.payload.creation.builder.TimedEventPairSource;
import com.dortelor.sdk.payload.creation.builder.TypedTimestampPairSource;
import com.dortelor.sdk.payload.creation.builder.BatchPairSource;
import com.dortelor.sdk.payload.creation.builder.TriggerUpdatePairSource;
import com.dortelor.sdk.payload.creation.builder.EnabledPairSource;
import com.dortelor.sdk.payload.creation.builder.LabelPayloadSource;
import com.dortelor.sdk.payload.creation.builder.EmptyBytePairSource;
import com.dortelor.sdk.deviceinfo.DeviceInfo;
import com.dortelor.sdk.logging.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppConfigChangeEvent;
import unnamed.ActivityTransitionEvent;
import unnamed.LocationEvent;
import unnamed.ConfigurationManager;
import unnamed.Config;
import unnamed.CrashEvent;
import unnamed.LocationModeChangeEvent;
import unnamed.MetadataEvent;
import unnamed.MotionActivityEvent;
import unnamed.RateLimit;
import unnamed.TimedEvent;
import unnamed.TripProfileEvent;
import unnamed.CookieJar;

/**
 * Factory for the pair sources a payload is built from. Every source gets the same context given
 * here; only the batch source also gets the sink.
 */
public final class PayloadCreator {
    private final EventSink sink;
    private final PayloadContext context;

    public PayloadCreator(PayloadContext context, EventSink sink) {
        this.context = context;
        this.sink = sink;
    }

    /**
     * Reads event.confidence.value directly, so both event and its confidence must be non-null or
     * this throws a NullPointerException.
     */
    AbstractPairSource newActivityPairSource(
            MotionActivityEvent event,
            long offsetMillis,
            String segmentId) {
        return new ActivityPairSource(
                context,
                offsetMillis,
                segmentId,
                event.activity,
                event.confidence.value);
    }

    AbstractPairSource newTimedEventPairSource(long timestamp, TimedEvent event) {
        return new TimedEventPairSource(context, timestamp, event);
    }

    /**
     * Passes the profile's start time, transport segment, end time and extras as they stand;
     * profile must be non-null.
     */
    AbstractPairSource newMovingStatePairSource(TripProfileEvent profile) {
        return new PairSourceSimple(
                context,
                profile.startTime,
                profile.transportSegment,
                profile.endTime,
                profile.extras);
    }

    AbstractPairSource newLocationPairSource(LocationEvent event) {
        return new LocationPairSource(
                context,
                event.startTime,
                event.confidence,
                event.details);
    }

    /**
     * locationThrift is dereferenced for its adapter, so it must be non-null even though only the
     * adapter is used. Offset and segment id move after eventThrift in the constructor call.
     */
    AbstractPairSource newCallPairSource(
            long offsetMillis,
            String segmentId,
            LocationModeChangeEvent locationThrift,
            CallEventList call,
            MovingStateEvent movingState,
            EventThriftUtil eventThrift) {
        return new PayloadBuilder2(
                context,
                call,
                movingState,
                eventThrift,
                offsetMillis,
                segmentId,
                locationThrift.adapter);
    }

    AbstractPairSource newLocationEventPairSource(Location location, String segmentId) {
        return new LocationPayloadBuilder(context, location, segmentId);
    }

    AbstractPairSource newWifiScanPairSource(
            long offsetMillis,
            String segmentId) {
        return new PayloadPairIterator(
                context,
                offsetMillis,
                segmentId);
    }

    /**
     * The constructor takes trigger before timestamp, the reverse of this method's parameters.
     */
    AbstractPairSource newByteEventPairSource(long timestampMs, DetectionTrigger trigger, byte eventType, String segmentId) {
        return new ByteEventPairSource(context, trigger, timestampMs, eventType, segmentId);
    }

    /**
     * Arguments are reordered for the constructor: location, segment id, then offset.
     */
    AbstractPairSource newEventPairSource(long offsetMillis, String segmentId, Location location, CrashEvent crash) {
        return new EventPairSource(context, location, segmentId, offsetMillis, crash);
    }

    AbstractPairSource newTypedTimestampPairSource(
            long offsetMillis,
            String segmentId,
            byte eventType) {
        // segmentId comes before offsetMillis in the constructor, the reverse of this method's
        // parameters.
        return new TypedTimestampPairSource(
                context,
                segmentId,
                offsetMillis,
                eventType);
    }

    /**
     * segments is a LinkedHashMap, so the source sees entries in insertion order. initialEventType
     * stays boxed, so a null is handed on without being unboxed here. This is the only factory
     * method that passes the sink.
     */
    AbstractPairSource newBatchPairSource(
            CallEventList call,
            LinkedHashMap<Long, String> segments,
            EventThriftUtil eventThrift,
            MovingStateEvent movingState,
            long batchCreationTimestamp,
            DetectionTrigger runningTrigger,
            DetectionTrigger initialTrigger,
            Byte initialEventType,
            Logger logger,
            ConfigurationManager config,
            SensorBatch sensorBatch,
            boolean isRestoredFromCrash) {
        return new BatchPairSource(
                context,
                call,
                movingState,
                segments,
                eventThrift,
                batchCreationTimestamp,
                runningTrigger,
                initialTrigger,
                initialEventType,
                logger,
                config,
                sensorBatch,
                isRestoredFromCrash,
                sink);
    }

    AbstractPairSource newTriggerPairSource(
            long offsetMillis,
            String segmentId,
            CrashEvent crash) {
        return new TriggerUpdatePairSource(
                context,
                offsetMillis,
                segmentId,
                crash);
    }

    AbstractPairSource newEnabledPairSource(MetadataEvent metadataEvent, Config config,
                                            AppConfigChangeEvent appConfigThrift, RateLimit limit,
                                            CookieJar cookies, DeviceInfo deviceInfo) {
        return new EnabledPairSource(context, metadataEvent, config, appConfigThrift, limit, cookies, deviceInfo);
    }

    /**
     * Builds the same source type as newActivityPairSource, but a fixed 100 fills the slot that
     * method fills from event.confidence.value, since the transition supplies no confidence.
     */
    AbstractPairSource newPayloadPairSource(
            ActivityTransitionEvent transition,
            long offsetMillis,
            String segmentId) {
        return new ActivityPairSource(
                context,
                offsetMillis,
                segmentId,
                transition.adapter,
                (byte) 100);
    }

    /**
     * Creates a LabelPayloadSource from the values passed as arguments.
     */
    AbstractPairSource newLabelPairSource(
            long timestamp,
            DetectionTrigger runningTrigger,
            String segmentId,
            Map<String, String> labels,
            Byte flags) {
        // Trigger comes before timestamp here, the reverse of this method's parameter order; flags
        // stays boxed, so a null passes through.
        return new LabelPayloadSource(
                context,
                runningTrigger,
                timestamp,
                segmentId,
                labels,
                flags);
    }

    AbstractPairSource newEmptyBytePairSource(long timestamp, String segmentId, byte eventType) {
        return new EmptyBytePairSource(context, timestamp, segmentId, eventType);
    }
}
