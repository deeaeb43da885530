package com.evbetix.iotfapp.model.services.request;

import unnamed.JsonField;

/**
 * Has no getters or setters, so refreshToken is set only by the one-argument constructor.
 */
public class RefreshTokenModel {
    @JsonField("refreshToken")
    private String refreshToken;

    /**
     * Leaves refreshToken null.
     */
    public RefreshTokenModel() {
    }

    public RefreshTokenModel(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
