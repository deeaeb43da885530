/*
 * Wires dependencies into screen view models, and into one weather repository, when the matching
 * open method is called. ComponentFactory collects one InjectionModule, and build() hands itself
 * to the private constructor. The constructor's initialize step turns the module into one Supplier
 * per dependency, either from a factory's create(module) or from a method reference to a module
 * getter. Most open methods pass the caller's instance to a private helper, which calls get() on
 * its supplier and gives the result and the instance to a static binder. The suppliers are set
 * only during construction and are only read afterwards, so a router returned by build() is ready
 * for any open call.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.claims_lite.ClaimNotificationViewModel;
import com.evbetix.iotfapp.claims.claims_in_progress.ClaimsInProgressViewModel;
import com.evbetix.iotfapp.claims.dashboard.VehicleViewModel;
import com.evbetix.iotfapp.claims.accident.IncidentDetailViewModelV2;
import com.evbetix.iotfapp.claims.accident_damage_claims.ClaimTimelineViewModel;
import com.evbetix.iotfapp.claims.windscreen_claims.WindscreenAccidentClaimsViewModel;
import com.evbetix.iotfapp.dashboard.DashboardDetailsApi;
import com.evbetix.iotfapp.dashboard.DashboardDetailsViewModel;
import com.evbetix.iotfapp.dashboard.DashboardHelper;
import com.evbetix.iotfapp.feedback.FeedbackHelper;
import com.evbetix.iotfapp.feedback.FeedbackViewModel;
import com.evbetix.iotfapp.login_registration.login.RegistrationRepository;
import com.evbetix.iotfapp.login_registration.registration.RegistrationContract;
import com.evbetix.iotfapp.mymoments.MyMomentsBinder;
import com.evbetix.iotfapp.mymoments.MyMomentsLoader;
import com.evbetix.iotfapp.mymoments.MyMomentsViewModel;
import com.evbetix.iotfapp.policy.PolicyService;
import com.evbetix.iotfapp.policy.PolicyViewModel;
import com.evbetix.iotfapp.policy.PolicyViewModelBinder;
import com.evbetix.iotfapp.profile.ProfileApi;
import com.evbetix.iotfapp.pushnotifications.FeedbackServiceBinder;
import com.evbetix.iotfapp.profile.ProfileBinder;
import com.evbetix.iotfapp.profile.ProfileViewModel;
import com.evbetix.iotfapp.security.SecurityService;
import com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationViewModel;
import com.evbetix.iotfapp.login_registration.login.DashboardViewModel;
import com.evbetix.iotfapp.login_registration.otp.OtpViewModel;
import com.evbetix.iotfapp.login_registration.otp.OtpViewModelBinder;
import com.evbetix.iotfapp.login_registration.registration.RegistrationViewModel;
import com.evbetix.iotfapp.security.SecurityInitializer;
import com.evbetix.iotfapp.security.SecurityViewModel;
import com.evbetix.iotfapp.smartcar.SmartCarTripViewModel;
import com.evbetix.iotfapp.smartcar.TripDataListener;
import com.evbetix.iotfapp.smartcar.TripEventBinder;
import com.evbetix.iotfapp.splashscreen.SplashBindings;
import com.evbetix.iotfapp.splashscreen.SplashViewModel;
import com.evbetix.iotfapp.splashscreen.VersionChecker;
import com.evbetix.iotfapp.weather.WeatherRepository;
import com.evbetix.iotfapp.weather.WeatherServiceBinder;
import unnamed.NullChecks;
import unnamed.Supplier;

/**
 * Instances can only come from ComponentFactory.build(), because the constructor is private; a
 * router keeps no state apart from the suppliers that initialize fills.
 */
public final class GeofenceHandler implements ViewModelRouter {

    // Hands the complete-registration service to the given instance and returns that same instance.
    private com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationViewModel injectCompleteRegistrationViewModel(com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationViewModel instance) {
        // get() runs at injection time, not at construction, so the supplier is asked again on
        // every openCompleteRegistration call; openCompleteRegistration ignores the returned
        // instance.
        com.evbetix.iotfapp.login_registration.complete_registration.ApiFieldInjector.injectApi(instance,
                completeRegistrationField.get());
        return instance;
    }

    /**
     * Every Supplier field in this class is assigned once in initialize, which the constructor
     * runs, so none is still null when an open method reads it.
     */
    private Supplier<RegistrationContract> registrationField;

    private Supplier<com.evbetix.iotfapp.login_registration.otp.OtpRepository> otpField;

    private Supplier<com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationApi> completeRegistrationField;

    private Supplier<RegistrationRepository> loginField;

    private Supplier<SecurityService> securityField;

