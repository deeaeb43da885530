/*
 * Mutable leaderboard entry whose avatar, nickname, rank, score and user id are all strings.
 * Ordering by rank or score therefore needs parsing first, because string comparison puts "10"
 * before "9".
 */
package com.evbetix.iotfapp.model.leaderboard;

public class LeaderboardItem {
    private String avatar;
    private String nickname;
    private String rank;
    private String score;
    private String userId;

    public LeaderboardItem() {
    }

    public String getAvatar() {
        return this.avatar;
    }

    /**
     * The name accessors read and write the nickname field.
     */
    public String getName() {
        return this.nickname;
    }

    public String getRank() {
        return this.rank;
    }

    public String getScore() {
        return this.score;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String nickname) {
        this.nickname = nickname;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Avatar comes first here, but userId comes first in the five-argument form. All parameters
     * are Strings, so calling the wrong constructor shifts every value by one position without a
     * compile error. This form leaves userId null.
     */
    public LeaderboardItem(String avatar, String nickname, String rank, String score) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.rank = rank;
        this.score = score;
    }

    public LeaderboardItem(String userId, String avatar, String nickname, String rank, String score) {
        this.userId = userId;
        this.avatar = avatar;
        this.nickname = nickname;
        this.rank = rank;
        this.score = score;
    }
}
