/*
 * Bundles a trip list, the result array and the user's vehicles into one reply, each array under
 * its JSON key for Gson.
 */
package com.evbetix.iotfapp.model.services.response;

import com.google.gson.annotations.SerializedName;

public class TripDetailsResponseModel {

    @SerializedName("tripDetails")
    private  SingleTripDetailsResponseModel[] tripDetails;

    @SerializedName("result")
    private ResultResponseModel[] result;

    @SerializedName("userVehicles")
    private UserVehicles[] userVehicles;


    /**
     * Stores the three arrays as passed, without copying. Any of them may be null.
     */
    public TripDetailsResponseModel(SingleTripDetailsResponseModel[] tripDetails, ResultResponseModel[] result, UserVehicles[] userVehicles) {
        this.tripDetails = tripDetails;
        this.result = result;
        this.userVehicles = userVehicles;
    }

    public ResultResponseModel[] getResult() {
        return result;
    }

    /**
     * The accessor names getTripDetailList and setTripsDetailList differ from the field and from
     * the "tripDetails" key. Gson binds by field and key, so renaming these methods doesn't change
     * parsing.
     */
    public SingleTripDetailsResponseModel[] getTripDetailList() {
        return tripDetails;
    }

    public UserVehicles[] getUserVehicles() {
        return userVehicles;
    }

    public void setResult(ResultResponseModel[] result) {
        this.result = result;
    }

    public void setTripsDetailList(SingleTripDetailsResponseModel[] tripDetailList) {
        this.tripDetails = tripDetailList;
    }

    public void setUserVehicles(UserVehicles[] userVehicles) {
        this.userVehicles = userVehicles;
    }
}