    /**
     * Gives the VersionChecker that provideSplashState binds into the splash view model.
     */
    private Supplier<VersionChecker> splashField;

    private Supplier<DashboardDetailsApi> dashboardField;

    /**
     * Read only by createDashboardState, which passes its value to DashboardHelper.setAccessKey
     * after the dashboard API has been bound.
     */
    private Supplier<com.evbetix.iotfapp.utils.SegmentCatalog> segmentCatalogField;

    private Supplier<ProfileApi> profileField;

    private Supplier<com.evbetix.iotfapp.feedback.FeedbackContract> feedbackField;

    private Supplier<com.evbetix.iotfapp.pushnotifications.FeedbackService> pushField;

    private Supplier<MyMomentsLoader> myMomentsField;

    private Supplier<com.evbetix.iotfapp.weather.WeatherEventsService> weatherField;

    private Supplier<TripDataListener> smartcarField;

    private Supplier<PolicyService> policyField;

    /**
     * Follows the same pattern, taking its repository from securityField. get() is
     * called again on every injection, so injecting one instance twice reassigns its member.
     */
    private SecurityViewModel injectSecureKeyStore(SecurityViewModel secureKeyStore) {
        SecurityInitializer.configure(secureKeyStore,
                securityField.get());
        return secureKeyStore;
    }

    // Injects the login dependency into the given instance and hands the same instance back.
    private DashboardViewModel injectLogin(DashboardViewModel model) {
        // The RegistrationRepository from LoginProviderFactory's supplier is handed to the login
        // package's injectRepository together with the dashboard view model.
        com.evbetix.iotfapp.login_registration.login.PayloadIteratorBase.injectRepository(model,
                loginField.get());
        return model;
    }

    // Injects the registration dependency into the given instance and hands the same instance back.
    private com.evbetix.iotfapp.login_registration.registration.RegistrationViewModel createRegistration(com.evbetix.iotfapp.login_registration.registration.RegistrationViewModel model) {
        // Uses the supplier from RegistrationProvidesFactory; the model passed in is the one
        // returned, so openRegistration needs nothing back from it.
        com.evbetix.iotfapp.login_registration.registration.ConfigLoader.bind(model,
                registrationField.get());
        return model;
    }

    /**
     * Each public open method returns void and drops its helper's return value, so callers see the
     * effect only through the members set on the instance they passed in.
     */
    @Override
    public void openSecurity(SecurityViewModel model) {
        injectSecureKeyStore(model);
    }

    @Override
    public void openOtp(OtpViewModel model) {
        bindOtpViewModel(model);
    }

    @Override
    public void openLogin(DashboardViewModel model) {
        injectLogin(model);
    }

    @Override
    public void openRegistration(RegistrationViewModel viewModel) {
        createRegistration(viewModel);
    }

    @Override
    public void openCompleteRegistration(CompleteRegistrationViewModel viewModel) {
        injectCompleteRegistrationViewModel(viewModel);
    }

    @Override
    public void openDashboard(DashboardDetailsViewModel model) {
        createDashboardState(model);
    }

    private DashboardDetailsViewModel createDashboardState(DashboardDetailsViewModel model) {
        // Two suppliers are read in order, the API first and then the segment catalog, and both
        // results are bound to the same model; if the first get() throws, the second binding never
        // happens.
        DashboardHelper.bindApi(model, dashboardField.get());
        DashboardHelper.setAccessKey(model, segmentCatalogField.get());
        return model;
    }

    /**
     * Reached only through build(), which has already checked that a module is set.
     */
    private GeofenceHandler(ComponentFactory componentFactory) {
        initialize(componentFactory);
    }

    public static final class ComponentFactory {
        /**
         * Stays null until injectionModule(...) is called, and build() checks it before creating a
         * router.
         */
        private InjectionModule injectionModule;

        public ViewModelRouter build() {
            // Example: builder().build() with no module throws IllegalStateException naming the
            // InjectionModule class, while builder().injectionModule(m).build() returns a new
            // router.
            if (injectionModule == null) {
                throw new IllegalStateException(InjectionModule.class.getCanonicalName() + " must be set");
            }
            // Each build() call makes a separate router with its own suppliers, even when several
            // routers share one module.
            return new GeofenceHandler(this);
        }

        public ComponentFactory injectionModule(InjectionModule injectionModule) {
            // rejects a missing module
            NullChecks.checkNotNull(injectionModule);
            // A second call replaces the first module, and only the last one is used; returning
            // this lets the calls chain into build().
            this.injectionModule = injectionModule;
            return this;
        }

        /**
         * Private, so the static builder() is the only way to get a factory.
         */
        private ComponentFactory() {}
    }

