package com.evbetix.iotfapp.claims.dashboard;

import com.evbetix.iotfapp.claims.accident.KeyTools;

public final class VehicleViewModelUpdater {
    /**
     * Assigns the field directly, so a null vehicleViewModel throws NullPointerException.
     */
    public static void setKeyTools(VehicleViewModel vehicleViewModel, KeyTools keyTools) {
        vehicleViewModel.keyTools = keyTools;
    }
}
