/*
 * Holds a weather reply: the result array and a list of WeatherDetailsResponseModel records under
 * "weatherDetails", both bound for Gson. The getter returns the stored list itself, so changes
 * made through it change this object.
 */
package com.evbetix.iotfapp.model.services.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class WeatherEventsResponseModel {

    @SerializedName("result")
    private ResultResponseModel[] result;

    @SerializedName("weatherDetails")
    private ArrayList<WeatherDetailsResponseModel> weatherDetails;

    /**
     * Either argument may be null, and nothing here checks or copies them.
     */
    public WeatherEventsResponseModel(ResultResponseModel[] result, ArrayList<WeatherDetailsResponseModel> weatherDetails) {
        this.result = result;
        this.weatherDetails = weatherDetails;
    }

    public ResultResponseModel[] getResult() {
        return result;
    }

    public ArrayList<WeatherDetailsResponseModel> getWeatherDetails() {
        return weatherDetails;
    }

    public void setResult(ResultResponseModel[] result) {
        this.result = result;
    }

    public void setWeatherDetails(ArrayList<WeatherDetailsResponseModel> weatherDetails) {
        this.weatherDetails = weatherDetails;
    }
}
