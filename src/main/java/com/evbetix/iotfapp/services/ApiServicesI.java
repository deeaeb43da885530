package com.evbetix.iotfapp.services;

import com.evbetix.iotfapp.model.services.request.ChangeNicknameModel;
import com.evbetix.iotfapp.model.services.request.CheckVersionModel;
import com.evbetix.iotfapp.model.services.request.FeedbackModel;
import com.evbetix.iotfapp.model.services.request.FirebaseIdModel;
import com.evbetix.iotfapp.model.services.request.IdNumberModel;
import com.evbetix.iotfapp.model.services.request.InitiateRegistrationModel;
import com.evbetix.iotfapp.model.services.request.PeriodModel;
import com.evbetix.iotfapp.model.services.request.RefreshTokenModel;
import com.evbetix.iotfapp.model.services.request.RegistrationModel;
import com.evbetix.iotfapp.model.services.request.RetrieveTripDetailsWithPagingByDateModel;
import com.evbetix.iotfapp.model.services.request.RetrieveTripDetailsWithPagingModel;
import com.evbetix.iotfapp.model.services.request.SecurityAliasModel;
import com.evbetix.iotfapp.model.services.request.SendOtpModel;
import com.evbetix.iotfapp.model.services.request.TripMapDataModel;
import com.evbetix.iotfapp.model.services.request.UpdateDortelorIdModel;
import com.evbetix.iotfapp.model.services.request.UserIdModel;
import com.evbetix.iotfapp.model.services.request.authInfo;
import com.evbetix.iotfapp.model.services.response.AuthenticateLoginResponseModel;
import com.evbetix.iotfapp.model.services.response.ChangeNicknameResponseModel;
import com.evbetix.iotfapp.model.services.response.CheckVersionResponseModel;
import com.evbetix.iotfapp.model.services.response.CompleteRegistrationResponseModel;
import com.evbetix.iotfapp.model.services.response.DashboardDetailsResponseModel;
import com.evbetix.iotfapp.model.services.response.FeedbackResponseModel;
import com.evbetix.iotfapp.model.services.response.InitiateRegistrationResponseModel;
import com.evbetix.iotfapp.model.services.response.MyMomentsResponseModel;
import com.evbetix.iotfapp.model.services.response.ProfileDetailsResponseModel;
import com.evbetix.iotfapp.model.services.response.RefreshTokenResponseModel;
import com.evbetix.iotfapp.model.services.response.SecurityAliasResponseModel;
import com.evbetix.iotfapp.model.services.response.SendOtpResponseModel;
import com.evbetix.iotfapp.model.services.response.TripDetailsResponseModel;
import com.evbetix.iotfapp.model.services.response.TripMapDataResponseModel;
import com.evbetix.iotfapp.model.services.response.UpdateDortelorIdResponseModel;
import com.evbetix.iotfapp.model.services.response.WeatherEventsResponseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The insurer's API, relative to ServicesModule's base URL.
 */
public interface ApiServicesI {

    @POST("checkVersion")
    Call<CheckVersionResponseModel> getVersionResponse(@Body CheckVersionModel checkVersionModel);

    @POST("refreshOAuthToken")
    Call<RefreshTokenResponseModel> getRefreshOAuthToken(@Body RefreshTokenModel refreshTokenModel);

    @POST("initiateRegistration")
    Call<InitiateRegistrationResponseModel> getInitiateRegistrationResponse(@Body InitiateRegistrationModel model);

    @POST("initiateAlreadyRegistered")
    Call<InitiateRegistrationResponseModel> getInitiateAlreadyRegisteredResponse(@Body IdNumberModel model);

    @POST("verifyOtp")
    Call<SendOtpResponseModel> getSendOtpResponse(@Body SendOtpModel model);

    @POST("resendOtp")
    Call<SendOtpResponseModel> getResendOtpResponse(@Body UserIdModel model);

    @POST("completeRegistration")
    Call<CompleteRegistrationResponseModel> getCompleteRegistrationResponse(@Body RegistrationModel model);

    @POST("registerDevice")
    Call<SecurityAliasResponseModel> getRegisterDeviceResponse(@Body SecurityAliasModel model);

    @POST("authenticateLogin")
    Call<AuthenticateLoginResponseModel> getAuthenticateLoginResponse(@Body authInfo model);

    @POST("updateDortelorId")
    Call<UpdateDortelorIdResponseModel> updateDortelorId(@Body UpdateDortelorIdModel model);

    @POST("dashboardDetails")
    Call<DashboardDetailsResponseModel> getDashboardDetailsResponse(@Body UserIdModel model);

    // The dashboard menu's screens: profile, feedback, push token, moments, trips, weather, policy.
    @POST("profileDetails")
    Call<ProfileDetailsResponseModel> getProfileDetailsResponse(@Body UserIdModel model);

    @POST("changeNickname")
    Call<ChangeNicknameResponseModel> getChangeNicknameResponse(@Body ChangeNicknameModel model);

    @POST("feedback")
    Call<FeedbackResponseModel> getFeedbackResponseModel(@Body FeedbackModel model);

    @POST("pushNotificationToken")
    Call<FeedbackResponseModel> getFirebaseIdResponse(@Body FirebaseIdModel model);

    /** Called without the gateway: the caller hands the bearer token in itself. */
    @GET("myMoments")
    Call<ArrayList<MyMomentsResponseModel>> getMyMomentsResponse(@Query("userId") String userId, @Header("Authorization") String token);

    @POST("heavyWeatherEvents")
    Call<WeatherEventsResponseModel> getHeavyWeatherEventsResponse(@Body PeriodModel model);

    @POST("moderateWeatherEvents")
    Call<WeatherEventsResponseModel> getModerateWeatherEventsResponse(@Body PeriodModel model);

    @POST("tripDetailsWithPaging")
    Call<TripDetailsResponseModel> getTripDetailsWithPagingResponse(@Body RetrieveTripDetailsWithPagingModel model);

    @POST("tripDetailsWithPagingByDate")
    Call<TripDetailsResponseModel> getTripDetailsWithPagingByDateResponse(@Body RetrieveTripDetailsWithPagingByDateModel model);

    @POST("tripMapData")
    Call<TripMapDataResponseModel> getTripMapDataResponse(@Body TripMapDataModel model);

    /**
     * The last path segments of the calls that carry the bearer token.
     */
    final class PathHolder {
        private static final Collection<String> PATHS = Collections.unmodifiableList(Arrays.asList(
                "updateDortelorId",
                "dashboardDetails",
                "profileDetails",
                "changeNickname",
                "feedback",
                "pushNotificationToken",
                "tripDetailsWithPaging",
                "tripDetailsWithPagingByDate",
                "tripMapData"
        ));

        public static Collection<String> paths() {
            return PATHS;
        }
    }
}
