package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

/**
 * A point of a harsh event's path on the trip map.
 */
public class Path {
    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    public Path(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
