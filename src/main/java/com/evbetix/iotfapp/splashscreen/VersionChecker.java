/*
 * Declares an asynchronous version check whose outcome arrives through a Builder, either as the
 * raw Retrofit response or as an error string.
 */
package com.evbetix.iotfapp.splashscreen;

import com.evbetix.iotfapp.model.services.response.CheckVersionResponseModel;

import retrofit2.Response;

public interface VersionChecker {

    interface Builder {
        void onSuccess(Response<CheckVersionResponseModel> response);

        void onError(String error);
    }

    void checkVersion(int devicePlatform, int appId, String deviceGuid, int userId, Builder builder);
}
