/*
 * Holds two upgrade flags and a message from the JSON. The flags are stored separately, so both
 * may be true together and nothing here ranks one over the other. Missing keys leave each flag
 * false and the message null.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class CheckVersionUpgradeManagementResponseModel {
    @SerializedName("forceUpgradeRequired")
    private boolean forceUpgradeRequired;

    /**
     * Independent of the flags: it can be null with a flag set, or set with both flags false.
     */
    @SerializedName("message")
    private String message;

    @SerializedName("softUpgradeRequired")
    private boolean softUpgradeRequired;

    public CheckVersionUpgradeManagementResponseModel(boolean forceUpgradeRequired,
                                                      String message, boolean softUpgradeRequired) {
        this.forceUpgradeRequired = forceUpgradeRequired;
        this.message = message;
        this.softUpgradeRequired = softUpgradeRequired;
    }

    public String getMessage() {
        return message;
    }

    public boolean isForceUpgradeRequired() {
        return forceUpgradeRequired;
    }

    public boolean isSoftUpgradeRequired() {
        return softUpgradeRequired;
    }

    public void setForceUpgradeRequired(boolean forceUpgradeRequired) {
        this.forceUpgradeRequired = forceUpgradeRequired;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSoftUpgradeRequired(boolean softUpgradeRequired) {
        this.softUpgradeRequired = softUpgradeRequired;
    }
}
