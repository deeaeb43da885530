package com.evbetix.iotfapp.services;

import com.evbetix.iotfapp.model.services.request.CheckVersionModel;
import com.evbetix.iotfapp.model.services.request.RefreshTokenModel;
import com.evbetix.iotfapp.model.services.response.CheckVersionResponseModel;
import com.evbetix.iotfapp.model.services.response.RefreshTokenResponseModel;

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

    @POST("checkVersion")
    Call<CheckVersionResponseModel> getVersionResponse(@Body CheckVersionModel checkVersionModel);

    @POST("refreshOAuthToken")
    Call<RefreshTokenResponseModel> getRefreshOAuthToken(@Body RefreshTokenModel refreshTokenModel);

    /**
     * The last path segments of the calls that carry the bearer token.
     */
    final class PathHolder {
        private static final Collection<String> PATHS = Collections.unmodifiableList(Arrays.asList(
        ));

        public static Collection<String> paths() {
            return PATHS;
        }
    }
}
