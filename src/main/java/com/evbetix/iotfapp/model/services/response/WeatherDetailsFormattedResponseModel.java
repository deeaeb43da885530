/*
 * Mirrors WeatherDetailsResponseModel field for field, but keeps its points as Google Maps LatLng
 * objects under the key "latLngWeatherCoOrdinates" instead of WeatherCoOrdinates under "geometry".
 * Every other value is a plain String or double, stored by the constructor or a setter with no
 * conversion here.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class WeatherDetailsFormattedResponseModel {

    /**
     * datetime and period stay as text, and no parsing happens here.
     */
    @SerializedName("datetime")
    private String datetime;

    @SerializedName("period")
    private String period;

    /**
     * Primitive doubles read 0.0 when the JSON lacks the key, so a missing speed, direction,
     * distance or dbz looks the same as a real zero.
     */
    @SerializedName("speed")
    private double speed;

    @SerializedName("direction")
    private double direction;

    @SerializedName("distance")
    private double distance;

    @SerializedName("dbz")
    private double dbz;

    @SerializedName("latLngWeatherCoOrdinates")
     private  ArrayList<LatLng> latLngWeatherCoOrdinates;

    /**
     * Four double parameters sit in a row in speed, direction, distance, dbz order, so swapping
     * two compiles silently. The list is stored as passed, not copied.
     */
    public WeatherDetailsFormattedResponseModel(String datetime, String period, double speed, double direction, double distance, double dbz,  ArrayList<LatLng> latLngWeatherCoOrdinates) {
        this.datetime = datetime;
        this.period = period;
        this.speed = speed;
        this.direction = direction;
        this.distance = distance;
        this.dbz = dbz;
        this.latLngWeatherCoOrdinates = latLngWeatherCoOrdinates;
    }

    public String getDatetime() {
        return datetime;
    }

    public double getDbz() {
        return dbz;
    }

    public double getDirection() {
        return direction;
    }

    public double getDistance() {
        return distance;
    }

    public  ArrayList<LatLng> getLatLngWeatherCoOrdinates() {
        return latLngWeatherCoOrdinates;
    }

    public String getPeriod() {
        return period;
    }

    public double getSpeed() {
        return speed;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDbz(double dbz) {
        this.dbz = dbz;
    }

    public void setDirection(double direction) {
        this.direction = direction;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setLatLngWeatherCoOrdinates( ArrayList<LatLng> latLngWeatherCoOrdinates) {
        this.latLngWeatherCoOrdinates = latLngWeatherCoOrdinates;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
