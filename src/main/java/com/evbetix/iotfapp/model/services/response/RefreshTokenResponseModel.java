/*
 * Holds a token refresh reply: the result array, a user id, an access token and a refresh token,
 * each mapped to its JSON key for Gson.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponseModel {


  public RefreshTokenResponseModel() {
  }
  /**
   * Sets only the access token and the result. userId and refreshToken stay null until a setter or
   * Gson fills them.
   */
  public RefreshTokenResponseModel(String oAuthToken, com.evbetix.iotfapp.model.services.response.ResultResponseModel[] result) {
    this.oAuthToken = oAuthToken;
    this.result = result;
  }

  @SerializedName("result")
  private ResultResponseModel[] result;

  @SerializedName("userId")
  private String userId;

  /**
   * The JSON key is "oauthToken" in lower case, while the field and its accessors use oAuthToken.
   * Gson binds by the key, so renaming the field doesn't change parsing.
   */
  @SerializedName("oauthToken")
  private String oAuthToken;

  @SerializedName("refreshToken")
  private String refreshToken;



  public String getRefreshToken() {
    return refreshToken;
  }

  public com.evbetix.iotfapp.model.services.response.ResultResponseModel[] getResult() {
    return result;
  }

  public String getUserId() {
    return userId;
  }

  public String getoAuthToken() {
    return oAuthToken;
  }

  public void setRefreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
  }

  public void setResult(com.evbetix.iotfapp.model.services.response.ResultResponseModel[] result) {
    this.result = result;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setoAuthToken(String oAuthToken) {
    this.oAuthToken = oAuthToken;
  }


}
