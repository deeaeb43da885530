package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.claims.accident.IIncidentDetailRepository;
import com.evbetix.iotfapp.claims.accident.IncidentDetailRepository;
import com.evbetix.iotfapp.claims.accident_damage_claims.ClaimTimeLineRepository;
import com.evbetix.iotfapp.claims.accident_damage_claims.IClaimTimeLineRepository;
import com.evbetix.iotfapp.claims.claims_in_progress.ClaimsHistoryRepository;
import com.evbetix.iotfapp.claims.claims_in_progress.IClaimsHistoryRepository;
import com.evbetix.iotfapp.claims.windscreen_claims.IWindscreenAccidentClaimsRepository;
import com.evbetix.iotfapp.claims.windscreen_claims.WindscreenAccidentClaimsRepository;
import com.evbetix.iotfapp.dashboard.Property2;
import com.evbetix.iotfapp.dashboard.DashboardPresenter;
import com.evbetix.iotfapp.feedback.FeedbackSender;
import com.evbetix.iotfapp.feedback.FeedbackRepository;
import com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationApi;
import com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationRepository;
import com.evbetix.iotfapp.login_registration.login.InitiateRegistrationRepository;
import com.evbetix.iotfapp.login_registration.login.RegistrationRepository;
import com.evbetix.iotfapp.login_registration.otp.OtpRepository;
import com.evbetix.iotfapp.login_registration.otp.OtpRepositoryImpl;
import com.evbetix.iotfapp.login_registration.registration.RegistrationContract;
import com.evbetix.iotfapp.login_registration.registration.RegistrationPresenter;
import com.evbetix.iotfapp.mymoments.MyMomentsLoader;
import com.evbetix.iotfapp.mymoments.MyMomentsRepository;
import com.evbetix.iotfapp.myscore.ApiServiceProvider;
import com.evbetix.iotfapp.myscore.IApiServiceProvider;
import com.evbetix.iotfapp.policy.IPolicyRepository;
import com.evbetix.iotfapp.policy.PolicyRepository;
import com.evbetix.iotfapp.pushnotifications.FeedbackService;
import com.evbetix.iotfapp.pushnotifications.FirebaseFeedbackSubmitter;
import com.evbetix.iotfapp.security.DeviceSecurityManager;
import com.evbetix.iotfapp.security.IDeviceSecurityManager;
import com.evbetix.iotfapp.smartcar.TripDataListener;
import com.evbetix.iotfapp.smartcar.TripDataRepository;
import com.evbetix.iotfapp.splashscreen.SplashPresenter;
import com.evbetix.iotfapp.splashscreen.VersionChecker;
import com.evbetix.iotfapp.utils.SegmentCatalog;
import com.evbetix.iotfapp.weather.WeatherEventsFetcher;
import com.evbetix.iotfapp.weather.WeatherRepository;

import unnamed.ApiServicesProvider;
import unnamed.ApiComponent;

/**
 * Every getter builds a new instance on each call and nothing is cached, so callers never share
 * state through this module. Keep per-session data elsewhere or pass the same object along.
 */
public class InjectionModule {

    /**
     * The application is not stored; none of the providers below read it.
     */
    public InjectionModule(MyApplication app) {
    }


    /**
     * Callers get an InitiateRegistrationRepository through the RegistrationRepository type.
     */
    public RegistrationRepository getLoginViewModel() {
        return new InitiateRegistrationRepository();
    }

    public TripDataListener getTripDataListener() {
        return new TripDataRepository();
    }

    public IClaimTimeLineRepository getClaimTimeLineRepository() {
        return new ClaimTimeLineRepository();
    }

    public SegmentCatalog getSegmentCatalog() {
        return new SegmentCatalog();
    }

    public MyMomentsLoader getMyMomentsLoader() {
        return new MyMomentsRepository();
    }

  /**
   * The version check is served by SplashPresenter itself, so every call also creates a new
   * presenter.
   */
  public VersionChecker getVersionChecker(){
    return new SplashPresenter();
  }

          public WeatherRepository getWeatherRepository() {
          return new WeatherEventsFetcher();
         }

         public IWindscreenAccidentClaimsRepository getWindscreenAccidentClaimsRepository(){
           return new WindscreenAccidentClaimsRepository();
    }
          public IDeviceSecurityManager getDeviceSecurityManager(){
          return new DeviceSecurityManager();
        }

         public IIncidentDetailRepository getIncidentDetailRepository(){
         return new IncidentDetailRepository();
    }

    /**
     * Callers receive a new DashboardPresenter seen only through its Property2 type.
     */
    public Property2 getDashboardDetails() {
    return new DashboardPresenter();
}
    public IClaimsHistoryRepository getClaimsHistoryRepository(){
        return new ClaimsHistoryRepository();
}

public FeedbackRepository getFeedbackRepository() {
        return new FeedbackSender();
}



    /**
     * This is distinct from getApiServiceProvider below. This one returns an ApiComponent backed
     * by ApiServicesProvider; the other returns an IApiServiceProvider. Choose by return type, not
     * by the near-identical name.
     */
    public ApiComponent getApiServicesProvider() {
        return new ApiServicesProvider();
    }

    public OtpRepository getOtpRepository() {
        return new OtpRepositoryImpl();
    }


    public FeedbackService getFeedbackService() {
        return new FirebaseFeedbackSubmitter();
    }

    public IApiServiceProvider getApiServiceProvider() {
        return new ApiServiceProvider();
    }

    public com.evbetix.iotfapp.profile.ProfileRepository getProfileRepository() {
        return new com.evbetix.iotfapp.profile.ProfileRepositoryImpl();
    }

        public IPolicyRepository getPolicyRepository() {
        return new PolicyRepository();
    }


     public CompleteRegistrationApi getCompleteRegistrationService() {
        return new CompleteRegistrationRepository();
    }

    /**
     * Callers get a new RegistrationPresenter typed as RegistrationContract, so presenter state
     * does not carry over between calls.
     */
    public RegistrationContract getRegistrationViewModel(){
        return new RegistrationPresenter();
    }

}
