/*
 * Holds one insured item, contents or building, as parsed by Gson: its cover amount, item number,
 * risk address and start date string.
 */
package com.evbetix.iotfapp.model.claims;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class InsuredItemRsModel implements Serializable {

    @SerializedName("coverAmount")
    private Double coverAmount;

    @SerializedName("itemNumber")
    private String itemNumber;

    @SerializedName("riskAddress")
    private RiskAddressRsModel riskAddress;

    @SerializedName("effDateFrom")
    private String effDateFrom;

    public Double getCoverAmount() {
        // A missing cover amount is reported as 0.0 rather than null, so callers can format or sum
        // it without a null check. The other getters return fields as stored.
        return coverAmount == null ? 0 : coverAmount;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public RiskAddressRsModel getRiskAddress() {
        return riskAddress;
    }

    public String geteffDateFrom() {
        return effDateFrom;
    }
}
