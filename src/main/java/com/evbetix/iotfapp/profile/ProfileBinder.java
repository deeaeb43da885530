/*
 * Gives another class in this package write access to a view model's API field.
 */
package com.evbetix.iotfapp.profile;

public final class ProfileBinder {

    public static void attachApi(ProfileViewModel viewModel, ProfileApi profileApi) {
        viewModel.profileApi = profileApi;
    }
}
