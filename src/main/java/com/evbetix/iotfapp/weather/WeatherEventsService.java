/*
 * Declares the asynchronous contract for loading weather events over a period. Both the fetch and
 * the refresh call report back through the same Callback, either with a response or with an error
 * string.
 */
package com.evbetix.iotfapp.weather;

import com.evbetix.iotfapp.model.services.request.PeriodModel;
import com.evbetix.iotfapp.model.services.response.WeatherEventsResponseModel;

import retrofit2.Response;

public interface WeatherEventsService {
    void fetchWeatherEventsAsync(PeriodModel periodModel, Callback callback);

    void refreshWeatherEventsAsync(PeriodModel periodModel, Callback callback);

    interface Callback {
        /**
         * The raw Retrofit Response is passed on, so the receiver must check its status code and
         * body itself.
         */
        void onSuccess(Response<WeatherEventsResponseModel> response);
        void onError(String errorResponse);
    }
}
