/*
 * Collects ten vehicle policy values as strings through chained setters, each returning this, and
 * turns them into a VehicleModel on demand. Any value not set is passed on as null. The builder
 * keeps its values after building, so it can produce several models, each reflecting the values at
 * the time of the call.
 */
package com.evbetix.iotfapp.model.claims;

public class PolicyDetailBuilder {
    private String coverType, excess, manufactureYear, otherVaps, premium, regNumber, startDate, sumInsured, use, vehicleMake;

    /**
     * Arguments go to the VehicleModel constructor by position in this order, which differs from
     * the field declaration order. Adding or reordering a field means matching that constructor's
     * parameters here.
     */
    public VehicleModel createPolicyDetail() {
        return new VehicleModel(vehicleMake, manufactureYear, regNumber, coverType, use, sumInsured, excess, premium, otherVaps, startDate);
    }

    public PolicyDetailBuilder setCoverType(String coverType) {
        this.coverType = coverType;
        return this;
    }

    public PolicyDetailBuilder setExcess(String excess) {
        this.excess = excess;
        return this;
    }

    public PolicyDetailBuilder setManufactureYear(String manufactureYear) {
        this.manufactureYear = manufactureYear;
        return this;
    }

    public PolicyDetailBuilder setOtherVaps(String otherVaps) {
        this.otherVaps = otherVaps;
        return this;
    }

    public PolicyDetailBuilder setPremium(String premium) {
        this.premium = premium;
        return this;
    }

    public PolicyDetailBuilder setRegNumber(String regNumber) {
        this.regNumber = regNumber;
        return this;
    }

    public PolicyDetailBuilder setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public PolicyDetailBuilder setSumInsured(String sumInsured) {
        this.sumInsured = sumInsured;
        return this;
    }

    public PolicyDetailBuilder setUse(String use) {
        this.use = use;
        return this;
    }

    public PolicyDetailBuilder setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
        return this;
    }
}
