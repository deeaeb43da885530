package com.evbetix.iotfapp.model.claims;

import unnamed.JsonKey;

public class BuildingRsModel {

    /**
     * Primitive, so it stays 0 when the key is never set.
     */
    @JsonKey("itemNumber")
    private long itemNumber;

    @JsonKey("riskAddress")
    private RiskAddressRsModel riskAddress;

    public long getItemNumber() {
        return itemNumber;
    }

    public RiskAddressRsModel getRiskAddress() {
        return riskAddress;
    }
}
