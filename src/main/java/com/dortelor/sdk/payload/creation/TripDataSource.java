package com.dortelor.sdk.payload.creation;

import com.dortelor.core.model.thrift.ActivitySample;
import com.dortelor.core.model.thrift.GeoLocation;
import com.dortelor.core.model.thrift.MotionActivity;
import com.dortelor.core.model.thrift.MotionActivityConfidence;
import com.dortelor.core.model.thrift.MotionActivityEvent;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.events.CallEventList;
import com.dortelor.sdk.events.EventThriftUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.Event;
import unnamed.LocationEvent;
import unnamed.Location2;

/**
 * Reads a trip's locations and user activities back from the event log for the trip profiler.
 */
@InjectUsing(componentName = "TripDataSource")
public class TripDataSource {
    // Locations are read from this long before the trip's start, when the moving state was not
    // yet confirmed.
    public static final long LOOKBACK_TIME = 120000L;

    private final CallEventList eventStore;
    private final EventThriftUtil thriftUtil;

    public TripDataSource(CallEventList eventStore, EventThriftUtil thriftUtil) {
        this.eventStore = eventStore;
        this.thriftUtil = thriftUtil;
    }

    /**
     * The trip's locations, oldest first, with their reported speed in tenths of m/s.
     */
    public List<ActivitySample> getLocations(long start, long end, boolean complete) {
        List<ActivitySample> samples = new ArrayList<>();
        for (CallEventList.Entry entry : eventStore.query(LocationEvent.class, start - LOOKBACK_TIME, end, complete, false)) {
            Event event = entry.deserialize(thriftUtil);
            if (event == null || event.eventProperty == null || event.eventProperty.locationEvent == null) {
                continue;
            }
            Location2 location = event.eventProperty.locationEvent.location;
            GeoLocation.Builder geo = new GeoLocation.Builder().latitude(location.latitude).longitude(location.longitude);
            if (location.horizontalAccuracy != null) {
                geo.horizontal_accuracy(location.horizontalAccuracy);
            }
            samples.add(new ActivitySample.Builder().timestamp(entry.getTime()).location(geo.build())
                    .speed(location.speed == null ? null : location.speed * 10).build());
        }
        return samples;
    }

    /**
     * The user activities recorded during the trip, oldest first.
     */
    public List<MotionActivityEvent> getMotionActivities(long start, long end) {
        List<MotionActivityEvent> activities = new ArrayList<>();
        for (CallEventList.Entry entry : eventStore.query(unnamed.MotionActivityEvent.class, start, end, true, false)) {
            Event event = entry.deserialize(thriftUtil);
            if (event == null || event.eventProperty == null || event.eventProperty.motionActivityEvent == null) {
                continue;
            }
            unnamed.MotionActivityEvent activity = event.eventProperty.motionActivityEvent;
            MotionActivity type = MotionActivity.findByValue(activity.activity);
            activities.add(new MotionActivityEvent.Builder().timestamp(entry.getTime())
                    .motionActivity(type != null ? type : MotionActivity.ANDROID_UNKNOWN)
                    .confidence(new MotionActivityConfidence.Builder()
                            .androidConfidence(activity.confidence.androidConfidence).build()).build());
        }
        return activities;
    }
}
