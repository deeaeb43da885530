/*
 * Maps a building entry from JSON to its item number and risk address. An absent itemNumber stays
 * 0 because the field is a primitive long.
 */
package com.evbetix.iotfapp.model.claims;

import com.google.gson.annotations.SerializedName;

public class BuildingRsModel {

    @SerializedName("itemNumber")
    private long itemNumber;

    @SerializedName("riskAddress")
    private RiskAddressRsModel riskAddress;

    public long getItemNumber() {
        return itemNumber;
    }

    public RiskAddressRsModel getRiskAddress() {
        return riskAddress;
    }
}
