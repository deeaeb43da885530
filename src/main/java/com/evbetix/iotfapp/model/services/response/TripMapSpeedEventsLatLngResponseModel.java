/*
 * Wraps a list of Google Maps LatLng points under the JSON key "speedEvents". The constructor and
 * setter store the list reference as given, with no copy.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TripMapSpeedEventsLatLngResponseModel {

    @SerializedName("speedEvents")
    private List<LatLng> speedEvents;

    public TripMapSpeedEventsLatLngResponseModel(List<LatLng> speedEvents) {
        this.speedEvents = speedEvents;
    }

    public List<LatLng> getSpeedEvents() {
        return speedEvents;
    }

    public void setSpeedEvents(List<LatLng> speedEvents) {
        this.speedEvents = speedEvents;
    }
}
