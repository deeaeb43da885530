/*
 * Request body asking for one trip's map data, identified by the trip id, the user id and a start
 * time string. Gson writes all three fields under keys that match their names.
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class TripMapDataModel {

    @SerializedName("id")
    private String id;

    @SerializedName("userId")
    private String userId;

    @SerializedName("startTime")
    private String startTime;

    /**
     * The parameter order is id, userId, startTime, and all three are Strings, so a swap goes
     * unnoticed by the compiler.
     */
    public TripMapDataModel(String id, String userId, String startTime) {
        this.id = id;
        this.userId = userId;
        this.startTime = startTime;
    }

    public String getId() {
        return id;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
