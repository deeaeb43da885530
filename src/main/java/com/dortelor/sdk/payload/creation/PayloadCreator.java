/*
 * Turns individual SDK events into payload sources. Each factory method builds one concrete
 * AbstractPairSource subtype, picking fields off the event or taking plain values. Every method
 * passes the shared PayloadContext as the first constructor argument and returns a new object on
 * each call, so no state is kept between calls. Callers choose the method that matches the event
 * kind and then consume the returned source.
 */
package com.dortelor.sdk.payload.creation;

import android.location.Location;

import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.payload.submission.PayloadSubmitter;
import com.dortelor.sdk.payload.creation.builder.PayloadPairIterator;
import com.dortelor.sdk.payload.creation.builder.PairIterableBuilder;
import com.dortelor.sdk.payload.creation.builder.LocationPayloadBuilderBase;
import com.dortelor.sdk.payload.creation.builder.LocationPairSource;
import com.dortelor.sdk.payload.creation.builder.MotionActivityPayloadBuilder;
import com.dortelor.sdk.payload.creation.builder.Builder;
import com.dortelor.sdk.payload.creation.builder.PairSourceSimple;
import com.dortelor.sdk.payload.creation.builder.AbstractPairSource;
import com.dortelor.sdk.payload.creation.builder.GeofenceHandler;
import com.dortelor.sdk.payload.creation.builder.PayloadPairSource;
import com.dortelor.sdk.payload.creation.builder.PairIteratorBuilder;
import com.dortelor.sdk.payload.creation.builder.PairSource;

import java.util.Map;

import unnamed.ActivityTransitionEvent;
import unnamed.CrashEvent;
import unnamed.MetadataEvent;
import unnamed.MotionActivityEvent;
import unnamed.TripProfileCompleteEvent;
import unnamed.TripProfileEvent;

public final class PayloadCreator {
    private final PayloadSubmitter sink;
    /**
     * The one context instance handed to every builder this class creates, so all payloads share
     * its settings.
     */
    private final PayloadContext context;

    /**
     * Both references are stored without null checks, so a null context only fails later inside a
     * builder.
     */
    public PayloadCreator(PayloadContext context, PayloadSubmitter sink) {
        this.context = context;
        this.sink = sink;
    }

    AbstractPairSource newActivityPairSource(
            MotionActivityEvent event,
            long offsetMillis,
            String segmentId) {
        // Reads event.confidence.androidConfidence, so both event and its confidence must be
        // non-null; the activity value is forwarded unchanged.
        return new MotionActivityPayloadBuilder(
                context,
                offsetMillis,
                segmentId,
                event.activity,
                event.confidence.androidConfidence);
    }

    AbstractPairSource newTimedEventPairSource(long timestamp, MetadataEvent event) {
        // The builder takes the timestamp before the event, the reverse of this method's parameter
        // order.
        return new GeofenceHandler(context, timestamp, event);
    }

    /**
     * Passes the profile's trip id, transport segments, start and end times as they stand;
     * profile must be non-null.
     */
    AbstractPairSource newMovingStatePairSource(TripProfileEvent profile) {
        return new PairIterableBuilder(
                context,
                profile.tripId,
                profile.transportSegment,
                profile.startTime,
                profile.endTime);
    }

    AbstractPairSource newLocationPairSource(TripProfileCompleteEvent event) {
        // Only the trip id and the start and end times of the completed trip are forwarded; the
        // event's other fields are ignored.
        return new LocationPairSource(
                context,
                event.tripId,
                event.startTime,
                event.endTime);
    }

    /**
     * locationThrift is dereferenced for its location, so it must be non-null even though only the
     * location is used. Offset and segment id move after eventThrift in the constructor call.
     */
    AbstractPairSource newCallPairSource(
            long offsetMillis,
            String segmentId,
            CrashEvent locationThrift,
            CallEventList call,
            EventThriftUtil movingState,
            EventThriftUtil eventThrift) {
        return new Builder(
                context,
                call,
                movingState,
                eventThrift,
                offsetMillis,
                segmentId,
                locationThrift.location);
    }

    AbstractPairSource newLocationEventPairSource(Location location, String segmentId) {
        // Location and segment id pass straight through, with no copying or validation here.
        return new LocationPayloadBuilderBase(context, location, segmentId);
    }

    AbstractPairSource newWifiScanPairSource(
            long offsetMillis,
            String segmentId) {
        // Only the offset and segment id are given to the builder; no scan data is supplied
        // through this method.
        return new PairSourceSimple(
                context,
                offsetMillis,
                segmentId);
    }

    AbstractPairSource newByteEventPairSource(long timestampMs, DetectionTrigger trigger, byte eventType, String segmentId) {
        // The argument order is rearranged: the trigger is passed before the timestamp, and the
        // event type and segment id come last.
        return new PayloadPairIterator(context, trigger, timestampMs, eventType, segmentId);
    }

    AbstractPairSource newTypedTimestampPairSource(
            long offsetMillis,
            String segmentId,
            byte eventType) {
        // The segment id precedes the offset in the constructor, unlike the parameter list, so
        // keep this order if the signature changes.
        return new PayloadPairSource(
                context,
                segmentId,
                offsetMillis,
                eventType);
    }

    AbstractPairSource newPayloadPairSource(
            ActivityTransitionEvent transition,
            long offsetMillis,
            String segmentId) {
        // Reuses the activity builder, but the confidence is fixed at (byte) 100 instead of being
        // read from the transition, so every transition payload carries that same value.
        return new MotionActivityPayloadBuilder(
                context,
                offsetMillis,
                segmentId,
                transition.activity,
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
        // The flags are a boxed Byte and may be null; the labels map and flags are passed on as
        // they stand, after the trigger and timestamp.
        return new PairIteratorBuilder(
                context,
                runningTrigger,
                timestamp,
                segmentId,
                labels,
                flags);
    }

    AbstractPairSource newEmptyBytePairSource(long timestamp, String segmentId, byte eventType) {
        // The arguments reach the builder in the same order as this method's parameters.
        return new PairSource(context, timestamp, segmentId, eventType);
    }
}
