/*
 * Serializable holder for one vehicle record, filled by Gson from JSON whose keys are bound per
 * field through @SerializedName, or built by hand through the ten-argument constructor and the
 * setters. Several Java field names differ from their JSON keys. Renaming a Java field therefore
 * leaves Gson parsing unchanged, while editing an annotation value changes which key is read.
 * Accessors are plain except the make getter, which replaces an empty value with placeholder text.
 * A nested driver type holds the contact details found under the "regularDriverInformation" key.
 */
package com.evbetix.iotfapp.model.claims;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class VehicleModel implements Serializable {
    /**
     * Boxed, so a missing or null "carHire" key leaves null rather than false, and callers that
     * unbox it must handle null.
     */
    @SerializedName("carHire")
    private Boolean carHire;
    @SerializedName("colour")
    private String colour;
    @SerializedName("coverType")
    private String coverType;
    @SerializedName("engineNumber")
    private String engineNumber;
    @SerializedName("excess")
    private String excess;
    @SerializedName("inceptionDate")
    private String inceptionDate;
    /**
     * Primitive, so an absent "itemNo" key leaves the default 0, which cannot be told apart from
     * an explicit 0.
     */
    @SerializedName("itemNo")
    private int itemNo;
    /**
     * The JSON key "year" fills manufactureYear; in the same way "registrationNumber" fills
     * regNumber, "date" fills startDate and "make" fills vehicleMake.
     */
    @SerializedName("year")
    private String manufactureYear;
    @SerializedName("otherVaps")
    private String otherVaps;
    @SerializedName("premium")
    private String premium;
    @SerializedName("registrationNumber")
    private String regNumber;
    @SerializedName("regularDriverInformation")
    private RegularDriverInformation regularDriverInformation;
    @SerializedName("date")
    private String startDate;
    @SerializedName("sumInsured")
    private String sumInsured;
    @SerializedName("use")
    private String use;
    @SerializedName("make")
    private String vehicleMake;
    @SerializedName("vinNumber")
    private String vinNumber;

    public VehicleModel() {
    }

    public Boolean getCarHire() {
        return this.carHire;
    }

    public String getColour() {
        return this.colour;
    }

    public String getCoverType() {
        return this.coverType;
    }

    public String getEngineNumber() {
        return this.engineNumber;
    }

    public String getExcess() {
        return this.excess;
    }

    public String getInceptionDate() {
        return this.inceptionDate;
    }

    public int getItemNo() {
        return this.itemNo;
    }

    public String getManufactureYear() {
        return this.manufactureYear;
    }

    public String getOtherVaps() {
        return this.otherVaps;
    }

    public String getPremium() {
        return this.premium;
    }

    public String getRegNumber() {
        return this.regNumber;
    }

    public RegularDriverInformation getRegularDriverInformation() {
        return this.regularDriverInformation;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getSumInsured() {
        return this.sumInsured;
    }

    public String getUse() {
        return this.use;
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, so null and "" both return the
     * placeholder, while a value of only spaces is not empty and comes back unchanged. The getter
     * never returns null even though the field can be null.
     */
    public String getVehicleMake() {
        return TextUtils.isEmpty(this.vehicleMake) ? "No make specified" : this.vehicleMake;
    }

    public String getVinNumber() {
        return this.vinNumber;
    }

    public void setCarHire(Boolean carHire) {
        this.carHire = carHire;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setExcess(String excess) {
        this.excess = excess;
    }

    public void setInceptionDate(String inceptionDate) {
        this.inceptionDate = inceptionDate;
    }

    public void setItemNo(int itemNo) {
        this.itemNo = itemNo;
    }

    public void setManufactureYear(String manufactureYear) {
        this.manufactureYear = manufactureYear;
    }

    public void setOtherVaps(String otherVaps) {
        this.otherVaps = otherVaps;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public void setRegularDriverInformation(RegularDriverInformation regularDriverInformation) {
        this.regularDriverInformation = regularDriverInformation;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSumInsured(String sumInsured) {
        this.sumInsured = sumInsured;
    }

    public void setUse(String use) {
        this.use = use;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    /**
     * Sets ten of the seventeen fields. carHire, colour, engineNumber, inceptionDate, vinNumber
     * and regularDriverInformation stay null, and itemNo stays 0. All ten parameters are Strings
     * in an order unlike the field order, so two swapped arguments compile without error.
     */
    public VehicleModel(String vehicleMake, String manufactureYear, String regNumber, String coverType, String use, String sumInsured, String excess, String premium, String otherVaps, String startDate) {
        this.vehicleMake = vehicleMake;
        this.manufactureYear = manufactureYear;
        this.regNumber = regNumber;
        this.coverType = coverType;
        this.use = use;
        this.sumInsured = sumInsured;
        this.excess = excess;
        this.premium = premium;
        this.otherVaps = otherVaps;
        this.startDate = startDate;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing VehicleModel, and
     * Java serialization of it also writes that outer object.
     */
    public class RegularDriverInformation implements Serializable {
        @SerializedName("contactNumber")
        private String contactNumber;
        @SerializedName("name")
        private String name;
        @SerializedName("surname")
        private String surname;
    }
}
