/*
 * Sends moderate or heavy weather-event requests for a period through an injected API service and
 * passes each asynchronous outcome to the caller's listener. Both methods first store, on the
 * shared services module, a lambda that rebuilds their request, so the most recent call decides
 * which request it rebuilds.
 */
package com.evbetix.iotfapp.weather;

import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.model.services.request.PeriodModel;
import com.evbetix.iotfapp.model.services.response.WeatherEventsResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherEventsFetcher implements WeatherEventsService {
    /**
     * Must stay declared before apiServices: field initializers run in order, and getApiServices
     * reads this field.
     */
    private ServicesModule servicesModule = new ServicesModule();
    private ApiServicesI apiServices = getApiServices();

    /**
     * The component is built from this instance's own module, so the module that later receives
     * resultCallable is the one backing apiServices.
     */
    private ApiServicesI getApiServices() {
        DaggerServicesComponent.Builder servicesComponent = DaggerServicesComponent.builder();
        servicesComponent.servicesModule(servicesModule);
        return servicesComponent.build()
                .apiServices();
    }
    @Override
    public void refreshWeatherEventsAsync(PeriodModel model, Callback listener) {
        // Creating the Call sends nothing; the request goes out only at enqueue below.
        Call<WeatherEventsResponseModel> moderateWeatherEventsResponse = apiServices.getModerateWeatherEventsResponse(model);

        // gives the services module a way to build this request again
        this.servicesModule.resultCallable = () -> apiServices.getModerateWeatherEventsResponse(model).request();
        moderateWeatherEventsResponse.enqueue(new retrofit2.Callback<WeatherEventsResponseModel>() {
            @Override
            public void onFailure(Call<WeatherEventsResponseModel> call, Throwable e) {
                listener.onError(String.valueOf(e));
            }
            @Override
            public void onResponse(Call<WeatherEventsResponseModel> call, Response<WeatherEventsResponseModel> response) {
                // Retrofit also delivers HTTP error statuses here, so the listener gets onSuccess
                // for non-2xx responses too.
                listener.onSuccess(response);
            }
        });
    }

    @Override
    public void fetchWeatherEventsAsync(PeriodModel model, Callback listener) {
        // Same flow as the moderate request, but it overwrites resultCallable with the
        // heavy-request builder.
        Call<WeatherEventsResponseModel> heavyWeatherEventsResponse = apiServices.getHeavyWeatherEventsResponse(model);

        // gives the services module a way to build this request again
        this.servicesModule.resultCallable = () -> apiServices.getHeavyWeatherEventsResponse(model).request();
        heavyWeatherEventsResponse.enqueue(new retrofit2.Callback<WeatherEventsResponseModel>() {
            @Override
            public void onFailure(Call<WeatherEventsResponseModel> call, Throwable e) {
                // Only transport or conversion failures reach this point, reported as the
                // throwable's string form.
                listener.onError(String.valueOf(e));
            }
            @Override
            public void onResponse(Call<WeatherEventsResponseModel> call, Response<WeatherEventsResponseModel> response) {
                listener.onSuccess(response);
            }
        });
    }
}
