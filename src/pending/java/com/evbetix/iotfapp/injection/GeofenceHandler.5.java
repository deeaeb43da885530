package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.claims_in_progress.ClaimsInProgressViewModel;
import com.evbetix.iotfapp.claims.claims_lite.ClaimNotificationViewModel;
import com.evbetix.iotfapp.feedback.FeedbackViewModel;
import com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationViewModel;
import com.evbetix.iotfapp.login_registration.registration.RegistrationViewModel;
import com.evbetix.iotfapp.mymoments.MyMomentsViewModel;
import com.evbetix.iotfapp.profile.ProfileViewModel;
import com.evbetix.iotfapp.smartcar.SmartCarTripViewModel;
import com.evbetix.iotfapp.weather.WeatherRepository;

import unnamed.Checks;

/**
 * Each open method passes its argument straight to the matching inject method. Every build() call
 * returns a new router.
 */
public final class GeofenceHandler implements ViewModelRouter {

    @Override
    public void openSmartCar(SmartCarTripViewModel viewModel) {
        injectSmartCarTripViewModel(viewModel);
    }

    @Override
    public void openClaimsInProgress(ClaimsInProgressViewModel model) {
        injectClaimsInProgressViewModel(model);
    }

    @Override
    public void openWeather(WeatherRepository weatherRepository) {
        injectWeatherRepository(weatherRepository);
    }

    @Override
    public void openFeedback(FeedbackViewModel viewModel) {
        injectFeedbackViewModel(viewModel);
    }

    @Override
    public void openRegistration(RegistrationViewModel viewModel) {
        injectRegistrationViewModel(viewModel);
    }

    @Override
    public void openMyMoments(MyMomentsViewModel viewModel) {
        injectMyMomentsViewModel(viewModel);
    }

    @Override
    public void openProfile(ProfileViewModel viewModel) {
        injectProfileViewModel(viewModel);
    }

    @Override
    public void openCompleteRegistration(CompleteRegistrationViewModel viewModel) {
        injectCompleteRegistrationViewModel(viewModel);
    }

    /**
     * Private, so instances come only from ComponentFactory.build(), after the module check has
     * passed. initialize runs here, before any open method can be called.
     */
    private GeofenceHandler(ComponentFactory componentFactory) {
        initialize(componentFactory);
    }

    @Override
    public void openClaimNotifications(ClaimNotificationViewModel model) {}

    public static final class ComponentFactory {
        private InjectionModule injectionModule;

        public ViewModelRouter build() {
            // Fails fast when injectionModule(...) was never called, so a router is never created
            // without its module.
            if (injectionModule == null) {
                throw new IllegalStateException(InjectionModule.class.getCanonicalName() + " must be set");
            }
            return new GeofenceHandler(this);
        }

        public ComponentFactory injectionModule(InjectionModule injectionModule) {
            // rejects a missing module
            Checks.injectionModule(injectionModule);
            this.injectionModule = injectionModule;
            // Returns this so the setter can be chained into build().
            return this;
        }

        /**
         * Only code inside GeofenceHandler can create a factory.
         */
        private ComponentFactory() {}
    }
}
