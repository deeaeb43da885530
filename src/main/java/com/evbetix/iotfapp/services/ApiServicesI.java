package com.evbetix.iotfapp.services;

import com.evbetix.iotfapp.model.services.request.CheckVersionModel;
import com.evbetix.iotfapp.model.services.request.IdNumberModel;
import com.evbetix.iotfapp.model.services.request.InitiateRegistrationModel;
import com.evbetix.iotfapp.model.services.request.RefreshTokenModel;
import com.evbetix.iotfapp.model.services.request.RegistrationModel;
import com.evbetix.iotfapp.model.services.request.SecurityAliasModel;
import com.evbetix.iotfapp.model.services.request.SendOtpModel;
import com.evbetix.iotfapp.model.services.request.UpdateDortelorIdModel;
import com.evbetix.iotfapp.model.services.request.UserIdModel;
import com.evbetix.iotfapp.model.services.request.authInfo;
import com.evbetix.iotfapp.model.services.response.AuthenticateLoginResponseModel;
import com.evbetix.iotfapp.model.services.response.CheckVersionResponseModel;
import com.evbetix.iotfapp.model.services.response.CompleteRegistrationResponseModel;
import com.evbetix.iotfapp.model.services.response.DashboardDetailsResponseModel;
import com.evbetix.iotfapp.model.services.response.InitiateRegistrationResponseModel;
import com.evbetix.iotfapp.model.services.response.RefreshTokenResponseModel;
import com.evbetix.iotfapp.model.services.response.SecurityAliasResponseModel;
import com.evbetix.iotfapp.model.services.response.SendOtpResponseModel;
import com.evbetix.iotfapp.model.services.response.UpdateDortelorIdResponseModel;

import com.evbetix.iotfapp.claims.models.ClaimHistoryRequestModel;
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel;
import com.evbetix.iotfapp.model.claims.ResponseInterceptor;
import com.evbetix.iotfapp.model.services.request.ClaimsNotificationRQModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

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
                "claimsNotification"
        ));

        public static Collection<String> paths() {
            return PATHS;
        }
    }
}