    public static ComponentFactory builder() {
        return new ComponentFactory();
    }

    private void initialize(ComponentFactory componentFactory) {
        // Only the module is read from the factory; the router does not keep the factory, so a
        // later injectionModule call on that factory does not change this router.
        InjectionModule module = componentFactory.injectionModule;
        this.registrationField = RegistrationProvidesFactory.create(module);
        this.otpField = OtpRepositoryFactory.create(module);
        this.completeRegistrationField = ProvideCompleteRegistrationServiceFactory.create(module);
        this.loginField = LoginProviderFactory.create(module);
        this.securityField = ServiceConfigFactory.create(module);
        this.splashField = VersionCheckerFactory.create(module);
        this.dashboardField = ClientProvidesFactory.create(module);
        this.segmentCatalogField = SegmentCatalogFactory.create(module);
        // Claims
        this.accidentDataField = module::getIncidentDetailRepository;
        this.claimsInProgressField = module::getClaimsHistoryRepository;
        // Claims: starting a claim, the accident claim's timeline and the windscreen claim.
        this.eventListener = module::getIncidentDetailRepository;
        this.claimStateField = module::getClaimTimeLineRepository;
        this.windscreenRepositoryProvider = module::getWindscreenAccidentClaimsRepository;
        this.profileField = ProfileApiFactory.create(module);
        this.feedbackField = FeedbackApiFactory.create(module);
        this.pushField = FeedbackServiceFactory.create(module);
        this.myMomentsField = InjectionModule_ProvideMyMomentsLoaderFactory.create(module);
        this.weatherField = WeatherProviderFactory.create(module);
        this.smartcarField = TripDataListenerFactory.create(module);
        // No assignment here depends on an earlier one, and every Supplier field is set before the
        // constructor returns.
        this.policyField = ProvidesFactory.create(module);
    }

    private OtpViewModel bindOtpViewModel(OtpViewModel model) {
        // Binds the OTP repository from OtpRepositoryFactory's supplier; the model returned is the
        // argument itself.
        OtpViewModelBinder.bindRepository(model, otpField.get());
        return model;
    }

    @Override
    public void openSplashScreen(SplashViewModel model) {
        provideSplashState(model);
    }

    private SplashViewModel provideSplashState(SplashViewModel model) {
        // A new get() on each openSplashScreen call; whether that yields a new checker or a shared
        // one depends on VersionCheckerFactory's supplier.
        SplashBindings.bindVersionChecker(model, splashField.get());
        return model;
    }

    // Claims: the claims dashboard's policy details and the claims in progress; the claim
    // notification's view model makes its repository itself.
    private Supplier<com.evbetix.iotfapp.claims.accident.ClaimsService> accidentDataField;

    /**
     * Backed by the module's getClaimsHistoryRepository and read only by bindClaimsViewModel.
     */
    private Supplier<com.evbetix.iotfapp.claims.claims_in_progress.IClaimsHistoryRepository> claimsInProgressField;

    @Override
    public void openVehicle(VehicleViewModel model) {
        bindVehicleViewModel(model);
    }

    @Override
    public void openClaimsInProgress(ClaimsInProgressViewModel model) {
        bindClaimsViewModel(model);
    }

    @Override
    public void openClaimNotifications(ClaimNotificationViewModel model) {}

    private ClaimsInProgressViewModel bindClaimsViewModel(ClaimsInProgressViewModel model) {
        // Asks claimsInProgressField again on every call, so whether a new or shared repository is
        // bound depends on the module getter.
        com.evbetix.iotfapp.claims.claims_in_progress.ClaimsInProgressBinder.setRepository(model, claimsInProgressField.get());
        return model;
    }

    private VehicleViewModel bindVehicleViewModel(VehicleViewModel model) {
        // The ClaimsService bound here comes from the module's getIncidentDetailRepository,
        // through accidentDataField, and is set with setIncidentDetailRepository.
        com.evbetix.iotfapp.claims.dashboard.VehicleViewModelUpdater.setIncidentDetailRepository(model, accidentDataField.get());
        return model;
    }

    // Claims: starting a claim, the accident claim's timeline and the windscreen claim.
    private Supplier<com.evbetix.iotfapp.claims.accident.ClaimsService> eventListener;

    /**
     * Backed by getClaimTimeLineRepository and read only by injectClaimTimelineViewModel.
     */
    private Supplier<com.evbetix.iotfapp.claims.accident_damage_claims.ClaimsApiService> claimStateField;

    /**
     * Backed by getWindscreenAccidentClaimsRepository and passed to
     * WindscreenAccidentClaimsBinder.setBuilder.
     */
    private Supplier<com.evbetix.iotfapp.claims.windscreen_claims.WindscreenClaimsApi> windscreenRepositoryProvider;

