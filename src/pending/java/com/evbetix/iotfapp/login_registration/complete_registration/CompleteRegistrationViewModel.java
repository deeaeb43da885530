package com.evbetix.iotfapp.login_registration.complete_registration;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.u3d8u31b0u1153u344cu18f1u19a0u3904u3cfeu31f2u35a9u13b3u11e2u3efdu42fbu39a8u349eu3fceu1fd3u682u3af7u3eddu13c0u3f80u1227u3ed2u1413u4365u1612u3151u3babu3ed0u432fu30efu4296u186c;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.services.response.CompleteRegistrationResponseModel;
import com.evbetix.iotfapp.utils.MutableLiveData;

import retrofit2.Response;

public class CompleteRegistrationViewModel
        extends u3d8u31b0u1153u344cu18f1u19a0u3904u3cfeu31f2u35a9u13b3u11e2u3efdu42fbu39a8u349eu3fceu1fd3u682u3af7u3eddu13c0u3f80u1227u3ed2u1413u4365u1612u3151u3babu3ed0u432fu30efu4296u186c
        implements ViewModelRouter.Builder {

    /**
     * Null until set through ApiFieldInjector; completeRegistration uses it without a check.
     */
    CompleteRegistrationApi api;

    // Hands this view model to the router so its dependencies get supplied.
    @Override
    public void route(ViewModelRouter factory) {
        factory.openCompleteRegistration(this);
    }

    /**
     * One shared result for every call, so observers see whichever response arrives last.
     */
    private MutableLiveData<CompleteRegistrationResponseModel> result = new MutableLiveData<>();

    public LiveData<CompleteRegistrationResponseModel> completeRegistration(String sesionKey, String clientKey,
                                                                            String password) {
        api.submit(sesionKey, clientKey, password, new CompleteRegistrationApi.Builder() {
            @Override
            public void onFailure(String errorMessage) {
                // Failure posts null and drops the message, the same value as an empty body.
                result.setValue(null);
            }
            @Override
            public void onResponse(Response<CompleteRegistrationResponseModel> body) {
                // Retrofit's body() is null for non-2xx responses, so observers get null then too.
                result.setValue(body.body());
            }
        });
        return result;
    }
}
