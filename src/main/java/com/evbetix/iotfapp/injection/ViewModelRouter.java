/*
 * Declares one navigation callback per screen, each handed the object that screen works with,
 * usually its view model. Every method returns void, so nothing flows back to the caller. The
 * nested Builder has one method, which accepts a router through configure.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.claims_in_progress.ClaimsInProgressViewModel;
import com.evbetix.iotfapp.claims.claims_lite.ClaimNotificationViewModel;
import com.evbetix.iotfapp.claims.dashboard.VehicleViewModel;
import com.evbetix.iotfapp.dashboard.DashboardDetailsViewModel;
import com.evbetix.iotfapp.feedback.FeedbackViewModel;
import com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationViewModel;
import com.evbetix.iotfapp.login_registration.login.DashboardViewModel;
import com.evbetix.iotfapp.login_registration.otp.OtpViewModel;
import com.evbetix.iotfapp.login_registration.registration.RegistrationViewModel;
import com.evbetix.iotfapp.mymoments.MyMomentsViewModel;
import com.evbetix.iotfapp.policy.PolicyViewModel;
import com.evbetix.iotfapp.profile.ProfileViewModel;
import com.evbetix.iotfapp.security.SecurityViewModel;
import com.evbetix.iotfapp.smartcar.SmartCarTripViewModel;
import com.evbetix.iotfapp.splashscreen.SplashViewModel;
import com.evbetix.iotfapp.weather.WeatherRepository;

public interface ViewModelRouter {
    void openCompleteRegistration(CompleteRegistrationViewModel viewModel);

    void openOtp(OtpViewModel viewModel);

    void openSplashScreen(SplashViewModel viewModel);

    /**
     * The parameter is the DashboardViewModel from the login_registration.login package, a
     * different type from the DashboardDetailsViewModel taken by openDashboard.
     */
    void openLogin(DashboardViewModel vm);

    void openSecurity(SecurityViewModel vm);

    void openRegistration(RegistrationViewModel vm);

    void openDashboard(DashboardDetailsViewModel viewModel);

    // Claims: the claims dashboard, the claims in progress and the claim notification.
    void openVehicle(VehicleViewModel viewModel);
    void openClaimsInProgress(ClaimsInProgressViewModel vm);
    void openClaimNotifications(ClaimNotificationViewModel vm);
    // Claims: starting a claim, the accident claim's timeline and the windscreen claim.
    void openIncidentDetail(com.evbetix.iotfapp.claims.accident.IncidentDetailViewModelV2 vm);
    void openClaimTimeline(com.evbetix.iotfapp.claims.accident_damage_claims.ClaimTimelineViewModel vm);
    void openWindscreenClaims(com.evbetix.iotfapp.claims.windscreen_claims.WindscreenAccidentClaimsViewModel vm);
    void openProfile(ProfileViewModel vm);
    void openFeedback(FeedbackViewModel vm);
    void openMyMoments(MyMomentsViewModel vm);
    void openSmartCar(SmartCarTripViewModel vm);
    /**
     * Unlike the other callbacks, this one takes a WeatherRepository instead of a view model.
     */
    void openWeather(WeatherRepository vm);
    /**
     * The type is fully qualified because the simple name FeedbackViewModel is already imported
     * from the feedback package for openFeedback. This one comes from the pushnotifications
     * package.
     */
    void openPushNotifications(com.evbetix.iotfapp.pushnotifications.FeedbackViewModel vm);
    void openPolicy(PolicyViewModel vm);

    /**
     * configure returns nothing, so any effect of handing over the router lies in what an
     * implementation does with it.
     */
    interface Builder{
        void configure(ViewModelRouter router);
    }
}
