/*
 * Collects claim fields one at a time and then builds a ClaimsNotificationRQModel from them. Each
 * setter stores its value and returns this, so calls can be chained in any order. Any field that
 * is never set stays null and reaches the model as null. The final create call can be made more
 * than once, and each call builds a new model from the values held at that moment.
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class ClaimsNotificationRQModelBuilder {

    @SerializedName("alternateNumber")
    private String alternateNumber;

    @SerializedName("causeCode")
    private String causeCode;

    @SerializedName("contactNumber")
    private String contactNumber;

    @SerializedName("incidentAddress")
    private String incidentAddress;

    @SerializedName("incidentDate")
    private String incidentDate;

    @SerializedName("incidentDescription")
    private String incidentDescription;

    @SerializedName("insureType")
    private String insureType;

    @SerializedName("itemNumber")
    private String itemNumber;

    @SerializedName("userId")
    private String userId;

    /**
     * Returning this lets calls chain; calling the same setter again overwrites the earlier value.
     */
    public ClaimsNotificationRQModelBuilder setAlternateNumber(String alternateNumber) {
        this.alternateNumber = alternateNumber;
        return this;
    }

    public ClaimsNotificationRQModelBuilder setCauseCode(String causeCode) {
        this.causeCode = causeCode;
        return this;
    }

    public ClaimsNotificationRQModelBuilder setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
        return this;
    }

    public ClaimsNotificationRQModelBuilder setIncidentAddress(String incidentAddress) {
        this.incidentAddress = incidentAddress;
        return this;
    }

    public ClaimsNotificationRQModelBuilder setIncidentDate(String incidentDate) {
        this.incidentDate = incidentDate;
        return this;
    }

    public ClaimsNotificationRQModelBuilder setIncidentDescription(String incidentDescription) {
        this.incidentDescription = incidentDescription;
        return this;
    }

    public ClaimsNotificationRQModelBuilder setInsureType(String insureType) {
        this.insureType = insureType;
        return this;
    }

    public ClaimsNotificationRQModelBuilder setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public ClaimsNotificationRQModelBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * The fields are passed in the constructor's order, with contactNumber second. For example,
     * chaining setCauseCode(c) and setUserId(u) before this call gives a model with causeCode c,
     * userId u and the other seven fields null. Setter calls made after this call do not change a
     * model that was already returned.
     */
    public ClaimsNotificationRQModel createClaimsNotificationRQModel() {
        return new ClaimsNotificationRQModel(causeCode, contactNumber, alternateNumber, incidentAddress,
                incidentDate, incidentDescription, insureType, itemNumber, userId);
    }
}
