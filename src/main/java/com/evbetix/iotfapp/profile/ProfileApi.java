/*
 * Declares callback-style profile calls: each method takes a token and a listener, which receives
 * either a Retrofit response or an error message.
 */
package com.evbetix.iotfapp.profile;

import com.evbetix.iotfapp.model.services.response.ChangeNicknameResponseModel;
import com.evbetix.iotfapp.model.services.response.ProfileDetailsResponseModel;

import retrofit2.Response;

public interface ProfileApi {

    public interface Builder {
        void onResponse(Response<ProfileDetailsResponseModel> response);
        void onError(String message);

    }

    /**
     * Listener for changeNickname, shaped like Builder but carrying the nickname response.
     */
    public interface ComponentFactory {
        void onResponse(Response<ChangeNicknameResponseModel> response);
        void onError(String message);
    }

    void getProfileDetails(String token, Builder builder);

    public void changeNickname(String nick_name, String token, ComponentFactory componentFactory);

}
