/*
 * Request body for one page of trip details in a time window, given as start and end strings, for
 * a user and optionally a vehicle. page is an AtomicInteger that is stored by reference. If a
 * caller advances its counter, the next serialization of this object sends the new page number.
 * Gson writes an AtomicInteger as a plain JSON number.
 */
package com.evbetix.iotfapp.model.services.request;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.annotations.SerializedName;

public class RetrieveTripDetailsWithPagingByDateModel {
    @SerializedName("endTime")
    private String endTime;

    @SerializedName("limit")
    private int limit;

    @SerializedName("page")
    private AtomicInteger page;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("userId")
    private String userId;

    /**
     * This field is set only by the six-argument constructor or by its setter; otherwise it stays
     * null and default Gson omits it.
     */
    @SerializedName("vehicleRegistration") private String vehicleRegistration;

    /**
     * The parameter order is end time, then limit and page, then start time, so the two time
     * strings sit apart and could be swapped without a compile error. vehicleRegistration is left
     * null.
     */
    public RetrieveTripDetailsWithPagingByDateModel(String endTime, int limit, AtomicInteger page, String startTime, String userId) {
        this.endTime = endTime;
        this.limit = limit;
        this.page = page;
        this.startTime = startTime;
        this.userId = userId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getLimit() {
        return limit;
    }

    public AtomicInteger getPage() {
        return page;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(AtomicInteger page) {
        this.page = page;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    /**
     * Same as the five-argument form, plus the vehicle registration as the last parameter.
     */
    public RetrieveTripDetailsWithPagingByDateModel(String endTime, int limit, AtomicInteger page, String startTime, String userId, String vehicleRegistration) {
        this.endTime = endTime;
        this.limit = limit;
        this.page = page;
        this.startTime = startTime;
        this.userId = userId;
        this.vehicleRegistration = vehicleRegistration;
    }
}
