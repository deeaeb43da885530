/*
 * Supplies the app's collaborators from one place: each public method builds a fresh instance of a
 * concrete class and returns it under an interface or base type, so callers depend only on that
 * declared type. The module has no fields and caches nothing. Two calls to the same method
 * therefore give two separate objects, and this class never passes state from one caller to
 * another. No method depends on another, so they can be called in any order and any number of
 * times.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.claims.accident.IncidentDetailRepository;
import com.evbetix.iotfapp.claims.claims_in_progress.ClaimsHistoryRepository;
import com.evbetix.iotfapp.claims.claims_in_progress.IClaimsHistoryRepository;
import com.evbetix.iotfapp.dashboard.DashboardDetailsApi;
import com.evbetix.iotfapp.dashboard.DashboardPresenter;
import com.evbetix.iotfapp.feedback.FeedbackContract;
import com.evbetix.iotfapp.feedback.FeedbackSender;
import com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationApi;
import com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationRepository;
import com.evbetix.iotfapp.login_registration.login.InitiateRegistrationRepository;
import com.evbetix.iotfapp.login_registration.login.RegistrationRepository;
import com.evbetix.iotfapp.login_registration.otp.OtpRepository;
import com.evbetix.iotfapp.login_registration.otp.OtpRepositoryImpl;
import com.evbetix.iotfapp.mymoments.MyMomentsLoader;
import com.evbetix.iotfapp.mymoments.MyMomentsLoaderImpl;
import com.evbetix.iotfapp.policy.PolicyService;
import com.evbetix.iotfapp.policy.PolicyRepository;
import com.evbetix.iotfapp.pushnotifications.FeedbackService;
import com.evbetix.iotfapp.pushnotifications.FirebaseFeedbackSubmitter;
import com.evbetix.iotfapp.login_registration.registration.RegistrationContract;
import com.evbetix.iotfapp.login_registration.registration.RegistrationPresenter;
import com.evbetix.iotfapp.security.DeviceSecurityManager;
import com.evbetix.iotfapp.security.SecurityService;
import com.evbetix.iotfapp.smartcar.TripDataListener;
import com.evbetix.iotfapp.smartcar.TripDataRepository;
import com.evbetix.iotfapp.splashscreen.SplashPresenter;
import com.evbetix.iotfapp.splashscreen.VersionChecker;
import com.evbetix.iotfapp.utils.SegmentCatalog;
import com.evbetix.iotfapp.weather.WeatherEventsFetcher;
import com.evbetix.iotfapp.weather.WeatherEventsService;

/**
 * An implementation can be swapped by editing only the matching return statement, as long as the
 * new class fits the declared return type.
 */
public class InjectionModule {

    public InjectionModule(MyApplication app) {
    }


    /**
     * Callers reach the InitiateRegistrationRepository only through the RegistrationRepository
     * methods.
     */
    public RegistrationRepository getLoginViewModel() {
        return new InitiateRegistrationRepository();
    }
          /**
           * A new DeviceSecurityManager is built per call, so whatever it holds is not seen by
           * other callers of this method.
           */
          public SecurityService getDeviceSecurityManager(){
          return new DeviceSecurityManager();
        }

    public OtpRepository getOtpRepository() {
        return new OtpRepositoryImpl();
    }


     /**
      * The declared type is CompleteRegistrationApi, while the object built is a
      * CompleteRegistrationRepository.
      */
     public CompleteRegistrationApi getCompleteRegistrationService() {
        return new CompleteRegistrationRepository();
    }

    public RegistrationContract getRegistrationViewModel(){
        return new RegistrationPresenter();
    }

  /**
   * The SplashPresenter is exposed only as a VersionChecker, so callers can use just that type's
   * methods.
   */
  public VersionChecker getVersionChecker(){
    return new SplashPresenter();
  }

    /**
     * Unlike the other providers, this returns the concrete SegmentCatalog class itself, so
     * callers are bound to that class rather than to an interface.
     */
    public SegmentCatalog getSegmentCatalog() {
        return new SegmentCatalog();
    }

    /**
     * Callers receive a new DashboardPresenter seen only through its DashboardDetailsApi type.
     */
    public DashboardDetailsApi getDashboardDetails() {
    return new DashboardPresenter();
}

    // Claims
         public com.evbetix.iotfapp.claims.accident.ClaimsService getIncidentDetailRepository(){
         return new IncidentDetailRepository();
    }

    public IClaimsHistoryRepository getClaimsHistoryRepository(){
        return new ClaimsHistoryRepository();
}

    // Claims: starting a claim, the accident claim's timeline and the windscreen claim.
    public com.evbetix.iotfapp.claims.accident_damage_claims.ClaimsApiService getClaimTimeLineRepository() {
        return new com.evbetix.iotfapp.claims.accident_damage_claims.ClaimTimeLineRepository();
    }

    public com.evbetix.iotfapp.claims.windscreen_claims.WindscreenClaimsApi getWindscreenAccidentClaimsRepository() {
        return new com.evbetix.iotfapp.claims.windscreen_claims.WindscreenAccidentClaimsRepository();
    }

    public com.evbetix.iotfapp.profile.ProfileApi profileApi() {
        return new com.evbetix.iotfapp.profile.ProfileServicesImpl();
    }

public FeedbackContract getFeedbackRepository() {
        return new FeedbackSender();
}

    /**
     * This builds its own object on each call and shares no instance with getFeedbackRepository,
     * even though both deal with feedback.
     */
    public FeedbackService getFeedbackService() {
        return new FirebaseFeedbackSubmitter();
    }

    public MyMomentsLoader getMyMomentsLoader() {
        return new MyMomentsLoaderImpl();
    }

          public WeatherEventsService getWeatherService() {
          return new WeatherEventsFetcher();
         }

    public TripDataListener getTripDataListener() {
        return new TripDataRepository();
    }

        /**
         * Each call yields a separate PolicyRepository seen only as a PolicyService.
         */
        public PolicyService providePolicy() {
        return new PolicyRepository();
    }
}
