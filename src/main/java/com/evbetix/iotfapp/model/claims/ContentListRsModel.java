/*
 * Maps a contents entry from JSON to its cover amount, item number and address. The address is
 * read from the key "riskAddressRsModel", not the "riskAddress" key that the building and
 * insured-item models use.
 */
package com.evbetix.iotfapp.model.claims;

import com.google.gson.annotations.SerializedName;

public class ContentListRsModel {

    @SerializedName("coverAmount")
    private Double coverAmount;

    @SerializedName("itemNumber")
    private String itemNumber;

    @SerializedName("riskAddressRsModel")
    private RiskAddressRsModel riskAddressRsModel;

    public Double getCoverAmount() {
        return coverAmount;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public RiskAddressRsModel getRiskAddressRsModel() {
        return riskAddressRsModel;
    }
}
