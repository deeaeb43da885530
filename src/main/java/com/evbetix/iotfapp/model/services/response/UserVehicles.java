/*
 * Describes one vehicle by make, model and registration, three Strings each bound to its JSON key.
 * TripDetailsResponseModel holds an array of these.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class UserVehicles {
    @SerializedName("vehicleMake")
    private String vehicleMake;

    @SerializedName("vehicleModel")
    private String vehicleModel;


    /**
     * Uses the same key name that SingleTripDetailsResponseModel uses for a trip's vehicle.
     */
    @SerializedName("vehicleRegistration")
    private String vehicleRegistration;

    /**
     * All three parameters are Strings in make, model, registration order. A swap compiles and
     * only shows up in the data.
     */
    public UserVehicles(String vehicleMake, String vehicleModel, String vehicleRegistration) {
        this.vehicleMake = vehicleMake;
        this.vehicleModel = vehicleModel;
        this.vehicleRegistration = vehicleRegistration;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleRegistration() {
        return vehicleRegistration;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleRegistration(String vehicleRegistration) {
        this.vehicleRegistration = vehicleRegistration;
    }
}
