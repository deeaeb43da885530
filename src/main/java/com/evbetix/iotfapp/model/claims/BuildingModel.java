/*
 * Describes a building item by its address parts and a claim number, mapped to JSON through Gson
 * names. The no-argument constructor and the setters fill fields one at a time. The five-argument
 * constructor sets the address fields and generates a fresh random UUID as the claim number, so
 * two objects built from equal data still get different claim numbers.
 */
package com.evbetix.iotfapp.model.claims;

import java.util.UUID;

import com.google.gson.annotations.SerializedName;

public class BuildingModel {
    @SerializedName("itemId")
    private String itemId;

    @SerializedName("address")
    private String address;

    @SerializedName("suburb")
    private String suburb;

    @SerializedName("province")
    private String province;

    @SerializedName("postalCode")
    private String postalCode;

    @SerializedName("claimNumber")
    private String claimNumber;

    public String getAddress() {
        return address;
    }

    /**
     * Reads the raw fields rather than the null-safe getters, so a missing part prints as "null".
     * For example, suburb "A", province "B" and postal code "1234" give "A, B, 1234".
     */
    public String getBuildingDetails() {
        return suburb + ", " + province + ", " + postalCode;
    }

    public String getClaimNumber() {
        return claimNumber;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Returns "" instead of null, unlike the address and postal code getters.
     */
    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getSuburb() {
        return suburb == null ? "" : suburb;
    }

    public BuildingModel() {
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setClaimNumber(String claimNumber) {
        this.claimNumber = claimNumber;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    public BuildingModel(String itemId, String address, String suburb, String province, String postalCode) {
        this.itemId = itemId;
        this.address = address;
        this.suburb = suburb;
        this.province = province;
        this.postalCode = postalCode;
        this.claimNumber = UUID.randomUUID().toString();
    }
}
