package com.dortelor.sdk.payload.creation;

import android.location.Location;

import com.dortelor.core.model.thrift.ActivitySample;
import com.dortelor.core.model.thrift.CrashEvent;
import com.dortelor.core.model.thrift.Data;
import com.dortelor.core.model.thrift.DataAction;
import com.dortelor.core.model.thrift.DataUnit;
import com.dortelor.core.model.thrift.DetectionTrigger;
import com.dortelor.core.model.thrift.GeoLocation;
import com.dortelor.core.model.thrift.LocationProvider;
import com.dortelor.core.model.thrift.MetaData;
import com.dortelor.core.model.thrift.MotionActivity;
import com.dortelor.core.model.thrift.MotionActivityEvent;
import com.dortelor.core.model.thrift.OS;
import com.dortelor.core.model.thrift.OffTheGridEnd;
import com.dortelor.core.model.thrift.OffTheGridEvent;
import com.dortelor.core.model.thrift.OffTheGridEventProperty;
import com.dortelor.core.model.thrift.OffTheGridStart;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.core.model.thrift.Pedigree;
import com.dortelor.core.model.thrift.StationaryEnd;
import com.dortelor.core.model.thrift.StationaryEvent;
import com.dortelor.core.model.thrift.StationaryEventProperty;
import com.dortelor.core.model.thrift.TransportMode;
import com.dortelor.core.model.thrift.TransportSegment;
import com.dortelor.core.model.thrift.TripEnd;
import com.dortelor.core.model.thrift.TripEvent;
import com.dortelor.core.model.thrift.TripEventProperty;
import com.dortelor.core.model.thrift.TripProfile;
import com.dortelor.core.model.thrift.TripProfileComplete;
import com.dortelor.core.model.thrift.TripStart;
import com.dortelor.sdk.InjectUsing;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Makes the payloads the pair sources hand out: one fact each, whose pedigree dates it (the time
 * it is true as of, the device's time zone offset in minutes, the OS) and whose data unit holds
 * what was built from a stored event.
 */
@InjectUsing(componentName = "PayloadContext")
public class PayloadContext {

    /**
     * The stored activity code is the platform's activity type; codes it does not know give null.
     */
    public static MotionActivity getMotionActivity(Byte activity) {
        return activity == null ? null : MotionActivity.findByValue(activity);
    }

    /**
     * A motion activity seen during the trip the key names.
     */
    public final Payload createPayload(MotionActivityEvent event, String tripId) {
        TripEventProperty property = new TripEventProperty.Builder().motionActivityEvent(event).build();
        return createPayload(event.timestamp, tripEvent(tripId, property));
    }

    /**
     * A location fix on the trip the label names: a waypoint.
     */
    public final Payload buildBasicPayload(Location location, String tripId) {
        TripEventProperty property = new TripEventProperty.Builder().waypoint(createLocation(location, null)).build();
        return createPayload(location.getTime(), tripEvent(tripId, property));
    }

    /**
     * A fix as a sample: its degrees times 100000, at the given time or else the fix's own.
     */
    public final ActivitySample createLocation(Location location, Long time) {
        GeoLocation.Builder geo = new GeoLocation.Builder()
                .latitude((int) (location.getLatitude() * 100000))
                .longitude((int) (location.getLongitude() * 100000))
                .provider("gps".equals(location.getProvider()) ? LocationProvider.GPS
                        : "network".equals(location.getProvider()) ? LocationProvider.NETWORK : LocationProvider.OTHER);
        if (location.hasAccuracy()) {
            geo.horizontal_accuracy((short) location.getAccuracy());
        }
        if (location.hasAltitude()) {
            geo.elevation((short) location.getAltitude());
        }
        return new ActivitySample.Builder().timestamp(time != null ? time : location.getTime()).location(geo.build()).build();
    }

    /**
     * A crash on the trip, with the accelerometer around it.
     */
    public final Payload createPayload(CrashEvent crash, String tripId) {
        return createPayload(crash.timestamp, tripEvent(tripId, new TripEventProperty.Builder().crashEvent(crash).build()));
    }

    /**
     * The trip's start: its trigger, its metadata and the transport mode hinted.
     */
    public final Payload createPayload(long time, DetectionTrigger trigger, String tripId, Map<String, String> metadata,
                                       TransportMode hint) {
        TripStart start = new TripStart.Builder().start(time).secretKey(trigger).endpoint(metadata)
                .transportModeHint(hint).build();
        return createPayload(time, tripEvent(tripId, new TripEventProperty.Builder().tripStart(start).build()));
    }

    /**
     * The hinted mode's code, as the transport modes number them; none when there is no hint.
     */
    public final TransportMode resolveFlags(Byte hint) {
        return hint == null ? null : TransportMode.findByValue(hint);
    }

    /**
     * The trip's end: its trigger and why it closed.
     */
    public final Payload createPayload(long time, String tripId, DetectionTrigger trigger, Byte reason) {
        TripEnd end = new TripEnd.Builder().stop(time).tripCloseTrigger(trigger).closeReason(reason).build();
        return createPayload(time, tripEvent(tripId, new TripEventProperty.Builder().tripEnd(end).build()));
    }

    /**
     * The trip's profile: its transport segments.
     */
    public final Payload createPayload(String tripId, List<TransportSegment> segments, Long start, Long end) {
        TripProfile profile = new TripProfile.Builder().tripId(tripId).secretKey(segments).startTime(start).endTime(end).build();
        return createPayload(end, new DataUnit.Builder().tripProfile(profile).build());
    }

    /**
     * The trip's profiling is done.
     */
    public final Payload createPayload(String tripId, long start, long end) {
        TripProfileComplete complete = new TripProfileComplete.Builder().setTripId(tripId).setStartTime(start)
                .setEndTime(end).build();
        return createPayload(end, new DataUnit.Builder().tripProfileComplete(complete).build());
    }

    /**
     * Metadata labels added or removed.
     */
    public final Payload createPayload(long time, Map<String, String> labels, DataAction action) {
        return createPayload(time, new DataUnit.Builder().metadata(new MetaData.Builder().labels(labels).action(action).build()).build());
    }

    /**
     * The SDK went off the grid, for the reason given.
     */
    public final Payload buildPayload(long time, String offTheGridId, byte reason) {
        OffTheGridStart start = new OffTheGridStart.Builder().start(time).reason(reason).build();
        return offTheGrid(time, offTheGridId, new OffTheGridEventProperty.Builder().offTheGridStart(start).build());
    }

    /**
     * The SDK is back on the grid.
     */
    public final Payload createPayload(long time, String offTheGridId) {
        OffTheGridEnd end = new OffTheGridEnd.Builder().stop(time).build();
        return offTheGrid(time, offTheGridId, new OffTheGridEventProperty.Builder().offTheGridEnd(end).build());
    }

    /**
     * A stationary period ended, for the reason given.
     */
    public final Payload createPayload(long time, String stationaryId, byte reason) {
        StationaryEnd end = new StationaryEnd.Builder().stop(time).closeReason(reason).build();
        return stationary(time, stationaryId, new StationaryEventProperty.Builder().stationaryEnd(end).build());
    }

    private static DataUnit tripEvent(String tripId, TripEventProperty property) {
        return new DataUnit.Builder().tripEvent(new TripEvent.Builder().setTripId(tripId).setProperty(property).build()).build();
    }

    private static Payload offTheGrid(long time, String id, OffTheGridEventProperty property) {
        OffTheGridEvent event = new OffTheGridEvent.Builder().offTheGridId(id).secretKey(property).build();
        return createPayload(time, new DataUnit.Builder().offthegridEvent(event).build());
    }

    private static Payload stationary(long time, String id, StationaryEventProperty property) {
        StationaryEvent event = new StationaryEvent.Builder().stationaryId(id).property(property).build();
        return createPayload(time, new DataUnit.Builder().stationaryEvent(event).build());
    }

    private static Payload createPayload(long time, DataUnit dataUnit) {
        Pedigree pedigree = new Pedigree.Builder()
                .trueAsOfMillis(time)
                .trueAsOfSecs((int) (time / 1000))
                .timezoneOffset((short) (TimeZone.getDefault().getOffset(time) / 60000))
                .os(OS.ANDROID)
                .build();
        Data data = new Data.Builder().pedigree(pedigree).dataunit(dataUnit).build();
        return new Payload.Builder().facts(Collections.singletonList(data)).build();
    }
}
