/*
 * Starts registration through an injected repository and exposes the outcome as observable data.
 * The callback writes the response body, or null on failure, into one shared holder that every
 * call returns.
 */
package com.evbetix.iotfapp.login_registration.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.services.response.InitiateRegistrationResponseModel;
import androidx.lifecycle.SafeLiveData;

import retrofit2.Response;

public class DashboardViewModel extends ViewModel implements ViewModelRouter.Builder {

    /**
     * Assigned by PayloadIteratorBase.injectRepository; must be set before openDashboard runs.
     */
    public RegistrationRepository repository;

    private SafeLiveData<InitiateRegistrationResponseModel> Headers3 = new SafeLiveData<>();

    @Override
    public void configure(ViewModelRouter router) {
       router.openLogin(this);
    }

    public LiveData<InitiateRegistrationResponseModel> openDashboard(String username, String password){
          repository.register(username,password, new RegistrationRepository.Builder() {
              @Override
              public void onFailure(String message) {
                  Headers3.setValue(null);
              }

              @Override
              public void onResponse(Response<InitiateRegistrationResponseModel> response) {
                  Headers3.setValue(response.body());
              }
          });
          // Returned at once, possibly before the callback writes, so callers observe it rather
          // than read it.
          return Headers3;
    }
}
