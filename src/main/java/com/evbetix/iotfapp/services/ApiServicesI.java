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

import com.evbetix.iotfapp.claims.models.ClaimHistoryRequestModel;
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel;
import com.evbetix.iotfapp.model.services.request.ClaimsNotificationRQModel;
import com.evbetix.iotfapp.claims.models.ClaimNumberModel;
import com.evbetix.iotfapp.claims.models.DocHandlerCaseAndDocumentModel;
import com.evbetix.iotfapp.claims.models.DocHandlerDocumentIdModel;
import com.evbetix.iotfapp.claims.models.DocHandlerDocumentIdResultModel;
import com.evbetix.iotfapp.claims.models.DocHandlerRequiredDocumentDetailsDataModel;
import com.evbetix.iotfapp.claims.models.InitiateClaimRequestModel;
import com.evbetix.iotfapp.claims.models.InstanceIdModel;
import com.evbetix.iotfapp.claims.models.ResponseInterceptorClaim;
import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel;
import com.evbetix.iotfapp.model.claims.CauseCodeModel;
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel;
import com.evbetix.iotfapp.model.claims.ResponseInterceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.Query;

import unnamed.DocumentUploadResponse;
import unnamed.ResponseInterceptorClaimStatus;
import unnamed.ResponseInterceptorTaskIdModel;
import unnamed.SubmitTaskRequestArrayModel;

/**
 * The insurer's API, relative to ServicesModule's base URL.
 */
public interface ApiServicesI {

    // Claims: the user's claims with their statuses, and the claim notification (claims lite).
    @POST("claimsHistory")
    Call<ResponseInterceptor<ArrayList<ClaimsHistoryResponseModel>>> getClaimsHistory(@Body ClaimHistoryRequestModel model);

    @POST("claimsNotification")
    Call<ResponseInterceptor<String>> pushClaimsNotificationData(@Body ClaimsNotificationRQModel model);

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

    // Claims: the policy's insured items, starting a claim, the accident and the windscreen claims
    // (the workflow's case and tasks, the document service's case, uploads and deletes).
    @POST("policyDetails")
    Call<ResponseInterceptor<PolicyDetailsRsModel>> getPolicyDetails(@Body UserIdModel model);

    @POST("causeCodes")
    Call<ResponseInterceptor<CauseCodeModel>> getCauseCode(@Body Map<String, String> params);

    @POST("initiateClaim")
    Call<ResponseInterceptorClaim> initiateClaim(@Body InitiateClaimRequestModel model);

    @POST("submitTask")
    Call<ResponseInterceptorTaskIdModel> submitTask(@Body SubmitTaskRequestModel model);

    @POST("submitListTask")
    Call<ResponseInterceptorTaskIdModel> submitListTask(@Body SubmitTaskRequestArrayModel model);

    @POST("claimNumber")
    Call<ResponseInterceptor<ClaimNumberModel>> getClaimNumber(@Body InstanceIdModel model);

    @GET("claimStatus")
    Call<ResponseInterceptorClaimStatus> getClaimUpdateStatus(@Query("claimNumber") String claimNumber);

    @POST("createCaseAndDocuments")
    Call<ResponseInterceptor<DocHandlerRequiredDocumentDetailsDataModel>> createCaseAndDocuments(@Body DocHandlerCaseAndDocumentModel model);

    @Multipart
    @POST("uploadDocument")
    Call<DocumentUploadResponse> uploadDocument(@Part List<MultipartBody.Part> formData);

    @POST("deleteDocument")
    Call<ResponseInterceptor<DocHandlerDocumentIdResultModel>> deleteDocumentById(@Body DocHandlerDocumentIdModel model);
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
                // Claims
                "policyDetails",
                "claimsHistory",
                "claimsNotification",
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
