/*
 * Holds a trip's map data: a mapData String, the result array and a list of speed event polylines,
 * each tied to its JSON key.
 */
package com.evbetix.iotfapp.model.services.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TripMapDataResponseModel {
    @SerializedName("mapData")
    private String mapData;

    @SerializedName("result")
    private ResultResponseModel[] result;

    public void setResult(ResultResponseModel[] result) {
        this.result = result;
    }

    /**
     * setSpeedEvents and getSpeedEvents read and write the tripMapDetails field, whose JSON key is
     * "tripMapDetails", not "speedEvents".
     */
    public void setSpeedEvents(ArrayList<TripMapSpeedEventsPolylineResponseModel> speedEvents) {
        this.tripMapDetails = speedEvents;
    }

    public ArrayList<TripMapSpeedEventsPolylineResponseModel> getSpeedEvents() {
        return tripMapDetails;
    }

    @SerializedName("tripMapDetails")
    private ArrayList<TripMapSpeedEventsPolylineResponseModel> tripMapDetails;


    /**
     * The third argument ends up in tripMapDetails, the same field the speed event accessors use.
     */
    public TripMapDataResponseModel(String mapData, ResultResponseModel[] result, ArrayList<TripMapSpeedEventsPolylineResponseModel> speedEvents) {
        this.mapData = mapData;
        this.result = result;
        this.tripMapDetails = speedEvents;
    }

    public String getMapData() {
        return mapData;
    }

    public ResultResponseModel[] getResult() {
        return result;
    }

    public void setMapData(String mapData) {
        this.mapData = mapData;
    }



}
