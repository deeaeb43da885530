/*
 * Pairs a type String with an ordered list of Path entries, each under its JSON key, so Gson can
 * read one event together with its path.
 */
package com.evbetix.iotfapp.model.services.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class
TripMapHarshEventsResponseModel {

    @SerializedName("type")
    private String type;

    /**
     * Gson fills this ArrayList in the order the JSON array lists its items.
     */
    @SerializedName("path")
    private ArrayList<Path> path;

    public TripMapHarshEventsResponseModel(String type, ArrayList<Path> path) {
        this.type = type;
        this.path = path;
    }

    public ArrayList<Path> getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public void setPath(ArrayList<Path> path) {
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }
}
