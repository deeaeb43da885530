/*
 * Holds one all-risk insured item as Gson reads it from JSON, keyed by the annotated names. It is
 * Serializable so it can travel with the enclosing policy details, and any field missing from the
 * JSON stays null.
 */
package com.evbetix.iotfapp.model.claims;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AllRiskItemRsModel implements Serializable {

    @SerializedName("coverAmount")
    private Double coverAmount;

    @SerializedName("effDateFrom")
    private String effDateFrom;

    @SerializedName("item")
    private String item;

    @SerializedName("itemNumber")
    private String itemNumber;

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
