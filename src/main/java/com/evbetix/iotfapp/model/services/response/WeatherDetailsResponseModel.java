/*
 * Holds one weather record as Gson reads it: a datetime and period as text, four doubles, and a
 * geometry list of WeatherCoOrdinates points. WeatherEventsResponseModel carries a list of these.
 */
package com.evbetix.iotfapp.model.services.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class WeatherDetailsResponseModel {

    @SerializedName("datetime")
    private String datetime;

    @SerializedName("period")
    private String period;

    /**
     * A missing key leaves its double at 0.0, which can't be told apart from a real zero.
     */
    @SerializedName("speed")
    private double speed;

    @SerializedName("direction")
    private double direction;

    @SerializedName("distance")
    private double distance;

    @SerializedName("dbz")
    private double dbz;

    /**
     * Each point is a WeatherCoOrdinates whose accessors read x as latitude and y as longitude.
     */
    @SerializedName("geometry")
    private  ArrayList<WeatherCoOrdinates> geometry;


    /**
     * Argument order matches field order, and the geometry list is stored as passed.
     */
    public WeatherDetailsResponseModel(String datetime, String period, double speed, double direction, double distance, double dbz, ArrayList<WeatherCoOrdinates> geometry) {
        this.datetime = datetime;
        this.period = period;
        this.speed = speed;
        this.direction = direction;
        this.distance = distance;
        this.dbz = dbz;
        this.geometry = geometry;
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

    /**
     * The accessors are named GeometryCoOrdinates, while the field and JSON key are "geometry".
     * Gson binds by the key, so renaming these methods doesn't affect parsing.
     */
    public  ArrayList<WeatherCoOrdinates> getGeometryCoOrdinates() {
        return geometry;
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

    public void setGeometryCoOrdinates( ArrayList<WeatherCoOrdinates> geometry) {
        this.geometry = geometry;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
