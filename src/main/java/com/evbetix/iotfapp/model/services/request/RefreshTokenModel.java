/*
 * Request body carrying one refresh token under the key "refreshToken".
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenModel {
    @SerializedName("refreshToken")
    private String refreshToken;

    /**
     * Leaves the token null, and default Gson then omits the key. No setter exists to fill it in
     * later.
     */
    public RefreshTokenModel() {
    }

    public RefreshTokenModel(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
