package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.accident.IncidentDetailViewModelV2;
import com.evbetix.iotfapp.claims.accident_damage_claims.ClaimTimelineViewModel;
import com.evbetix.iotfapp.claims.dashboard.VehicleViewModel;
import com.evbetix.iotfapp.claims.windscreen_claims.WindscreenAccidentClaimsViewModel;
import com.evbetix.iotfapp.dashboard.DashboardDetailsViewModel;
import com.evbetix.iotfapp.login_registration.otp.OtpViewModel;
import com.evbetix.iotfapp.policy.PolicyViewModel;
import unnamed.Supplier;

/**
 * Each open method hands the caller's view model to a helper named for its screen. For login, the
 * helper fills the given instance in place, so the caller keeps using the object it passed in.
 */
public final class GeofenceHandler implements ViewModelRouter {
    private Supplier<com.evbetix.iotfapp.pushnotifications.FeedbackViewModel> feedbackField;

    // Injects the login dependency into the given instance and hands the same instance back.
    private com.evbetix.iotfapp.login_registration.login.LoginViewModel injectLogin(com.evbetix.iotfapp.login_registration.login.LoginViewModel model) {
        // The provider is asked on every call, so each injected model gets whatever the provider
        // yields at that moment rather than a value held by this class.
        com.evbetix.iotfapp.login_registration.login.LoginViewModelInjector.inject(model,
                loginDependencyProvider.get());
        return model;
    }

    // Injects the registration dependency into the given instance and hands the same instance back.
    private com.evbetix.iotfapp.login_registration.registration.RegistrationViewModel createRegistration(com.evbetix.iotfapp.login_registration.registration.RegistrationViewModel model) {
        com.evbetix.iotfapp.login_registration.registration.RegistrationViewModelInjector.inject(model,
                registrationDependencyProvider.get());
        return model;
    }

    @Override
    public void openIncidentDetail(IncidentDetailViewModelV2 model) {
        bindIncidentDetail(model);
    }

    @Override
    public void openClaimTimeline(ClaimTimelineViewModel model) {
        bindClaimTimeline(model);
    }

    @Override
    public void openSecurity(com.evbetix.iotfapp.security.SecurityViewModel model) {
        injectSecurity(model);
    }

    @Override
    public void openPushNotifications(com.evbetix.iotfapp.pushnotifications.FeedbackViewModel model) {
        injectPushNotifications(model);
    }

    @Override
    public void openOtp(OtpViewModel model) {
        injectOtp(model);
    }

    @Override
    public void openVehicle(VehicleViewModel model) {
        bindVehicleViewModel(model);
    }

    @Override
    public void openDashboardDetails(DashboardDetailsViewModel model) {
        createDashboardState(model);
    }

    @Override
    public void openSplashScreen(com.evbetix.iotfapp.splashscreen.SplashViewModel model) {
        provideSplashState(model);
    }

    @Override
    public void openWindscreenClaims(WindscreenAccidentClaimsViewModel model) {
        injectWindscreenClaims(model);
    }

    @Override
    public void openPolicy(PolicyViewModel model) {
        injectPolicy(model);
    }

    @Override
    public void openLogin(com.evbetix.iotfapp.login_registration.login.LoginViewModel model) {
        // The returned instance is the same object as the argument, so dropping it loses nothing.
        injectLogin(model);
    }
}
