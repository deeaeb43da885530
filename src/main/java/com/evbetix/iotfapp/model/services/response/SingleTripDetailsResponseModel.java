/*
 * Describes one trip as Gson reads it from JSON: start and end times as text, distances and speeds
 * as doubles, five integer scores plus a raw overall value, and several id Strings. Each field is
 * tied to its key by @SerializedName. TripDetailsResponseModel carries an array of these. The
 * accessors only read or replace a single field, with no range or null checks.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class SingleTripDetailsResponseModel {
    /**
     * anticipative, focus, legal, overallNew and smooth are ints. Each reads 0 when its key is
     * absent, which looks the same as a real zero score.
     */
    @SerializedName("anticipative")
    private int anticipative;

    /**
     * Like the other doubles, averageSpeed is 0.0 when its key is missing. Units are whatever the
     * JSON supplies, because no conversion is done here.
     */
    @SerializedName("averageSpeed")
    private double averageSpeed;

    @SerializedName("distance")
    private double distance;

    /**
     * startTime and endTime keep the JSON text unchanged, so ordering or measuring trips by time
     * needs the caller to parse them.
     */
    @SerializedName("endTime")
    private String endTime;

    @SerializedName("focus")
    private int focus;

    @SerializedName("id")
    private String id;

    @SerializedName("legal")
    private int legal;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("overallNew")
    private int overallNew;

    /**
     * overallNewRaw sits under its own key beside the int overallNew. The two are stored
     * separately, and nothing here keeps them in step.
     */
    @SerializedName("overallNewRaw")
    private double overallNewRaw;

    @SerializedName("dortelorId")
    private String dortelorId;

    @SerializedName("smooth")
    private int smooth;

    @SerializedName("speedingDistance")
    private double speedingDistance;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("tripDuration")
    private double tripDuration;

    @SerializedName("userId")
    private String userId;

    /**
     * Uses the same key name as UserVehicles. Both are plain Strings, so pairing a trip with a
     * vehicle means comparing them with equals.
     */
    @SerializedName("vehicleRegistration")
    private String vehicleRegistration;

    /**
     * Argument order differs from field order: speedingDistance comes before tripDuration, and the
     * int scores run overallNew, legal, smooth, anticipative, focus. Swapping two arguments of the
     * same type compiles silently. nickname, overallNewRaw, dortelorId and userId are not
     * parameters and stay null or 0 unless Gson fills them.
     */
    public SingleTripDetailsResponseModel(String id, double distance, String startTime, String endTime, double speedingDistance, double tripDuration, double averageSpeed, int overallNew, int legal, int smooth, int anticipative, int focus, String vehicleRegistration) {
        this.id = id;
        this.distance = distance;
        this.startTime = startTime;
        this.endTime = endTime;
        this.speedingDistance = speedingDistance;
        this.tripDuration = tripDuration;
        this.averageSpeed = averageSpeed;
        this.overallNew = overallNew;
        this.legal = legal;
        this.smooth = smooth;
        this.anticipative = anticipative;
        this.focus = focus;
        this.vehicleRegistration = vehicleRegistration;
    }

    public int getAnticipative() {
        return anticipative;
    }

    public double getDistance() {
        return distance;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getFocus() {
        return focus;
    }

    public String getId() {
        return id;
    }

    public int getLegal() {
        return legal;
    }

    public int getOverallNew() {
        return overallNew;
    }

    public int getSmooth() {
        return smooth;
    }

    public double getSpeedingDistance() {
        return speedingDistance;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    /**
     * No range is enforced, so any int passed in is stored as the score.
     */
    public void setAnticipative(int anticipative) {
        this.anticipative = anticipative;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLegal(int legal) {
        this.legal = legal;
    }

    public void setOverallNew(int overallNew) {
        this.overallNew = overallNew;
    }

    public void setSmooth(int smooth) {
        this.smooth = smooth;
    }

    public void setSpeedingDistance(double speedingDistance) {
        this.speedingDistance = speedingDistance;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }
}
