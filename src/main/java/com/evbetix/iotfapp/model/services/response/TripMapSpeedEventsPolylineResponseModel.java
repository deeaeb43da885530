/*
 * Describes one speed event as an int id, a polygon String, an average speed and a distance.
 * TripMapDataResponseModel holds a list of these.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class TripMapSpeedEventsPolylineResponseModel {
    @SerializedName("id")
    private int id;

    /**
     * polygon keeps the raw String from the JSON, and no decoding into map points happens in this
     * class.
     */
    @SerializedName("polygon")
    private String polygon;

    @SerializedName("averageSpeed")
    private double averageSpeed;

    @SerializedName("distance")
    private double distance;

    /**
     * Argument order matches field order. averageSpeed and distance are both doubles, so swapping
     * them compiles silently.
     */
    public TripMapSpeedEventsPolylineResponseModel(int id, String polygon, double averageSpeed, double distance) {
        this.id = id;
        this.polygon = polygon;
        this.averageSpeed = averageSpeed;
        this.distance = distance;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public double getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getPolygon() {
        return polygon;
    }

    public void setAverageSpeed(double averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPolygon(String polygon) {
        this.polygon = polygon;
    }
}
