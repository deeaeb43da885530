/*
 * Holds a leaderboard page: a detail list of entries, a list of entries adjacent to the user, the
 * user's own entry, the total count, the user's percentile and the result array. All entries are
 * LeaderBoardUserResponseModel objects. The two counts are primitive ints, so a missing key gives
 * 0, which cannot be told apart from a real zero. Nothing here checks that the percentile lies in
 * any range or that the total matches the list lengths.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class LeaderBoardResponseModel {
    /**
     * adjacentUserList and leaderBoardDetailList are independent arrays; nothing here keeps an
     * entry from appearing in both and in userLeaderBoardDetail.
     */
    @SerializedName("adjacentUserList")
    private LeaderBoardUserResponseModel[] adjacentUserList;

    @SerializedName("leaderBoardDetailList")
    private LeaderBoardUserResponseModel[] leaderBoardDetailList;

    /**
     * Read straight from the JSON rather than computed from either array's length; a 10-entry
     * detail list can arrive with a total of 250.
     */
    @SerializedName("leaderBoardTotal")
    private int leaderBoardTotal;

    @SerializedName("result")
    private ResultResponseModel[] result;

    /**
     * Null when its key is absent, so code reading the user's own rank or nickname must check it
     * first.
     */
    @SerializedName("userLeaderBoardDetail")
    private LeaderBoardUserResponseModel userLeaderBoardDetail;

    @SerializedName("userPercentile")
    private int userPercentile;

    public LeaderBoardResponseModel(LeaderBoardUserResponseModel[] adjacentUserList,
                                    LeaderBoardUserResponseModel[] leaderBoardDetailList,
                                    int leaderBoardTotal, ResultResponseModel[] result,
                                    LeaderBoardUserResponseModel userLeaderBoardDetail,
                                    int userPercentile) {
        this.adjacentUserList = adjacentUserList;
        this.leaderBoardDetailList = leaderBoardDetailList;
        this.leaderBoardTotal = leaderBoardTotal;
        this.result = result;
        this.userLeaderBoardDetail = userLeaderBoardDetail;
        this.userPercentile = userPercentile;
    }

    public LeaderBoardUserResponseModel[] getAdjacentUserList() {
        return adjacentUserList;
    }

    public LeaderBoardUserResponseModel[] getLeaderBoardDetailList() {
        return leaderBoardDetailList;
    }

    public int getLeaderBoardTotal() {
        return leaderBoardTotal;
    }

    public ResultResponseModel[] getResult() {
        return result;
    }

    public LeaderBoardUserResponseModel getUserLeaderBoardDetail() {
        return userLeaderBoardDetail;
    }

    public int getUserPercentile() {
        return userPercentile;
    }

    public void setAdjacentUserList(LeaderBoardUserResponseModel[] adjacentUserList) {
        this.adjacentUserList = adjacentUserList;
    }

    public void setLeaderBoardDetailList(LeaderBoardUserResponseModel[] leaderBoardDetailList) {
        this.leaderBoardDetailList = leaderBoardDetailList;
    }

    public void setLeaderBoardTotal(int leaderBoardTotal) {
        this.leaderBoardTotal = leaderBoardTotal;
    }

    public void setResult(ResultResponseModel[] result) {
        this.result = result;
    }

    public void setUserLeaderBoardDetail(LeaderBoardUserResponseModel userLeaderBoardDetail) {
        this.userLeaderBoardDetail = userLeaderBoardDetail;
    }

    public void setUserPercentile(int userPercentile) {
        this.userPercentile = userPercentile;
    }

}
