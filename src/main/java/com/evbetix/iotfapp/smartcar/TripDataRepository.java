/*
 * Fetches pages of trip details, with or without a date range, and trip map data through a
 * Retrofit service, then reports each asynchronous result to a listener the caller passes in. The
 * service comes from a Dagger component built during construction, which also creates the
 * ServicesModule kept in a field. Before each enqueue, every method stores in that module's
 * resultCallable a lambda that rebuilds the same request, so the module always holds a way to
 * recreate the latest request. Failures reach onError as the throwable's string form, and any HTTP
 * response, including error status codes, reaches onSuccess.
 */
package com.evbetix.iotfapp.smartcar;

import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.model.services.request.RetrieveTripDetailsWithPagingByDateModel;
import com.evbetix.iotfapp.model.services.request.RetrieveTripDetailsWithPagingModel;
import com.evbetix.iotfapp.model.services.request.TripMapDataModel;
import com.evbetix.iotfapp.model.services.response.TripDetailsResponseModel;
import com.evbetix.iotfapp.model.services.response.TripMapDataResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TripDataRepository implements TripDataListener {

    /**
     * Assigned inside provideApiServices while apiServices is initialised, not by a declaration
     * initialiser. It must stay the same instance given to the Dagger builder, because every
     * request method below writes its resultCallable.
     */
    private ServicesModule servicesModule;

    /**
     * Runs at construction, so servicesModule is already set before any public method can be
     * called.
     */
    private ApiServicesI apiServices = provideApiServices();

    private ApiServicesI provideApiServices() {
        servicesModule = new ServicesModule();

        DaggerServicesComponent.Builder ServicesComponent = DaggerServicesComponent.builder();
        // Handing over the instance just stored in the field ties the built component to the
        // module that later receives resultCallable.
        ServicesComponent.servicesModule(servicesModule);

        return ServicesComponent.build().apiServices();
    }

    @Override
    public void loadTripDetails(String deviceId, int page, AtomicInteger pageCounter, String tripId, ComponentFactory tripEvent) {

        // A null or empty deviceId selects the request model without a device id. Apart from that
        // model, the two branches behave the same.
        if (deviceId != null && !deviceId.equals("")){
            Call<TripDetailsResponseModel> tripDetailsWithPagingResponse = apiServices.getTripDetailsWithPagingResponse(new RetrieveTripDetailsWithPagingModel(page, pageCounter, tripId, deviceId));
            // The lambda is only stored, not run. Each invocation creates a fresh Call and returns
            // its Request. The next request through this repository overwrites it.
            this.servicesModule.resultCallable = () -> apiServices.getTripDetailsWithPagingResponse(new RetrieveTripDetailsWithPagingModel(page, pageCounter, tripId, deviceId)).request();

            tripDetailsWithPagingResponse.enqueue(new Callback<TripDetailsResponseModel>() {
                @Override
                public void onFailure(Call<TripDetailsResponseModel> request, Throwable error) {
                    // String.valueOf gives the throwable's toString, usually its class name
                    // followed by its message.
                    tripEvent.onError(String.valueOf(error));
                }

                @Override
                public void onResponse(Call<TripDetailsResponseModel> request, Response<TripDetailsResponseModel> response) {
                    // Retrofit calls this for every HTTP response, not only 2xx, so the listener
                    // has to check the response itself.
                    tripEvent.onSuccess(response);
                }
            });
        }else {
            Call<TripDetailsResponseModel> tripDetailsWithPagingResponse = apiServices.getTripDetailsWithPagingResponse(new RetrieveTripDetailsWithPagingModel(page, pageCounter, tripId));
            this.servicesModule.resultCallable = () -> apiServices.getTripDetailsWithPagingResponse(new RetrieveTripDetailsWithPagingModel(page, pageCounter, tripId)).request();

            tripDetailsWithPagingResponse.enqueue(new Callback<TripDetailsResponseModel>() {
                @Override
                public void onFailure(Call<TripDetailsResponseModel> request, Throwable error) {
                    tripEvent.onError(String.valueOf(error));
                }

                @Override
                public void onResponse(Call<TripDetailsResponseModel> request, Response<TripDetailsResponseModel> response) {
                    tripEvent.onSuccess(response);
                }
            });
        }
    }

    @Override
    public void onTripEvent(String deviceId, String startDate, String endDate, int page, AtomicInteger pageCounter, String tripId, ComponentFactory tripEvent) {
        // The date-only request and its callable serve the branch without a device id. When a
        // deviceId is present, that branch builds its own request and replaces resultCallable.
        Call<TripDetailsResponseModel> tripDetailsWithPagingByDateResponse = apiServices.getTripDetailsWithPagingByDateResponse(new RetrieveTripDetailsWithPagingByDateModel(startDate, page, pageCounter, endDate, tripId));
        this.servicesModule.resultCallable = () -> apiServices.getTripDetailsWithPagingByDateResponse(new RetrieveTripDetailsWithPagingByDateModel(startDate, page, pageCounter, endDate, tripId)).request();

        // Uses the same null-or-empty test as loadTripDetails, so both methods pick the
        // device-specific model under the same condition.
        if (deviceId != null && !deviceId.equals("")){
            Call<TripDetailsResponseModel> tripDetailsWithPagingByDateResponse1 = apiServices.getTripDetailsWithPagingByDateResponse(new RetrieveTripDetailsWithPagingByDateModel(startDate, page, pageCounter, endDate, tripId, deviceId));
            this.servicesModule.resultCallable = () -> apiServices.getTripDetailsWithPagingByDateResponse(new RetrieveTripDetailsWithPagingByDateModel(startDate, page, pageCounter, endDate, tripId, deviceId)).request();

            tripDetailsWithPagingByDateResponse1.enqueue(new Callback<TripDetailsResponseModel>() {
                @Override
                public void onFailure(Call<TripDetailsResponseModel> request, Throwable error) {
                    tripEvent.onError(String.valueOf(error));
                }

                @Override
                public void onResponse(Call<TripDetailsResponseModel> request, Response<TripDetailsResponseModel> response) {
                    tripEvent.onSuccess(response);
                }
            });
        }else {

            // Enqueues the date-only call created at the top of the method, whose lambda is still
            // the stored resultCallable.
            tripDetailsWithPagingByDateResponse.enqueue(new Callback<TripDetailsResponseModel>() {
                @Override
                public void onFailure(Call<TripDetailsResponseModel> request, Throwable error) {
                    tripEvent.onError(String.valueOf(error));
                }

                @Override
                public void onResponse(Call<TripDetailsResponseModel> request, Response<TripDetailsResponseModel> response) {
                    tripEvent.onSuccess(response);
                }
            });
        }
    }

    @Override
    public void loadTripMap(String deviceId, String startDate, String tripId, Builder mapEvent) {
        // Here deviceId goes into the model unchecked, so a null or empty value is sent as given
        // instead of selecting another model.
        Call<TripMapDataResponseModel> tripMapDataResponse = apiServices.getTripMapDataResponse(new TripMapDataModel(deviceId, startDate, tripId));
        this.servicesModule.resultCallable = () -> apiServices.getTripMapDataResponse(new TripMapDataModel(deviceId, startDate, tripId)).request();

        tripMapDataResponse.enqueue(new Callback<TripMapDataResponseModel>() {
            @Override
            public void onFailure(Call<TripMapDataResponseModel> request, Throwable error) {
                mapEvent.onError(String.valueOf(error));
            }

            @Override
            public void onResponse(Call<TripMapDataResponseModel> request, Response<TripMapDataResponseModel> response) {
                // As with trip details, error status codes also arrive here rather than in
                // onError.
                mapEvent.onSuccess(response);
            }
        });
    }
}
