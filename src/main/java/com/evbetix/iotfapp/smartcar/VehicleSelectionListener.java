package com.evbetix.iotfapp.smartcar;

/**
 * Told when the user picks one of their vehicles in the trip list's vehicle selection.
 */
public interface VehicleSelectionListener {
    void onVehicleSelected(String vehicleRegistration);

    void onVehicleClicked();

    void onVehicleDetails();
}
