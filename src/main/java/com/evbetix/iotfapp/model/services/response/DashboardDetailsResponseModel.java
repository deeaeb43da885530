/*
 * Holds a dashboard reply: trip identity and timing, several driving measures, the current rank, a
 * rewards balance with a nested details object, and the result array. Every measure, including
 * distances, durations, rating, rank and balance, is kept as the raw JSON string. Any arithmetic
 * or formatting must parse it first, and a missing key leaves null rather than zero. The one
 * constructor takes all sixteen values in an order unlike the field layout, and the getters and
 * setters are direct field access.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class DashboardDetailsResponseModel {
    /**
     * anticipative, focused, legal and smooth are four separate string scores; nothing here
     * combines them or checks a range.
     */
    @SerializedName("anticipative")
    private String anticipative;

    @SerializedName("currentRank")
    private String currentRank;

    @SerializedName("distance")
    private String distance;

    @SerializedName("focused")
    private String focused;

    /**
     * The start and end dates are two independent strings; nothing checks that the end follows the
     * start, and tripDuration is not derived from them.
     */
    @SerializedName("lastTripEndDate")
    private String lastTripEndDate;

    /**
     * Kept as text, so ordering ratings needs parsing first: compared as strings, "10" sorts
     * before "9".
     */
    @SerializedName("lastTripRating")
    private String lastTripRating;

    @SerializedName("lastTripStartDate")
    private String lastTripStartDate;

    @SerializedName("lateDriveDuration")
    private String lateDriveDuration;

    @SerializedName("legal")
    private String legal;

    @SerializedName("result")
    private ResultResponseModel[] result;

    /**
     * The balance string and the nested details object come from separate keys and are not
     * reconciled here; either can be present without the other.
     */
    @SerializedName("rewardsBalance")
    private String rewardsBalance;

    @SerializedName("rewardsBalanceDetails")
    private RewardsBalanceDetails rewardsBalanceDetails;

    @SerializedName("smooth")
    private String smooth;

    @SerializedName("speedingDistance")
    private String speedingDistance;

    @SerializedName("tripDuration")
    private String tripDuration;

    @SerializedName("tripId")
    private String tripId;

    /**
     * Fourteen of the sixteen parameters are Strings, so swapping two positional arguments, for
     * example distance and speedingDistance, compiles and stores each value in the other's field.
     * The expected order is tripId, currentRank, distance, lastTripEndDate, lastTripRating,
     * lastTripStartDate, result, speedingDistance, tripDuration, smooth, anticipative,
     * lateDriveDuration, legal, focused, rewardsBalance, rewardsBalanceDetails.
     */
    public DashboardDetailsResponseModel(String tripId, String currentRank,
                                         String distance, String lastTripEndDate,
                                         String lastTripRating, String lastTripStartDate,
                                         ResultResponseModel[] result,
                                         String speedingDistance, String tripDuration,
                                         String smooth, String anticipative,
                                         String lateDriveDuration, String legal,
                                         String focused, String rewardsBalance,
                                         RewardsBalanceDetails rewardsBalanceDetails) {
        this.tripId = tripId;
        this.currentRank = currentRank;
        this.distance = distance;
        this.lastTripEndDate = lastTripEndDate;
        this.lastTripRating = lastTripRating;
        this.lastTripStartDate = lastTripStartDate;
        this.result = result;
        this.speedingDistance = speedingDistance;
        this.tripDuration = tripDuration;
        this.smooth = smooth;
        this.anticipative = anticipative;
        this.lateDriveDuration = lateDriveDuration;
        this.legal = legal;
        this.focused = focused;
        this.rewardsBalance = rewardsBalance;
        this.rewardsBalanceDetails = rewardsBalanceDetails;
    }

    public String getAnticipative() {
        return anticipative;
    }

    public String getCurrentRank() {
        return currentRank;
    }

    public String getDistance() {
        return distance;
    }

    public String getFocused() {
        return focused;
    }

    public String getLastTripEndDate() {
        return lastTripEndDate;
    }

    public String getLastTripRating() {
        return lastTripRating;
    }

    public String getLastTripStartDate() {
        return lastTripStartDate;
    }

    public String getLateDriveDuration() {
        return lateDriveDuration;
    }

    public String getLegal() {
        return legal;
    }

    public ResultResponseModel[] getResult() {
        return result;
    }

    public String getRewardsBalance() {
        return rewardsBalance;
    }

    public RewardsBalanceDetails getRewardsBalanceDetails() {
        return rewardsBalanceDetails;
    }

    public String getSmooth() {
        return smooth;
    }

    public String getSpeedingDistance() {
        return speedingDistance;
    }

    public String getTripDuration() {
        return tripDuration;
    }

    public String getTripId() {
        return tripId;
    }


    public void setAnticipative(String anticipative) {
        this.anticipative = anticipative;
    }

    public void setCurrentRank(String currentRank) {
        this.currentRank = currentRank;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setFocused(String focused) {
        this.focused = focused;
    }

    public void setLastTripEndDate(String lastTripEndDate) {
        this.lastTripEndDate = lastTripEndDate;
    }

    public void setLastTripRating(String lastTripRating) {
        this.lastTripRating = lastTripRating;
    }

    public void setLastTripStartDate(String lastTripStartDate) {
        this.lastTripStartDate = lastTripStartDate;
    }

    public void setLateDriveDuration(String lateDriveDuration) {
        this.lateDriveDuration = lateDriveDuration;
    }

    public void setLegal(String legal) {
        this.legal = legal;
    }

    public void setResult(ResultResponseModel[] result) {
        this.result = result;
    }

    public void setRewardsBalance(String rewardsBalance) {
        this.rewardsBalance = rewardsBalance;
    }

    public void setRewardsBalanceDetails(RewardsBalanceDetails rewardsBalanceDetails) {
        this.rewardsBalanceDetails = rewardsBalanceDetails;
    }

    public void setSmooth(String smooth) {
        this.smooth = smooth;
    }

    public void setSpeedingDistance(String speedingDistance) {
        this.speedingDistance = speedingDistance;
    }

    public void setTripDuration(String tripDuration) {
        this.tripDuration = tripDuration;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

}
