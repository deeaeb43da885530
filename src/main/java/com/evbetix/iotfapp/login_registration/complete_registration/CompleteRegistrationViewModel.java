/*
 * Sends the complete-registration request through the api field and publishes the outcome in one
 * LiveData held by the view model. The api field must be assigned, for example by
 * ApiFieldInjector, before completeRegistration runs, or the call throws a NullPointerException.
 */
package com.evbetix.iotfapp.login_registration.complete_registration;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.services.response.CompleteRegistrationResponseModel;
import androidx.lifecycle.SafeLiveData;

import retrofit2.Response;

public class CompleteRegistrationViewModel
        extends ViewModel
        implements ViewModelRouter.Builder {

    CompleteRegistrationApi api;

    // Hands this view model to the router so its dependencies get supplied.
    @Override
    public void configure(ViewModelRouter factory) {
        factory.openCompleteRegistration(this);
    }

    /**
     * Shared by every call, so each completeRegistration returns the same object and observers see
     * whichever outcome arrives last.
     */
    private SafeLiveData<CompleteRegistrationResponseModel> result = new SafeLiveData<>();

    public LiveData<CompleteRegistrationResponseModel> completeRegistration(String sesionKey, String clientKey,
                                                                            String password) {
        api.submit(sesionKey, clientKey, password, new CompleteRegistrationApi.Builder() {
            @Override
            public void onFailure(String errorMessage) {
                // Failure publishes null, which observers cannot tell apart from a response whose
                // body is null.
                result.setValue(null);
            }
            @Override
            public void onResponse(Response<CompleteRegistrationResponseModel> body) {
                result.setValue(body.body());
            }
        });
        return result;
    }
}
