/*
 * Wraps two Retrofit calls made through a Dagger-built service. One fetches dashboard details for
 * the logged-in user and hands the raw response, or the failure text, to a listener. The other
 * posts a call name and user id and sets the global MyApplication.sdkStarted flag from the reply.
 * Both run asynchronously via enqueue, and each also stores on the shared ServicesModule a lambda
 * that rebuilds the same request.
 */
package com.evbetix.iotfapp.dashboard;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.model.services.request.UpdateDortelorIdModel;
import com.evbetix.iotfapp.model.services.request.UserIdModel;
import com.evbetix.iotfapp.model.services.response.DashboardDetailsResponseModel;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import com.evbetix.iotfapp.model.services.response.UpdateDortelorIdResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardPresenter implements DashboardDetailsApi {


    private ServicesModule servicesModule = new ServicesModule();
    private ApiServicesI apiServices = createApiServices();

    /**
     * Runs during field initialization, after servicesModule's own initializer, and replaces that
     * instance. The replacement is the module given to the component, so later resultCallable
     * assignments reach the module the component was built with.
     */
    private ApiServicesI createApiServices() {
        servicesModule = new ServicesModule();
        DaggerServicesComponent.Builder builder = DaggerServicesComponent.builder();
        builder.servicesModule(servicesModule);
        return builder.build().apiServices();
    }

    @Override
    public void loadDashboardDetails(String userId, String loggedInUserId, final Builder detailsListener) {

        Call<DashboardDetailsResponseModel> dashboardDetails = apiServices.getDashboardDetailsResponse(
                new UserIdModel(loggedInUserId)
        );

        // Each invocation builds a new call and returns only its request; this replaces whatever
        // resultCallable the other method set last.
        servicesModule.resultCallable = () -> apiServices.getDashboardDetailsResponse(
                new UserIdModel(loggedInUserId)
        ).request();

        // forward the result to the listener
        dashboardDetails.enqueue(new Callback<DashboardDetailsResponseModel>() {
            @Override
            public void onResponse(Call<DashboardDetailsResponseModel> call, Response<DashboardDetailsResponseModel> response) {
                // Forwarded for any HTTP status, so the listener must check success itself.
                detailsListener.onResponse(response);
            }

            @Override
            public void onFailure(Call<DashboardDetailsResponseModel> call, Throwable t) {
                detailsListener.onFailure(String.valueOf(t));
            }

        });
    }

    @Override
    public void notifyDashboardError(String callMade, String userId) {

        Call<UpdateDortelorIdResponseModel> call = apiServices.updateDortelorId(
                new UpdateDortelorIdModel(callMade, userId)
        );

        servicesModule.resultCallable = () -> apiServices.updateDortelorId(
                new UpdateDortelorIdModel(callMade, userId)
        ).request();

        call.enqueue(new Callback<UpdateDortelorIdResponseModel>() {
            @Override
            public void onResponse(Call<UpdateDortelorIdResponseModel> call, Response<UpdateDortelorIdResponseModel> response) {

                // A null body, as Retrofit gives for non-2xx responses, leaves sdkStarted
                // unchanged; only onFailure forces it true regardless of the server.
                if (response.body() != null) {

                    // Kept if the result list is empty, which then leaves sdkStarted true.
                    String resultCode = "9999";

                    // the last result code decides; "0000" means success
                    for (ResultResponseModel m : response.body().getResult()) {
                        resultCode = m.getCode();
                    }

                    MyApplication.sdkStarted = resultCode.equals("0000") ? false : true;
                }


            }

            @Override
            public void onFailure(Call<UpdateDortelorIdResponseModel> call, Throwable t) {
                MyApplication.sdkStarted = true;
            }
        });
    }

}
