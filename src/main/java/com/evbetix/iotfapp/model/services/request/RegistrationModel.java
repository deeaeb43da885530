package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request body completing registration with a nickname, a dortelorId and the userId.
 */
public class RegistrationModel {
    @SerializedName("nickname")
    private String nickname;

    @SerializedName("dortelorId")
    private String dortelorId;

    @SerializedName("userId")
    private String userId;

    /**
     * All three arguments are Strings in the order nickname, dortelorId, userId, so a swap still
     * compiles.
     */
    public RegistrationModel(String nickname, String dortelorId, String userId) {
        this.nickname = nickname;
        this.dortelorId = dortelorId;
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDortelorId() {
        return dortelorId;
    }

    public String getUserId() {
        return userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setDortelorId(String dortelorId) {
        this.dortelorId = dortelorId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
