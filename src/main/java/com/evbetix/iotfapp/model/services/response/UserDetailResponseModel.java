/*
 * Holds either a user's image and nickname with the result array, or an error message, each under
 * its JSON key for Gson.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class UserDetailResponseModel {
    @SerializedName("error")
    private String error;

    @SerializedName("image")
    private String image;

    @SerializedName("nickname")
    private String nickname;

    /**
     * Error form: image, nickname and result all stay null, so callers must check getError before
     * reading them.
     */
    public UserDetailResponseModel(String error) {
        this.error = error;

    }

    /**
     * Success form: error stays null. The result field is declared after this constructor but is
     * assigned like the others.
     */
    public UserDetailResponseModel(String image, String nickname, ResultResponseModel[] result) {
        this.image = image;
        this.nickname = nickname;
        this.result = result;
    }

    @SerializedName("result")
    private ResultResponseModel[] result;

    public String getError() {
        return error;
    }

    public String getImage() {
        return image;
    }

    public String getNickname() {
        return nickname;
    }

    public ResultResponseModel[] getResult() {
        return result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setResult(ResultResponseModel[] result) {
        this.result = result;
    }
}
