package com.evbetix.iotfapp.model.claims;

import java.io.Serializable;

import unnamed.JsonKey;

/**
 * Serializable because PolicyDetailsRsModel holds a list of these, and Java serialization fails on
 * any non-serializable element.
 */
public class AllRiskItemRsModel implements Serializable {

    @JsonKey("coverAmount")
    private Double coverAmount;

    @JsonKey("effDateFrom")
    private String effDateFrom;

    @JsonKey("item")
    private String item;

    @JsonKey("itemNumber")
    private String itemNumber;

    /**
     * May return null, since no default is applied here.
     */
    public Double getCoverAmount() {
        return coverAmount;
    }

    public String getItem() {
        return item;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public String geteffDateFrom() {
        return effDateFrom;
    }
}
