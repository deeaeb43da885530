/*
 * Holds one leaderboard row: three identifiers, a nickname, a score, a period, a rank and an
 * update value, each filled from its own JSON key.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

/**
 * One leaderboard entry. id, userId and dortelorId are separate JSON keys holding separate
 * values.
 */
public class LeaderBoardUserResponseModel {
    @SerializedName("id")
    private String id;

    @SerializedName("nickname")
    private String nickname;

    /**
     * Primitive double, so a missing key gives 0.0; nothing here rounds or formats it.
     */
    @SerializedName("overallNew")
    private double overallNew;

    /**
     * period and rank are ints, and a missing key leaves 0, which reads the same as a 0 sent by
     * the server.
     */
    @SerializedName("period")
    private int period;

    @SerializedName("rank")
    private int rank;

    @SerializedName("dortelorId")
    private String dortelorId;

    /**
     * Kept as the raw JSON string; nothing here parses it into a time.
     */
    @SerializedName("updated")
    private String updated;

    @SerializedName("userId")
    private String userId;

    /**
     * Five of the eight parameters are Strings: id, nickname, dortelorId, updated and userId, in
     * that order. Swapping two of them positionally compiles and stores each value in the other's
     * field.
     */
    public LeaderBoardUserResponseModel(String id, String nickname, double overallNew, int period,
                                        int rank, String dortelorId, String updated,
                                        String userId) {
        this.id = id;
        this.nickname = nickname;
        this.overallNew = overallNew;
        this.period = period;
        this.rank = rank;
        this.dortelorId = dortelorId;
        this.updated = updated;
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public double getOverallNew() {
        return overallNew;
    }

    public int getPeriod() {
        return period;
    }

    public int getRank() {
        return rank;
    }

    public String getDortelorId() {
        return dortelorId;
    }

    public String getUpdated() {
        return updated;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOverallNew(double overallNew) {
        this.overallNew = overallNew;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setDortelorId(String dortelorId) {
        this.dortelorId = dortelorId;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
