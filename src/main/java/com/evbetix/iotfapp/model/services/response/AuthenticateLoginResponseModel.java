/*
 * Holds the parsed reply to a login call: OAuth and refresh tokens, user id, last logon value, a
 * message, a result array and the dortelorIdRequired flag. Its two constructors build separate
 * shapes, either the message alone or everything except the message, while JSON parsing sets
 * whichever keys are present. Getters and setters are direct field access, and the OAuth token
 * accessors come in two spellings that share one field.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response for the login call. Gson fills the fields without running either constructor, so a
 * key missing from the JSON leaves its field null, or false for dortelorIdRequired.
 */
public class AuthenticateLoginResponseModel {
    /**
     * Kept as the raw JSON string; nothing here parses it into a date or time.
     */
    @SerializedName("lastLogon")
    private String lastLogon;

    @SerializedName("message")
    private String message;

    @SerializedName("oauthToken")
    private String oauthToken;

    @SerializedName("refreshToken")
    private String refreshToken;

    @SerializedName("result")
    private ResultResponseModel[] result;

    @SerializedName("userId")
    private String userId;

    @SerializedName("dortelorIdRequired")
    private boolean dortelorIdRequired;

    /**
     * Message-only response: tokens, userId, lastLogon and result stay null and
     * dortelorIdRequired stays false.
     */
    public AuthenticateLoginResponseModel(String message) {
        this.message = message;
    }

    /**
     * Sets every field except message, which stays null, the mirror of the message-only
     * constructor.
     */
    public AuthenticateLoginResponseModel(String oauthToken, String lastLogon, String refreshToken,
                                          ResultResponseModel[] result, String userId,
                                          boolean dortelorIdRequired) {
        this.oauthToken = oauthToken;
        this.lastLogon = lastLogon;
        this.refreshToken = refreshToken;
        this.result = result;
        this.userId = userId;
        this.dortelorIdRequired = dortelorIdRequired;
    }

    public String getLastLogon() {
        return lastLogon;
    }

    public String getMessage() {
        return message;
    }

    /**
     * getOAuthToken and getOauthToken below both return oauthToken, so either spelling sees the
     * same value.
     */
    public String getOAuthToken() {
        return oauthToken;
    }

    public String getOauthToken() {
        return oauthToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public ResultResponseModel[] getResult() {
        return result;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDortelorIdRequired() {
        return dortelorIdRequired;
    }

    public void setLastLogon(String lastLogon) {
        this.lastLogon = lastLogon;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * setOAuthToken and setOauthToken both write oauthToken, so a value set through one is what
     * both getters return, and the later call wins.
     */
    public void setOAuthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public void setOauthToken(String oauthToken) {
        this.oauthToken = oauthToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setResult(ResultResponseModel[] result) {
        this.result = result;
    }

    public void setDortelorIdRequired(boolean dortelorIdRequired) {
        this.dortelorIdRequired = dortelorIdRequired;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
