/*
 * Gives a VehicleViewModel its ClaimsService by writing straight into its incidentDetailRepository
 * field.
 */
package com.evbetix.iotfapp.claims.dashboard;

import com.evbetix.iotfapp.claims.accident.ClaimsService;

public final class VehicleViewModelUpdater {
    public static void setIncidentDetailRepository(VehicleViewModel vehicleViewModel, ClaimsService claimsService) {
        vehicleViewModel.incidentDetailRepository = claimsService;
    }
}
