/*
 * Request body for one page of a user's trip details, optionally filtered to one vehicle. page is
 * an AtomicInteger held by reference, so the caller can advance it between requests and the object
 * then sends the new number. Gson writes it as a plain JSON number.
 */
package com.evbetix.iotfapp.model.services.request;

import java.util.concurrent.atomic.AtomicInteger;

import com.google.gson.annotations.SerializedName;

public class RetrieveTripDetailsWithPagingModel {

    @SerializedName("limit")
    private int limit;

    @SerializedName("page")
    private AtomicInteger page;

    @SerializedName("userId")
    private String userId;

    @SerializedName("vehicleRegistration")
    private String vehicleRegistration;

    /**
     * Leaves vehicleRegistration null, and default Gson then omits it from the JSON.
     */
    public RetrieveTripDetailsWithPagingModel(int limit, AtomicInteger page, String userId) {
        this.limit = limit;
        this.page = page;
        this.userId = userId;
    }

    public int getLimit() {
        return limit;
    }

    public AtomicInteger getPage() {
        return page;
    }

    public String getUserId() {
        return userId;
    }

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(AtomicInteger page) {
        this.page = page;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }

    /**
     * Sets all four fields; the vehicle registration is the only extra parameter compared with the
     * three-argument form.
     */
    public RetrieveTripDetailsWithPagingModel(int limit, AtomicInteger page, String userId, String vehicleRegistration) {
        this.limit = limit;
        this.page = page;
        this.userId = userId;
        this.vehicleRegistration = vehicleRegistration;
    }
}
