package com.dortelor.sdk.payload.creation;

import android.location.Location;

import com.dortelor.core.model.thrift.ActivitySample;
import com.dortelor.core.model.thrift.Data;
import com.dortelor.core.model.thrift.DataUnit;
import com.dortelor.core.model.thrift.GeoLocation;
import com.dortelor.core.model.thrift.LocationProvider;
import com.dortelor.core.model.thrift.MotionActivity;
import com.dortelor.core.model.thrift.MotionActivityEvent;
import com.dortelor.core.model.thrift.OS;
import com.dortelor.core.model.thrift.Payload;
import com.dortelor.core.model.thrift.Pedigree;
import com.dortelor.core.model.thrift.TripEvent;
import com.dortelor.core.model.thrift.TripEventProperty;
import com.dortelor.sdk.InjectUsing;

import java.util.Collections;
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
        TripEvent tripEvent = new TripEvent.Builder().setTripId(tripId).setProperty(property).build();
        return createPayload(event.timestamp, new DataUnit.Builder().tripEvent(tripEvent).build());
    }

    /**
     * A location fix on the trip the label names: a waypoint, its degrees times 100000.
     */
    public final Payload buildBasicPayload(Location location, String tripId) {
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
        ActivitySample waypoint = new ActivitySample.Builder().timestamp(location.getTime()).location(geo.build()).build();
        TripEventProperty property = new TripEventProperty.Builder().waypoint(waypoint).build();
        TripEvent tripEvent = new TripEvent.Builder().setTripId(tripId).setProperty(property).build();
        return createPayload(location.getTime(), new DataUnit.Builder().tripEvent(tripEvent).build());
    }

    private static Payload createPayload(long time, DataUnit dataUnit) {
        Pedigree pedigree = new Pedigree.Builder()
                .trueAsOfMillis(time)
                .trueAsOfSecs((int) (time / 1000))
                .timezoneOffset((short) (TimeZone.getDefault().getOffset(time) / 60000))
                .os(OS.ANDROID)
                .build();
        Data data = new Data.Builder().secretKey(pedigree).dataunit(dataUnit).build();
        return new Payload.Builder().facts(Collections.singletonList(data)).build();
    }
}
