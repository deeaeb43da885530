/*
 * Request body that starts registration with an ID number and its type, both sent as JSON strings.
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class InitiateRegistrationModel {
    @SerializedName("idNumber")
    private String idNumber;

    @SerializedName("idType")
    private String idType;

    /**
     * Both parameters are Strings in the order number, then type, so swapping them still compiles.
     */
    public InitiateRegistrationModel(String idNumber, String idType) {
        this.idNumber = idNumber;
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }
}
