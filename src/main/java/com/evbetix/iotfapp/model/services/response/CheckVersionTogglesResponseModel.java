/*
 * Carries eight independent boolean switches, one per JSON key, each with a plain getter and
 * setter; nothing links one switch to another.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class CheckVersionTogglesResponseModel {
    /**
     * A key missing from the JSON leaves its switch false, so an absent entry reads the same as an
     * explicit false; this holds for all eight fields.
     */
    @SerializedName("activity")
    private boolean activity;

    @SerializedName("leaderboard")
    private boolean leaderboard;

    @SerializedName("momentsBehaviour")
    private boolean momentsBehaviour;

    @SerializedName("momentsGeography")
    private boolean momentsGeography;

    @SerializedName("momentsLifestyle")
    private boolean momentsLifestyle;

    /**
     * momentsMain is a switch of its own; turning it off through its setter leaves
     * momentsBehaviour, momentsGeography, momentsMobility and momentsLifestyle unchanged.
     */
    @SerializedName("momentsMain")
    private boolean momentsMain;

    @SerializedName("momentsMobility")
    private boolean momentsMobility;

    @SerializedName("smartCarMain")
    private boolean smartCarMain;

    /**
     * Parameter order differs from the field layout: smartCarMain, leaderboard, activity,
     * momentsMain, momentsBehaviour, momentsGeography, momentsMobility, momentsLifestyle. All
     * eight are booleans, so a positional swap compiles and silently sets the wrong switch.
     */
    public CheckVersionTogglesResponseModel(boolean smartCarMain, boolean leaderboard,
                                            boolean activity, boolean momentsMain,
                                            boolean momentsBehaviour, boolean momentsGeography,
                                            boolean momentsMobility, boolean momentsLifestyle) {
        this.smartCarMain = smartCarMain;
        this.leaderboard = leaderboard;
        this.activity = activity;
        this.momentsMain = momentsMain;
        this.momentsBehaviour = momentsBehaviour;
        this.momentsGeography = momentsGeography;
        this.momentsMobility = momentsMobility;
        this.momentsLifestyle = momentsLifestyle;
    }

    public boolean isActivity() {
        return activity;
    }

    public boolean isLeaderboard() {
        return leaderboard;
    }

    public boolean isMomentsBehaviour() {
        return momentsBehaviour;
    }

    public boolean isMomentsGeography() {
        return momentsGeography;
    }

    public boolean isMomentsLifestyle() {
        return momentsLifestyle;
    }

    public boolean isMomentsMain() {
        return momentsMain;
    }

    public boolean isMomentsMobility() {
        return momentsMobility;
    }

    /**
     * smartCarMain is declared last but comes first in the constructor.
     */
    public boolean isSmartCarMain() {
        return smartCarMain;
    }

    public void setActivity(boolean activity) {
        this.activity = activity;
    }

    public void setLeaderboard(boolean leaderboard) {
        this.leaderboard = leaderboard;
    }

    public void setMomentsBehaviour(boolean momentsBehaviour) {
        this.momentsBehaviour = momentsBehaviour;
    }

    public void setMomentsGeography(boolean momentsGeography) {
        this.momentsGeography = momentsGeography;
    }

    public void setMomentsLifestyle(boolean momentsLifestyle) {
        this.momentsLifestyle = momentsLifestyle;
    }

    public void setMomentsMain(boolean momentsMain) {
        this.momentsMain = momentsMain;
    }

    public void setMomentsMobility(boolean momentsMobility) {
        this.momentsMobility = momentsMobility;
    }

    public void setSmartCarMain(boolean smartCarMain) {
        this.smartCarMain = smartCarMain;
    }


}
