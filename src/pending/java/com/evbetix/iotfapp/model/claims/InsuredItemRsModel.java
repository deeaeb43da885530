package com.evbetix.iotfapp.model.claims;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * Used for both contentList and buildingList in PolicyDetailsRsModel.
 */
public class InsuredItemRsModel implements Serializable {

    @JsonKey("coverAmount")
    private Double coverAmount;

    @JsonKey("itemNumber")
    private String itemNumber;

    @JsonKey("riskAddress")
    private RiskAddressRsModel riskAddress;

    @JsonKey("effDateFrom")
    private String effDateFrom;

    public Double getCoverAmount() {
        // A missing cover amount reads as 0.0, never null, unlike the other claim models.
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
