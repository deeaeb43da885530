package com.evbetix.iotfapp.model.services.request;

import unnamed.JsonField;

/**
 * Fluent builder for ClaimsNotificationRQModel. Each setter returns this, so calls can be chained
 * in any order and repeated calls overwrite earlier values.
 */
public class ClaimsNotificationRQModelBuilder {

    @JsonField("alternateNumber")
    private String alternateNumber;

    @JsonField("causeCode")
    private String causeCode;

    @JsonField("contactNumber")
    private String contactNumber;

    @JsonField("incidentAddress")
    private String incidentAddress;

    @JsonField("incidentDate")
    private String incidentDate;

    @JsonField("incidentDescription")
    private String incidentDescription;

    @JsonField("insureType")
    private String insureType;

    @JsonField("itemNumber")
    private String itemNumber;

    @JsonField("userId")
    private String userId;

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
     * Any field never set is passed as null. Each call builds a new model from the current values,
     * so the builder can be reused. Arguments follow the model constructor's order, with
     * contactNumber before alternateNumber.
     */
    public ClaimsNotificationRQModel createClaimsNotificationRQModel() {
        return new ClaimsNotificationRQModel(causeCode, contactNumber, alternateNumber, incidentAddress,
                incidentDate, incidentDescription, insureType, itemNumber, userId);
    }
}
