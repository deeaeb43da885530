/*
 * Declares asynchronous trip-data loading, where each request method returns nothing and reports
 * back through a nested callback: onSuccess gets the Retrofit Response and onError gets a message
 * string.
 */
package com.evbetix.iotfapp.smartcar;

import com.evbetix.iotfapp.model.services.response.TripDetailsResponseModel;
import com.evbetix.iotfapp.model.services.response.TripMapDataResponseModel;

import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Response;

public interface TripDataListener {
    void loadTripMap( String tripId,  String organizationId,  String ToastMessage,  Builder callback);

    /**
     * Used only by loadTripMap, so success delivers a TripMapDataResponseModel body.
     */
    interface Builder {
        void onSuccess( Response<TripMapDataResponseModel> result);
        void onError( String error);
    }

    /**
     * Details and events share ComponentFactory, so both deliver TripDetailsResponseModel, and
     * both take a paging number with a caller-owned AtomicInteger counter.
     */
    void loadTripDetails( String organizationId,  int reqPage,  AtomicInteger itemCount,  String tripId,  ComponentFactory callback);

    interface ComponentFactory {
        void onSuccess( Response<TripDetailsResponseModel> data);
        void onError( String error);
    }

    void onTripEvent( String tripId,  String organizationId,  String eventId,  int reqPage,  AtomicInteger itemCount,  String deviceId,  ComponentFactory callback);
}
