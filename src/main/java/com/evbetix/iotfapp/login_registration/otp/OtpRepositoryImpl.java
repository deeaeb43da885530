/*
 * Sends OTP and resend-OTP requests through a Retrofit API service taken from a freshly built
 * Dagger component. Each public method wraps its arguments in a request model, enqueues the call
 * asynchronously and hands the outcome to the given Builder callback. Any HTTP response, including
 * error status codes, reaches onSuccess unchanged. Only failures where no response arrives reach
 * onFailure, reduced to a string.
 */
package com.evbetix.iotfapp.login_registration.otp;

import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.injection.ServicesComponent;
import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.model.services.request.SendOtpModel;
import com.evbetix.iotfapp.model.services.request.UserIdModel;
import com.evbetix.iotfapp.model.services.response.SendOtpResponseModel;
import com.evbetix.iotfapp.services.ApiServicesI;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//Repository implementation of the otp
public class OtpRepositoryImpl implements OtpRepository {

//Builds the services component and returns its api services
    private ApiServicesI createApiServices()
    {
        DaggerServicesComponent.Builder builder = DaggerServicesComponent.builder();
        builder.servicesModule(new ServicesModule());

        ServicesComponent primeComponent = builder.build();
        return primeComponent.apiServices();
    }

    /**
     * Runs once per repository instance during construction, so each instance builds its own
     * component, and both request methods share this service.
     */
    private ApiServicesI apiServices = createApiServices();

//Executes the resend otp web service
    @Override
    public void resendOtp(String userId, Builder callback) {
        Call<SendOtpResponseModel> resendOtpResponseModelResponse = apiServices.getResendOtpResponse(new UserIdModel(userId));

        resendOtpResponseModelResponse.enqueue(new Callback<SendOtpResponseModel>() {

            @Override
            public void onResponse(Call<SendOtpResponseModel> call, Response<SendOtpResponseModel> apiResponse) {
                // The raw Response is forwarded, so the caller must check the status code and
                // handle a possibly null body.
                callback.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(Call<SendOtpResponseModel> call, Throwable throwable) {
                // Only the throwable's string form is kept; its type and stack trace are lost.
                callback.onFailure(String.valueOf(throwable));
            }
        });
    }

//Executes the send otp web service
    @Override
    public void requestOtp(String userId, String otpType, Builder callback) {
        // The resend call takes only the user id, while this call also sends otpType.
        Call<SendOtpResponseModel> reSendOtpResponse = apiServices.getSendOtpResponse(new SendOtpModel(userId, otpType));

        reSendOtpResponse.enqueue(new Callback<SendOtpResponseModel>() {

            @Override
            public void onResponse(Call<SendOtpResponseModel> call, Response<SendOtpResponseModel> apiResponse) {
                callback.onSuccess(apiResponse);
            }

            @Override
            public void onFailure(Call<SendOtpResponseModel> call, Throwable throwable) {
                callback.onFailure(String.valueOf(throwable));
            }
        });
    }
}
