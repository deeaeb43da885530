/*
 * Holds one trip row for display: day, date, start and end times, distance, duration and several
 * score values kept as strings, a speeding value kept as a double, plus a vehicle registration and
 * the user's vehicle list. Instances are built either with only the vehicle list, which leaves
 * every other field null or zero until its setter runs, or with the full constructor, which fills
 * every field except the single vehicles field. Several accessors use names unlike their fields,
 * so getDistance reads dist, getLegality reads legal and getMyScore reads score.
 */
package com.evbetix.iotfapp.model.smartcar;

import com.evbetix.iotfapp.model.services.response.UserVehicles;

import java.util.ArrayList;

public class ActivityItem {

    private String dayOfWeek;
    private String mydate;
    private String startTime;
    private String formattedStartTime;
    private String endTime;
    private String dist;
    private String dura;
    private String score;
    private String tripId;
    private String legal;
    private String smooth;
    private String anticipative;
    private String focus;
    /**
     * This is the only numeric metric, so it is 0.0 rather than null after the short constructor,
     * and callers cannot tell an unset value from a real zero.
     */
    private double speeding;

    private String vehicleRegistration;
    /**
     * Neither constructor assigns this field, so it stays null unless setVehicles is called.
     */
    private UserVehicles vehicles;
    /**
     * The list reference is stored as given, not copied, so later changes to the caller's list
     * show up through getUserVehicles.
     */
    private ArrayList<UserVehicles> userVehicles;

    /**
     * Only the vehicle list is set here: string fields stay null and speeding stays 0.0, so each
     * value must go through its setter before its getter returns anything else.
     */
    public ActivityItem(ArrayList<UserVehicles> userVehicles) {

        this.userVehicles = userVehicles;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public String getDistance() {
        return dist;
    }

    public String getDuration() {
        return dura;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFormattedStartTime() {
        return formattedStartTime;
    }

    public String getLegality() {
        return legal;
    }

    public String getMyAnticipative() {
        return anticipative;
    }

    public String getMyDate() {
        return mydate;
    }

    public String getMyFocus() {
        return focus;
    }

    public String getMyScore() {
        return score;
    }

    public String getSmoothness() {
        return smooth;
    }

    public double getSpeeding() {
        return speeding;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTripId() {
        return tripId;
    }

    public ArrayList<UserVehicles> getUserVehicles() {
        return userVehicles;
    }

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    public UserVehicles getVehicles() {
        return vehicles;
    }

    //Setters
    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDistance(String dist) {
        this.dist = dist;
    }

    public void setDuration(String dura) {
        this.dura = dura;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFormattedStartTime(String formattedStartTime) {
        this.formattedStartTime = formattedStartTime;
    }

    public void setLegality(String legal) {
        this.legal = legal;
    }

    public void setMyAnticipative(String anticipative) {
        this.anticipative = anticipative;
    }

    public void setMyDate(String mydate) {
        this.mydate = mydate;
    }

    public void setMyFocus(String focus) {
        this.focus = focus;
    }

    public void setMyScore(String score) {
        this.score = score;
    }

    public void setSmoothness(String smooth) {
        this.smooth = smooth;
    }

    public void setSpeeding(double speeding) {
        this.speeding = speeding;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    public void setUserVehicles(ArrayList<UserVehicles> userVehicles) {
        this.userVehicles = userVehicles;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    public void setVehicles(UserVehicles vehicles) {
        this.vehicles = vehicles;
    }

    /**
     * The parameter order differs from the assignment order, since mydate comes second here but is
     * assigned after endTime. Each argument still goes to its own field. Callers must pass values
     * in parameter order, because all of them except speeding are strings and a swapped pair still
     * compiles.
     */
    public ActivityItem(String dayOfWeek, String mydate, String startTime,String formattedStartTime, String endTime,
                        String dist, String dura, String score,  String tripId,
                        String legal, String smooth, String anticipative, String focus, double speeding, String vehicleRegistration,
                        ArrayList<UserVehicles> userVehicles) {
        this.dayOfWeek = dayOfWeek;

        this.startTime= startTime;
        this.formattedStartTime = formattedStartTime;
        this.endTime = endTime;
        this.mydate = mydate;
        this.dist= dist;
        this.dura = dura;
        this.score = score;
        this.tripId = tripId;
        this.legal = legal;
        this.smooth = smooth;
        this.anticipative = anticipative;
        this.focus = focus;
        this.speeding = speeding;
        this.vehicleRegistration = vehicleRegistration;
        this.userVehicles = userVehicles;
    }
}
