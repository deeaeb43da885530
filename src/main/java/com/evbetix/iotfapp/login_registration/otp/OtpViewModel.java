/*
 * Exposes OTP request and resend calls to the UI as LiveData. Each call hands the repository a
 * callback that stores the response body, or null on failure, in that operation's own
 * SafeLiveData. It then returns that same instance, so observers see the result when the callback
 * fires. The repository field must be assigned before either call, since neither method checks it.
 */
package com.evbetix.iotfapp.login_registration.otp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.services.response.SendOtpResponseModel;
import androidx.lifecycle.SafeLiveData;

import retrofit2.Response;

public class OtpViewModel extends ViewModel implements ViewModelRouter.Builder {

    public OtpRepository repository;
    private SafeLiveData<SendOtpResponseModel> requestResult = new SafeLiveData<>();
    private SafeLiveData<SendOtpResponseModel> resendResult = new SafeLiveData<>();

    public OtpViewModel() {
        SafeLiveData<SendOtpResponseModel> verifyResult = new SafeLiveData<>();
    }

    public LiveData<SendOtpResponseModel> requestOtp(String firstName, String lastName) {
        repository.requestOtp(firstName, lastName, new OtpRepository.Builder() {
            @Override
            public void onSuccess(Response<SendOtpResponseModel> response) {
                // Retrofit gives a null body for a non-2xx response, so observers see null both
                // here and on failure and cannot tell the two apart.
                requestResult.setValue(response.body());
            }

            @Override
            public void onFailure(String error) {
                requestResult.setValue(null);
            }
        });
        // Every call returns the same requestResult, so repeated requests update one stream, and a
        // late observer receives the last stored value.
        return requestResult;
    }

    @Override
    public void configure(ViewModelRouter router) {
        router.openOtp(this);
    }

    public LiveData<SendOtpResponseModel> resendOtp(final String cellphone) {
        repository.resendOtp(cellphone, new OtpRepository.Builder() {
            @Override
            public void onSuccess(Response<SendOtpResponseModel> response) {
                resendResult.setValue(response.body());
            }

            @Override
            public void onFailure(String error) {
                resendResult.setValue(null);
            }
        });
        return resendResult;
    }
}
