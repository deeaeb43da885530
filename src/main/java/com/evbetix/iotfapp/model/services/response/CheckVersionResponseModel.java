/*
 * Groups the two nested objects under the "toggles" and "upgradeManagement" keys: eight boolean
 * feature switches, and the upgrade flags with their message. Either reference is null when its
 * key is missing, so check it before reading flags through it.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class CheckVersionResponseModel {
    @SerializedName("toggles")
    private CheckVersionTogglesResponseModel toggles;

    @SerializedName("upgradeManagement")
    private CheckVersionUpgradeManagementResponseModel upgradeManagement;

    /**
     * Stores both references as passed; neither is checked for null.
     */
    public CheckVersionResponseModel(CheckVersionTogglesResponseModel toggles,
                                     CheckVersionUpgradeManagementResponseModel upgradeManagement) {
        this.toggles = toggles;
        this.upgradeManagement = upgradeManagement;
    }

    public CheckVersionTogglesResponseModel getToggles() {
        return toggles;
    }

    public CheckVersionUpgradeManagementResponseModel getUpgradeManagement() {
        return upgradeManagement;
    }

    public void setToggles(CheckVersionTogglesResponseModel toggles) {
        this.toggles = toggles;
    }

    public void setUpgradeManagement(CheckVersionUpgradeManagementResponseModel upgradeManagement) {
        this.upgradeManagement = upgradeManagement;
    }

}
