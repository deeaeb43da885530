/*
 * Holds either an error string on its own or a user record made of cell number, user id, an
 * optional nickname, the cifProfile and policy flags, and the result array. The three constructors
 * build these shapes. JSON parsing can mix them, since it sets whichever keys the reply carries.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class InitiateRegistrationResponseModel {
    /**
     * A non-null error does not clear the other fields; when parsed, error and user data can both
     * be present.
     */
    @SerializedName("error")
    private String error;

    @SerializedName("cellNumber")
    private String cellNumber;

    /**
     * cifProfile and policy read false when their keys are missing, which cannot be told apart
     * from an explicit false.
     */
    @SerializedName("cifProfile")
    private boolean cifProfile;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("policy")
    private boolean policy;

    @SerializedName("result")
    private ResultResponseModel[] result;

    @SerializedName("userId")
    private String userId;

    /**
     * Error form: every other field keeps its default, null for the strings and the array, and
     * false for both flags.
     */
    public InitiateRegistrationResponseModel(String error) {
        this.error = error;
    }

    /**
     * Same as the next constructor without the nickname, which stays null; error stays null in
     * both forms.
     */
    public InitiateRegistrationResponseModel(String cellNumber, boolean cifProfile,
                                             boolean policy, ResultResponseModel[] result,
                                             String userId) {
        this.cellNumber = cellNumber;
        this.cifProfile = cifProfile;
        this.policy = policy;
        this.result = result;
        this.userId = userId;
    }

    /**
     * Nickname sits between cifProfile and policy here, so the five- and six-argument forms differ
     * in that one position.
     */
    public InitiateRegistrationResponseModel(String cellNumber, boolean cifProfile,
                                             String nickname, boolean policy,
                                             ResultResponseModel[] result, String userId) {
        this.cellNumber = cellNumber;
        this.cifProfile = cifProfile;
        this.nickname = nickname;
        this.policy = policy;
        this.result = result;
        this.userId = userId;
    }

    public String getCellNumber() {
        return cellNumber;
    }

    public String getError() {
        return error;
    }

    public String getNickname() {
        return nickname;
    }

    public ResultResponseModel[] getResult() {
        return result;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCifProfile() {
        return cifProfile;
    }

    public boolean isPolicy() {
        return policy;
    }
    public void setCellNumber(String cellNumber) {
        this.cellNumber = cellNumber;
    }

    public void setCifProfile(boolean cifProfile) {
        this.cifProfile = cifProfile;
    }

    public void setError(String error) {
        this.error = error;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPolicy(boolean policy) {
        this.policy = policy;
    }

    public void setResult(ResultResponseModel[] result) {
        this.result = result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
