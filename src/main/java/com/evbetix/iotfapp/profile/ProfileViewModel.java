/*
 * Loads profile details and changes the nickname through a ProfileApi, publishing each outcome
 * into one of two LiveData holders made in the constructor. Both request methods return their
 * holder at once, and the callback fills it in later. A result counts as success only when the
 * code of the last entry in the response's result list is "0000". Set profileApi, for example with
 * ProfileBinder.attachApi, before calling either method, since both call it without a null check.
 */
package com.evbetix.iotfapp.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.profile.MyProfileDetailsResponse;
import com.evbetix.iotfapp.model.profile.MyProfileResponse;
import com.evbetix.iotfapp.model.services.response.ChangeNicknameResponseModel;
import com.evbetix.iotfapp.model.services.response.ProfileDetailsResponseModel;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import androidx.lifecycle.SafeLiveData;

import java.util.Objects;

import retrofit2.Response;

public class ProfileViewModel extends ViewModel
        implements ViewModelRouter.Builder {

    /**
     * Public so that ProfileBinder can assign it; it is read on every request.
     */
    public ProfileApi profileApi;

    private SafeLiveData<MyProfileResponse> nicknameResult;
    private SafeLiveData<MyProfileDetailsResponse> profileDetails;

    public ProfileViewModel() {
        nicknameResult = new SafeLiveData<>();
        profileDetails = new SafeLiveData<>();
    }

    public LiveData<MyProfileDetailsResponse> fetchProfileDetails(String token) {

        // The callback writes to the shared profileDetails holder, so overlapping calls update the
        // same observable value.
        profileApi.getProfileDetails(token, new ProfileApi.Builder() {
            @Override
            public void onResponse(Response<ProfileDetailsResponseModel> response) {
                if(response.body() != null){
                    String resultResponse = "";
                    // Only the last entry's code survives the loop; an empty list leaves "", which
                    // falls through to the null branch.
                    for (ResultResponseModel result : Objects.requireNonNull(response.body()).getResult()) {
                        resultResponse = result.getCode();
                    }

                    // For codes "1001" then "0000", the last code is "0000", so the details are
                    // published; for "0000" then "1001", null is published.
                    if (resultResponse.equals("0000")) {
                        profileDetails.setValue(new MyProfileDetailsResponse(
                                response.body().getCellNumber(),
                                response.body().getEmailAddress(),
                                response.body().getFirstname(),
                                response.body().getNickname(),
                                response.body().getSurname()));
                    } else {
                        profileDetails.setValue(null);
                    }
                }else{
                    profileDetails.setValue(null);
                }
            }

            // A transport failure publishes null, like any other failure.
            @Override
            public void onError(String message) {
                profileDetails.setValue(null);
            }
        });

        // Each call returns the same holder instance, not a new one.
        return profileDetails;
    }

    @Override
    public void configure(ViewModelRouter router) {
        // Passes this view model to router.openProfile.
        router.openProfile(this);
    }

    /** The answers to changeNickname, for a screen that observes them once. */
    public LiveData<MyProfileResponse> getNicknameResult() {
        return nicknameResult;
    }

    public LiveData<MyProfileResponse> changeNickname(String cellCountryCode, String cellNumber, String nickname, String token) {

        // Only the nickname and token reach the API call.
        profileApi.changeNickname(nickname, token, new ProfileApi.ComponentFactory() {
            @Override
            public void onError(String message) {
                // A transport failure still yields a response object, carrying the error text and
                // false.
                nicknameResult.setValue(new MyProfileResponse(message, false));
            }

            @Override
            public void onResponse(Response<ChangeNicknameResponseModel> response) {
                if (response.body() != null) {
                    String resultResponse = "";
                    String message = "";
                    // The code and message are both taken from the last result entry, so they
                    // always come from the same entry.
                    for (ResultResponseModel result : Objects.requireNonNull(response.body()).getResult()) {
                        resultResponse = result.getCode();
                        message = result.getMessage();
                    }

                    if (resultResponse.equals("0000")) {
                        nicknameResult.setValue(new MyProfileResponse(message, true));
                    } else {
                        nicknameResult.setValue(new MyProfileResponse(message, false));
                    }

                } else {
                    // A missing body yields a null message, which observers have to handle.
                    nicknameResult.setValue(new MyProfileResponse(null, false));
                }
            }
        });

        return nicknameResult;
    }
}