    @Override
    public void openIncidentDetail(IncidentDetailViewModelV2 model) {
        injectIncidentDetailViewModelV2(model);
    }

    @Override
    public void openClaimTimeline(ClaimTimelineViewModel model) {
        injectClaimTimelineViewModel(model);
    }

    @Override
    public void openWindscreenClaims(WindscreenAccidentClaimsViewModel model) {
        injectWindscreenClaims(model);
    }

    // Supplies the view model's injected members, then hands the same instance back.
    private IncidentDetailViewModelV2 injectIncidentDetailViewModelV2(IncidentDetailViewModelV2 v) {
        com.evbetix.iotfapp.claims.accident.IncidentDetailBinder.bindLookup(v,
                eventListener.get());
        return v;
    }

    private ClaimTimelineViewModel injectClaimTimelineViewModel(ClaimTimelineViewModel model) {
        // The timeline view model gets its API service from the module getter on each call; the
        // same model is returned unchanged apart from that member.
        com.evbetix.iotfapp.claims.accident_damage_claims.ClaimTimelineSetup.setApiService(model,
                claimStateField.get());
        return model;
    }

    private WindscreenAccidentClaimsViewModel injectWindscreenClaims(WindscreenAccidentClaimsViewModel model) {
        // Binds the windscreen claims API into the view model and hands the same instance back.
        com.evbetix.iotfapp.claims.windscreen_claims.WindscreenAccidentClaimsBinder.setBuilder(model,
                windscreenRepositoryProvider.get());
        return model;
    }

    @Override
    public void openProfile(ProfileViewModel viewModel) {
        provideProfileData(viewModel);
    }

    private ProfileViewModel provideProfileData(ProfileViewModel model) {
        // ProfileApiFactory's supplier is read once per openProfile call and attached to the given
        // model.
        ProfileBinder.attachApi(model, profileField.get());
        return model;
    }

    @Override
    public void openFeedback(FeedbackViewModel viewModel) {
        bindFeedbackViewModel(viewModel);
    }

    private FeedbackViewModel bindFeedbackViewModel(FeedbackViewModel model) {
        // Binds the feedback API from FeedbackApiFactory's supplier into the feedback screen's
        // view model.
        FeedbackHelper.bindApi(model, feedbackField.get());
        return model;
    }

    @Override
    public void openPushNotifications(com.evbetix.iotfapp.pushnotifications.FeedbackViewModel model) {
        injectPushNotifications(model);
    }

    private com.evbetix.iotfapp.pushnotifications.FeedbackViewModel injectPushNotifications(com.evbetix.iotfapp.pushnotifications.FeedbackViewModel feedbackViewModel) {
        // This is the push-notifications package's own FeedbackViewModel, which receives the
        // FeedbackService from FeedbackServiceFactory rather than the feedback API.
        FeedbackServiceBinder.bindFeedbackService(feedbackViewModel,
                pushField.get());
        return feedbackViewModel;
    }

    @Override
    public void openMyMoments(MyMomentsViewModel viewModel) {
        injectMyMoments(viewModel);
    }

    private MyMomentsViewModel injectMyMoments(MyMomentsViewModel myMomentsViewModel) {
        // Gives the view model the MyMomentsLoader from the module's my-moments factory, then
        // returns the same instance.
        MyMomentsBinder.bind(myMomentsViewModel,
                myMomentsField.get());
        return myMomentsViewModel;
    }

    @Override
    public void openWeather(WeatherRepository weatherRepository) {
        injectWeather(weatherRepository);
    }

    private WeatherRepository injectWeather(WeatherRepository weatherRepository) {
        // The weather service is fetched from weatherField at call time and bound into the
        // repository passed in.
        WeatherServiceBinder.bind(weatherRepository,
                weatherField.get());
        return weatherRepository;
    }

    @Override
    public void openSmartCar(SmartCarTripViewModel viewModel) {
        injectSmartCar(viewModel);
    }

    private SmartCarTripViewModel injectSmartCar(SmartCarTripViewModel smartCarTripViewModel) {
        // Binds the TripDataListener from TripDataListenerFactory's supplier into the trip view
        // model.
        TripEventBinder.bind(smartCarTripViewModel,
                smartcarField.get());
        return smartCarTripViewModel;
    }

    @Override
    public void openPolicy(PolicyViewModel model) {
        injectPolicy(model);
    }

    private PolicyViewModel injectPolicy(PolicyViewModel model) {
        // Binds the PolicyService from ProvidesFactory's supplier; as with the other helpers, the
        // returned model is the argument.
        PolicyViewModelBinder.bindPolicyService(model,
                policyField.get());
        return model;
    }
}
