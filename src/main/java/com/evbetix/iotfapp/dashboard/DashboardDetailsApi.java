/*
 * Contract for loading a policy's dashboard details, with the result delivered to a Builder
 * callback.
 */
package com.evbetix.iotfapp.dashboard;

import com.evbetix.iotfapp.model.services.response.DashboardDetailsResponseModel;

import retrofit2.Response;

public interface DashboardDetailsApi {

    void loadDashboardDetails(String accessToken, String policyNo, Builder builder);
    void notifyDashboardError(String summary, String errorDetails);

    /**
     * Gets either a failure message or the Retrofit response for one load.
     */
    interface Builder {
        void onFailure(String result);
        void onResponse(Response<DashboardDetailsResponseModel> response);
    }
}
