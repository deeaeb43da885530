/*
 * Plain mutable record of one trip's results: identifiers, a nickname, int scores for
 * anticipative, focus, smooth, legal and overallNew, start and end Date values, and int duration,
 * speeding distance, average speed and distance. It has only the implicit no-arg constructor, so
 * every int starts at 0 and every reference at null until its setter runs. A score of 0 therefore
 * cannot be told apart from one that was never set.
 */
package com.evbetix.iotfapp.model.trips;

import java.util.Date;

public class TripDetailsByDate {

    private String userId;
    private String id;
    private String dortelorId;
    private String nickname;
    private int anticipative;
    private int focus;
    private int smooth;
    private int legal;
    private int overallNew;
    /**
     * Date objects are stored and returned by reference with no copy, so a caller that mutates a
     * Date it passed in or got back also changes this trip's time.
     */
    private Date startTime;
    private Date endTime;
    /**
     * Stored separately from startTime and endTime; nothing here derives it from them or checks
     * that they agree.
     */
    private int tripDuration;
    private int speedingDistance;
    private int averageSpeed;
    private int distance;

    public int getAnticipative() {
        return anticipative;
    }

    public int getAverageSpeed() {
        return averageSpeed;
    }

    public int getDistance() {
        return distance;
    }

    public Date getEndTime() {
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

    public String getNickname() {
        return nickname;
    }

    public int getOverallNew() {
        return overallNew;
    }

    public String getDortelorId() {
        return dortelorId;
    }

    public int getSmooth() {
        return smooth;
    }

    public int getSpeedingDistance() {
        return speedingDistance;
    }

    public Date getStartTime() {
        return startTime;
    }

    public int getTripDuration() {
        return tripDuration;
    }

    public String getUserId() {
        return userId;
    }

    public void setAnticipative(int anticipative) {
        this.anticipative = anticipative;
    }

    public void setAverageSpeed(int averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEndTime(Date endTime) {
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOverallNew(int overallNew) {
        this.overallNew = overallNew;
    }

    public void setDortelorId(String dortelorId) {
        this.dortelorId = dortelorId;
    }

    public void setSmooth(int smooth) {
        this.smooth = smooth;
    }

    public void setSpeedingDistance(int speedingDistance) {
        this.speedingDistance = speedingDistance;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setTripDuration(int tripDuration) {
        this.tripDuration = tripDuration;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
