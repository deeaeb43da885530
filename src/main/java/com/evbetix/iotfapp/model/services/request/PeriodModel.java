/*
 * Request body with a latitude, a longitude and a period. All three are Strings, so Gson sends the
 * coordinates as quoted JSON strings, not as numbers.
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class PeriodModel {

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("period")
    private String period;

    /**
     * The parameter order is latitude, longitude, period, and all three are Strings, so swapping
     * them compiles.
     */
    public PeriodModel(String latitude, String longitude, String period) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.period = period;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPeriod() {
        return period;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
