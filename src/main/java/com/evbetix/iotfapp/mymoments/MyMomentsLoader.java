/*
 * Declares an asynchronous fetch keyed by email and token, whose outcome reaches a Builder
 * callback as either the raw Retrofit response or a failure message.
 */
package com.evbetix.iotfapp.mymoments;

import com.evbetix.iotfapp.model.services.response.MyMomentsResponseModel;

import java.util.ArrayList;

import retrofit2.Response;

public interface MyMomentsLoader {
    void loadMyMoments(String email, String token,Builder callback);

    interface Builder {
        void onResponse(Response<ArrayList<MyMomentsResponseModel>> response);
        void onFailure(String message);
    }
}
