/*
 * A click listener created per vehicle. It holds the context, the chosen vehicle, that vehicle's
 * policy details, and a ClickType that says whether the click is meant to view details or start a
 * claim.
 */
package com.evbetix.iotfapp.model.claims;

import android.content.Context;
import android.view.View;

public class VehicleInsuredListener implements View.OnClickListener {
    public enum ClickType {
        VIEW_DETAIL,
        CLAIM
    }

    /**
     * Set once in the constructor and read only in onClick.
     */
    private ClickType type;
    private Context context;
    private PolicyDetailsRsModel detail;
    private VehicleModel selectedVehicle;

    public VehicleInsuredListener(Context context, ClickType type, VehicleModel selectedVehicle, PolicyDetailsRsModel details) {
        this.context = context;
        this.type = type;
        this.detail = details;
        this.selectedVehicle = selectedVehicle;
    }

    @Override
    public void onClick(View v) {
        if (ClickType.VIEW_DETAIL != type) {
            ClickType clickType = ClickType.CLAIM;
        }
    }

}
