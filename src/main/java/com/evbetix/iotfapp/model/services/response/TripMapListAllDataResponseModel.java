/*
 * Wraps a list of Google Maps LatLng points under the JSON key "tripMapCoordinates". The
 * constructor and setter keep the caller's list reference, so changes to that list show through
 * the getter.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TripMapListAllDataResponseModel {

    @SerializedName("tripMapCoordinates")
    private List<LatLng> tripMapCoordinates;

    public TripMapListAllDataResponseModel(List<LatLng> tripMapCoordinates) {
        this.tripMapCoordinates = tripMapCoordinates;
    }

    public List<LatLng> getTripMapCoordinates() {
        return tripMapCoordinates;
    }

    public void setTripMapCoordinates(List<LatLng> tripMapCoordinates) {
        this.tripMapCoordinates = tripMapCoordinates;
    }


}
