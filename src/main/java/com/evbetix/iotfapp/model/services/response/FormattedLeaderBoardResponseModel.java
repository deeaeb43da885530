/*
 * Pairs a list of LeaderboardItem rows with a separate LeaderboardItem for the user; nothing here
 * checks whether the user also appears in the list. Both getters return the stored references, so
 * changes made through the returned list show in this object.
 */
package com.evbetix.iotfapp.model.services.response;

import com.evbetix.iotfapp.model.leaderboard.LeaderboardItem;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class FormattedLeaderBoardResponseModel {
    @SerializedName("leaderboardItems")
    private ArrayList<LeaderboardItem> leaderboardItems;

    @SerializedName("user")
    private LeaderboardItem user;

    public FormattedLeaderBoardResponseModel(ArrayList<LeaderboardItem> leaderboardItems, LeaderboardItem user) {
        this.leaderboardItems = leaderboardItems;
        this.user = user;
    }

    public ArrayList<LeaderboardItem> getLeaderboardItems() {
        return leaderboardItems;
    }

    public LeaderboardItem getUser() {
        return user;
    }

    public void setLeaderboardItems(ArrayList<LeaderboardItem> leaderboardItems) {
        this.leaderboardItems = leaderboardItems;
    }

    public void setUser(LeaderboardItem user) {
        this.user = user;
    }
}
