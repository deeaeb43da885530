/*
 * Request body for a leaderboard query, with an int period and a user id.
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class LeaderBoardByPeriodModel {

    @SerializedName("period")
    private int period;

    @SerializedName("userId")
    private String userId;

    public LeaderBoardByPeriodModel(int period, String userId) {
        this.period = period;
        this.userId = userId;
    }

    public int getPeriod() {
        return period;
    }

    public String getUserId() {
        return userId;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
