/*
 * Fetches weather events through WeatherEventsService and publishes the outcome into LiveData. The
 * load path writes resultLiveData and the refresh path writes weatherLiveData. Each public method
 * returns its LiveData at once, and the value arrives later from the service callback. Result code
 * "0000" yields a list built by formatWeatherDetails, "0007" yields the shared empty list, and any
 * other code or an error yields null. weatherEventsService must be assigned before either method
 * runs.
 */
package com.evbetix.iotfapp.weather;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.services.request.PeriodModel;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import com.evbetix.iotfapp.model.services.response.WeatherDetailsFormattedResponseModel;
import com.evbetix.iotfapp.model.services.response.WeatherDetailsResponseModel;
import com.evbetix.iotfapp.model.services.response.WeatherEventsResponseModel;
import androidx.lifecycle.SafeLiveData;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Response;

public class WeatherRepository extends ViewModel implements ViewModelRouter.Builder {
    /**
     * Written only by the refresh callback, so refresh observers never see load results.
     */
    private SafeLiveData<ArrayList<WeatherDetailsFormattedResponseModel>> weatherLiveData = new SafeLiveData<>();
    /**
     * Written only by the load callback; the same instance is returned on every load call, so all
     * callers observe every later result.
     */
    private SafeLiveData<ArrayList<WeatherDetailsFormattedResponseModel>> resultLiveData = new SafeLiveData<>();
    /**
     * One shared instance is published for code "0007", so observers get the same list object each
     * time.
     */
    private ArrayList<WeatherDetailsFormattedResponseModel> emptyList = new ArrayList<>();
    /**
     * Public and never assigned here; calling load or refresh while it is null throws a
     * NullPointerException.
     */
    public WeatherEventsService weatherEventsService;

    @Override
    public void configure(ViewModelRouter viewModelRouter) {
        viewModelRouter.openWeather(this);
    }

    /**
     * Maps each detail to a formatted model, turning its coordinate list into LatLng points; a
     * null body, detail list or coordinate list throws, and an empty detail list returns an empty
     * list. For example, two details whose first has three coordinates give two models, the first
     * holding three LatLng points.
     */
    private ArrayList<WeatherDetailsFormattedResponseModel> formatWeatherDetails(Response<WeatherEventsResponseModel> response) {

        ArrayList<WeatherDetailsFormattedResponseModel> weatherDetailsFormattedResponseModels = new ArrayList<>();
        ArrayList<WeatherDetailsResponseModel> weatherDetailsResponseModels = Objects.requireNonNull(response.body()).getWeatherDetails();

        if (Objects.requireNonNull(response.body()).getWeatherDetails().size() != 0) {
            for (int i = 0; i < Objects.requireNonNull(weatherDetailsResponseModels).size(); i++) {
                ArrayList<LatLng> geoMetryCoOrdinates = new ArrayList<>();
                for (int j = 0; j < Objects.requireNonNull(weatherDetailsResponseModels.get(i).getGeometryCoOrdinates()).size(); j++) {
                    geoMetryCoOrdinates.add(new LatLng(weatherDetailsResponseModels.get(i).getGeometryCoOrdinates().get(j).getLatitude(), weatherDetailsResponseModels.get(i).getGeometryCoOrdinates().get(j).getLongitude()));
                }
                weatherDetailsFormattedResponseModels.add(new WeatherDetailsFormattedResponseModel(weatherDetailsResponseModels.get(i).getDatetime(),
                        weatherDetailsResponseModels.get(i).getPeriod()
                        , weatherDetailsResponseModels.get(i).getSpeed(),
                        weatherDetailsResponseModels.get(i).getDirection(),
                        weatherDetailsResponseModels.get(i).getDistance(),
                        weatherDetailsResponseModels.get(i).getDbz(), geoMetryCoOrdinates));
            }

        }
        return weatherDetailsFormattedResponseModels;
    }

    public LiveData<ArrayList<WeatherDetailsFormattedResponseModel>> loadWeatherDetails(String loadMaps, String weatherEvents, PeriodModel weatherUrlMap) {
        // The request runs asynchronously, so the LiveData returned below has no new value until a
        // callback fires.
        weatherEventsService.fetchWeatherEventsAsync(weatherUrlMap, new WeatherEventsService.Callback() {
            @Override
            public void onSuccess(Response<WeatherEventsResponseModel> response) {
                // A missing body counts as failure; otherwise the last result code decides
                String responseCode = response.body() == null ? "1" : "";
                if (response.body() != null) {
                    // Only the last code survives: results with codes "0000" then "0007" give
                    // "0007". An empty result list leaves "", which falls to the default branch
                    // and publishes null.
                    for (ResultResponseModel resultResponseModel : response.body().getResult()) {
                        responseCode = resultResponseModel.getCode();
                    }
                }
                // The "1" set for a missing body matches no case, so it also publishes null.
                switch (responseCode) {
                    case "0000":
                        ArrayList<WeatherDetailsFormattedResponseModel> weatherDetailsFormattedResponseModels = formatWeatherDetails(response);
                        resultLiveData.setValue(weatherDetailsFormattedResponseModels);
                        break;
                    case "0007":
                        resultLiveData.setValue(emptyList);
                        break;
                    default:
                        // Null marks failure, which lets observers tell it apart from an empty
                        // "0007" result.
                        resultLiveData.setValue(null);

                }

            }


            @Override
            public void onError(String error) {
                // The error text is dropped; observers only see null.
                resultLiveData.setValue(null);
            }
        });
        return resultLiveData;
    }

    public LiveData<ArrayList<WeatherDetailsFormattedResponseModel>> refreshWeatherDetails(String mapType, String value, PeriodModel weatherUrlMap) {

        // Same code handling as the load path, but the service's refresh call is used and the
        // result goes to weatherLiveData.
        weatherEventsService.refreshWeatherEventsAsync(weatherUrlMap, new WeatherEventsService.Callback() {
            @Override
            public void onSuccess(Response<WeatherEventsResponseModel> response) {
                // A missing body counts as failure; otherwise the last result code decides
                String responseCode = response.body() == null ? "1" : "";
                if (response.body() != null) {
                    for (ResultResponseModel resultResponseModel : response.body().getResult()) {
                        responseCode = resultResponseModel.getCode();
                    }
                }
                switch (responseCode) {
                    case "0000":
                        ArrayList<WeatherDetailsFormattedResponseModel> weatherDetailsFormattedResponseModels = formatWeatherDetails(response);
                        weatherLiveData.setValue(weatherDetailsFormattedResponseModels);
                        break;
                    case "0007":
                        weatherLiveData.setValue(emptyList);
                        break;
                    default:
                        // Null here also marks failure, as opposed to the empty list for "0007".
                        weatherLiveData.setValue(null);
                }
            }


            @Override
            public void onError(String error) {
                // Any service error is reported to refresh observers as null.
                weatherLiveData.setValue(null);
            }
        });
        return weatherLiveData;
    }

}
