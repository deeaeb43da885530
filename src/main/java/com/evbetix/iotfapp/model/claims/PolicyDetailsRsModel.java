/*
 * Represents one policy as the service returns it: identifiers, status, retrieval time, personal
 * details, and lists of claim histories, contents, vehicles, all-risk items and buildings, all
 * mapped by Gson names. Contents and buildings share the InsuredItemRsModel shape. Most list
 * getters replace a null list with a new empty one so callers can loop without null checks, but
 * the vehicle list getter returns the field as stored. Scalar fields and the vehicle list have
 * setters; the other lists are filled only by deserialisation.
 */
package com.evbetix.iotfapp.model.claims;

import com.evbetix.iotfapp.claims.models.ClaimHistoriesModel;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PolicyDetailsRsModel implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("idNumber")
    private String idNumber;

    @SerializedName("dateTimeRetrieved")
    private String dateTimeRetrieved;

    @SerializedName("status")
    private String status;

    @SerializedName("personalDetails")
    private PersonalDetailsRsModel personalDetails;

    /**
     * The JSON key is "claimHistories", while the getter is named getAllClaimHistoriesList.
     */
    @SerializedName("claimHistories")
    private ArrayList<ClaimHistoriesModel> claimHistoriesList;

    @SerializedName("contentList")
    private ArrayList<InsuredItemRsModel> contentList;

    @SerializedName("vehicleList")
    private ArrayList<VehicleModel> vehicleList;

    @SerializedName("allRiskItemDetailsList")
    private ArrayList<AllRiskItemRsModel> allRiskItemDetailsList;

    @SerializedName("buildingList")
    private ArrayList<InsuredItemRsModel> buildingList;

    @SerializedName("policyNumber")
    private String policyNumber;

    /**
     * The empty list returned for null is not stored, so adding to it leaves this model unchanged.
     * A non-null list is returned directly, so changes to it do affect the model.
     */
    public ArrayList<ClaimHistoriesModel> getAllClaimHistoriesList() {
        return claimHistoriesList == null ? new ArrayList<>() : claimHistoriesList;
    }

    public ArrayList<AllRiskItemRsModel> getAllRiskList() {
        return allRiskItemDetailsList == null ? new ArrayList<>() : allRiskItemDetailsList;
    }

    public ArrayList<InsuredItemRsModel> getBuildingList() {
        return buildingList == null ? new ArrayList<>() : buildingList;
    }

    public ArrayList<InsuredItemRsModel> getContentList() {
        return contentList == null ? new ArrayList<>() : contentList;
    }

    public String getDateTimeRetrieved() {
        return dateTimeRetrieved;
    }

    public String getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public PersonalDetailsRsModel getPersonalDetails() {
        return personalDetails;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Unlike the other list getters, this can return null when the JSON had no vehicleList.
     */
    public ArrayList<VehicleModel> getVehicleList() {
        return vehicleList;
    }

    public void setDateTimeRetrieved(String dateTimeRetrieved) {
        this.dateTimeRetrieved = dateTimeRetrieved;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setPersonalDetails(PersonalDetailsRsModel personalDetails) {
        this.personalDetails = personalDetails;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVehicleList(ArrayList<VehicleModel> vehicleList) {
        this.vehicleList = vehicleList;
    }
}
