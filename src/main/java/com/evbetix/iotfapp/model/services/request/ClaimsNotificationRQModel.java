/*
 * Request body for a claims notification, made of nine strings that Gson writes under the keys
 * given in the annotations. The field userid is written under "userId", and its accessors are
 * getUserId and setUserId, so the JSON key and the accessors agree even though the field name does
 * not. The builder in this package is one way to create the object, and it passes its values in
 * constructor order.
 */
package com.evbetix.iotfapp.model.services.request;

import com.google.gson.annotations.SerializedName;

public class ClaimsNotificationRQModel {

  @SerializedName("causeCode")
  private String causeCode;

  @SerializedName("alternateNumber")
  private String alternateNumber;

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

  /**
   * The lower-case field name is internal only; the annotation fixes the JSON key as "userId".
   */
  @SerializedName("userId")
  private String userid;

  @SerializedName("contactNumber")
  private String contactNumber;

  /**
   * The parameter order differs from the field order: contactNumber comes second, before
   * alternateNumber. All nine parameters are Strings, so a swapped pair still compiles and sends
   * values under the wrong keys. Callers must follow this exact order: cause, contact, alternate,
   * address, date, description, insure type, item number, user id.
   */
  public ClaimsNotificationRQModel(String causeCode,
      String contactNumber, String alternateNumber,
      String incidentAddress, String incidentDate,
      String incidentDescription, String insureType,
      String itemNumber, String userid) {
    // The order of the assignments does not matter, because each one writes a different field.
    this.causeCode = causeCode;
    this.alternateNumber = alternateNumber;
    this.incidentAddress = incidentAddress;
    this.incidentDate = incidentDate;
    this.incidentDescription = incidentDescription;
    this.insureType = insureType;
    this.itemNumber = itemNumber;
    this.userid = userid;
    this.contactNumber = contactNumber;
  }

  public String getAlternateNumber() {
    return alternateNumber;
  }

  public String getCauseCode() {
    return causeCode;
  }

  public String getContactNumber() {
    return contactNumber;
  }

  public String getIncidentAddress() {
    return incidentAddress;
  }

  public String getIncidentDate() {
    return incidentDate;
  }

  public String getIncidentDescription() {
    return incidentDescription;
  }

  public String getInsureType() {
    return insureType;
  }

  public String getItemNumber() {
    return itemNumber;
  }

  public String getUserId() {
    return userid;
  }

  public void setAlternateNumber(String alternateNumber) {
    this.alternateNumber = alternateNumber;
  }

  public void setCauseCode(String causeCode) {
    this.causeCode = causeCode;
  }

  public void setContactNumber(String contactNumber) {
    this.contactNumber = contactNumber;
  }

  public void setIncidentAddress(String incidentAddress) {
    this.incidentAddress = incidentAddress;
  }

  public void setIncidentDate(String incidentDate) {
    this.incidentDate = incidentDate;
  }

  public void setIncidentDescription(String incidentDescription) {
    this.incidentDescription = incidentDescription;
  }

  public void setInsureType(String insureType) {
    this.insureType = insureType;
  }

  public void setItemNumber(String itemNumber) {
    this.itemNumber = itemNumber;
  }

  public void setUserId(String userid) {
    this.userid = userid;
  }
}
