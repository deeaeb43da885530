package com.evbetix.iotfapp.model.claims;

import unnamed.JsonKey;

public class ContentListRsModel {

    @JsonKey("coverAmount")
    private Double coverAmount;

    @JsonKey("itemNumber")
    private String itemNumber;

    /**
     * Key differs from "riskAddress" used by the other address-holding models. coverAmount is
     * returned as-is and may be null.
     */
    @JsonKey("riskAddressRsModel")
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
