/*
 * Holds a risk address as four free-text lines plus a postal code, read from JSON by Gson.
 */
package com.evbetix.iotfapp.model.claims;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RiskAddressRsModel implements Serializable {

    @SerializedName("addressLine1")
    private String addressLine1;

    @SerializedName("addressLine2")
    private String addressLine2;

    @SerializedName("addressLine3")
    private String addressLine3;

    @SerializedName("addressLine4")
    private String addressLine4;

    @SerializedName("postalCode")
    private String postalCode;

    public String getAddressLine1() {
        return addressLine1;
    }

    /**
     * Lines two and three come back as "" when missing, so they can be joined directly. Lines one
     * and four and the postal code may be null.
     */
    public String getAddressLine3() {
        return addressLine3 == null ? "" : addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    /**
     * This is the getter for addressLine2, despite its doubled name.
     */
    public String getGetAddressLine2() {
        return addressLine2 == null ? "" : addressLine2;
    }

    public String getPostalCode() {
        return postalCode;
    }

}
