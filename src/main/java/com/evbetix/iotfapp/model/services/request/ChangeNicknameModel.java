package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of a nickname change for a user.
 */
public class ChangeNicknameModel {
    @SerializedName("nickname")
    private String nickname;

    @SerializedName("userId")
    private String userId;

    public ChangeNicknameModel(String nickname, String userId) {
        this.nickname = nickname;
        this.userId = userId;
    }
}
