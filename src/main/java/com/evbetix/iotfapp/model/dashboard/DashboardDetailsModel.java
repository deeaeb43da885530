/*
 * LiveData subclass whose value type is itself, carrying dashboard figures as strings: rank, trip
 * times and rating, four driving-style percentages, and pending and available totals with a pay
 * date. Three constructors fill different subsets of the fields. The full constructor sets
 * everything but the error message, one sets only the error message, and one sets only the three
 * payment fields, so any getter may return null depending on which constructor was used. Setters
 * only change fields; none of the methods here call setValue or postValue, so a setter does not
 * notify observers of this object.
 */
package com.evbetix.iotfapp.model.dashboard;

import androidx.lifecycle.LiveData;

/**
 * setValue and postValue are protected in LiveData and not exposed here, so getValue() returns
 * null unless a subclass sets a value.
 */
public class DashboardDetailsModel extends LiveData<DashboardDetailsModel> {
    private String anticipativePercentage;
    private String currentRank;
    private String date;
    private String dayOfWeek;
    private String distance;
    /**
     * Set only by the single-argument constructor or setErrorMessage; the seventeen-argument
     * constructor leaves it null.
     */
    private String errorMessage;
    private String focusedPercentage;
    private String lastTripEndDate;
    private String lastTripRating;
    private String lastTripStartDate;
    private String legalPercentage;
    private String payDate;
    private String smoothPercentage;
    private String startTime;
    private String totalAvailable;
    private String totalPending;
    private String tripDuration;
    private String tripId;

    /**
     * Takes seventeen Strings in an order unlike the field order, for example tripId fourth and
     * currentRank fifth, so swapped arguments compile unnoticed. Percentages, distance and totals
     * stay strings, so any arithmetic needs parsing by the caller.
     */
    public DashboardDetailsModel(String dayOfWeek, String startTime, String date, String tripId, String currentRank, String distance, String lastTripEndDate, String lastTripRating, String lastTripStartDate, String tripDuration, String smoothPercentage, String anticipativePercentage, String legalPercentage, String focusedPercentage, String totalPending, String totalAvailable, String payDate) {
        this.dayOfWeek = dayOfWeek;
        this.startTime = startTime;
        this.date = date;
        this.tripId = tripId;
        this.currentRank = currentRank;
        this.distance = distance;
        this.lastTripEndDate = lastTripEndDate;
        this.lastTripRating = lastTripRating;
        this.lastTripStartDate = lastTripStartDate;
        this.tripDuration = tripDuration;
        this.smoothPercentage = smoothPercentage;
        this.anticipativePercentage = anticipativePercentage;
        this.legalPercentage = legalPercentage;
        this.focusedPercentage = focusedPercentage;
        this.totalPending = totalPending;
        this.totalAvailable = totalAvailable;
        this.payDate = payDate;
    }

    public String getAnticipativePercentage() {
        return this.anticipativePercentage;
    }

    public String getCurrentRank() {
        return this.currentRank;
    }

    public String getDate() {
        return this.date;
    }

    public String getDayOfWeek() {
        return this.dayOfWeek;
    }

    public String getDistance() {
        return this.distance;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getFocusedPercentage() {
        return this.focusedPercentage;
    }

    public String getLastTripEndDate() {
        return this.lastTripEndDate;
    }

    public String getLastTripRating() {
        return this.lastTripRating;
    }

    public String getLastTripStartDate() {
        return this.lastTripStartDate;
    }

    public String getLegalPercentage() {
        return this.legalPercentage;
    }

    public String getPayDate() {
        return this.payDate;
    }

    public String getSmoothPercentage() {
        return this.smoothPercentage;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getTotalAvailable() {
        return this.totalAvailable;
    }

    public String getTotalPending() {
        return this.totalPending;
    }

    public String getTripDuration() {
        return this.tripDuration;
    }

    public String getTripId() {
        return this.tripId;
    }

    public void setAnticipativePercentage(String anticipativePercentage) {
        this.anticipativePercentage = anticipativePercentage;
    }

    public void setCurrentRank(String currentRank) {
        this.currentRank = currentRank;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFocusedPercentage(String focusedPercentage) {
        this.focusedPercentage = focusedPercentage;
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

    public void setLegalPercentage(String legalPercentage) {
        this.legalPercentage = legalPercentage;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public void setSmoothPercentage(String smoothPercentage) {
        this.smoothPercentage = smoothPercentage;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalAvailable(String totalAvailable) {
        this.totalAvailable = totalAvailable;
    }

    public void setTotalPending(String totalPending) {
        this.totalPending = totalPending;
    }

    public void setTripDuration(String tripDuration) {
        this.tripDuration = tripDuration;
    }

    public void setTripId(String tripId) {
        this.tripId = tripId;
    }

    /**
     * Error form: every field other than errorMessage is null, so code that reads trip or payment
     * getters from this object must handle null.
     */
    public DashboardDetailsModel(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Payment-only form: totalPending, totalAvailable and payDate are set, and the other fifteen
     * fields, errorMessage included, stay null.
     */
    public DashboardDetailsModel(String totalPending, String totalAvailable, String payDate) {
        this.totalPending = totalPending;
        this.totalAvailable = totalAvailable;
        this.payDate = payDate;
    }
}
