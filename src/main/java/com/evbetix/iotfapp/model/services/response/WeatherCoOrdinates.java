/*
 * Holds a point as two boxed Doubles under the JSON keys "x" and "y". getLatitude and setLatitude
 * work on x, and the longitude accessors work on y. Either value may be null, so unboxing it
 * without a check can throw.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class WeatherCoOrdinates {
    @SerializedName("x")
    private Double x;

    @SerializedName("y")
    private Double y;

    public WeatherCoOrdinates(Double x, Double y) {
        this.x = x;
        this.y = y;
    }

    public Double getLatitude() {
        return x;
    }

    public Double getLongitude() {
        return y;
    }

    public void setLatitude(Double x) {
        this.x = x;
    }

    public void setLongitude(Double y) {
        this.y = y;
    }


}
