package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.dashboard.DashboardDetailsApi;
import com.evbetix.iotfapp.login_registration.login.RegistrationRepository;
import com.evbetix.iotfapp.login_registration.registration.RegistrationContract;
import com.evbetix.iotfapp.mymoments.MyMomentsLoader;
import com.evbetix.iotfapp.profile.ProfileManager;
import com.evbetix.iotfapp.security.SecurityRepository;
import com.evbetix.iotfapp.smartcar.TripDataListener;
import com.evbetix.iotfapp.splashscreen.VersionChecker;
import unnamed.Supplier;
import unnamed.ApiComponent;
import com.evbetix.iotfapp.claims.accident.AccidentRepository;
import com.evbetix.iotfapp.policy.PolicyService;

/**
 * Keeps one supplier per service, and reads one only when an injection method asks for it. The
 * order in which these fields are set therefore does not matter, as long as each is set before the
 * first injection that reads it.
 */
public final class GeofenceHandler implements ViewModelRouter {

    // Hands the complete-registration service to the given instance and returns that same instance.
    private com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationViewModel injectCompleteRegistrationViewModel(com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationViewModel instance) {
        // The supplier is read on every call, so completeRegistrationField must be assigned before
        // any view model passes through here. If it is still null, this line throws
        // NullPointerException.
        com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationInjector.injectService(instance,
                completeRegistrationField.get());
        // Returning the same instance lets a caller create and inject the view model in one
        // expression.
        return instance;
    }

    private Supplier<RegistrationContract> registrationField;

    private Supplier<ApiComponent> apiComponentField;

    private Supplier<ProfileManager> profileField;

    private Supplier<com.evbetix.iotfapp.pushnotifications.FeedbackService> pushField;

    private Supplier<com.evbetix.iotfapp.weather.WeatherEventsService> weatherField;

    private Supplier<PolicyService> policyField;

    private Supplier<com.evbetix.iotfapp.login_registration.otp.OtpRepository> otpField;

    private Supplier<com.evbetix.iotfapp.claims.windscreen_claims.WindscreenClaimsService> windscreenField;

    private Supplier<com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationService> completeRegistrationField;

    private Supplier<com.evbetix.iotfapp.feedback.FeedbackManager> feedbackField;

    private Supplier<DashboardDetailsApi> dashboardField;

    private Supplier<TripDataListener> smartcarField;

    private Supplier<MyMomentsLoader> myMomentsField;

    private Supplier<AccidentRepository> accidentDataField;

    private Supplier<RegistrationRepository> loginField;

    private Supplier<SecurityRepository> securityField;

    private Supplier<VersionChecker> splashField;

    private Supplier<com.evbetix.iotfapp.claims.claims_in_progress.ClaimsInProgressService> claimsInProgressField;

    private Supplier<com.evbetix.iotfapp.utils.SegmentCatalog> segmentCatalogField;

    private Supplier<com.evbetix.iotfapp.claims.accident_damage_claims.AccidentDamageClaimsService> accidentDamageClaimsField;


}
