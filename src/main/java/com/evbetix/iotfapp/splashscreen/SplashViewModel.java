package com.evbetix.iotfapp.splashscreen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.services.response.CheckVersionResponseModel;
import com.evbetix.iotfapp.model.services.response.CheckVersionUpgradeManagementResponseModel;

import retrofit2.Response;

public class SplashViewModel extends ViewModel implements ViewModelRouter.Builder {

    public static final String DEVICE_OS = "Android";

    /**
     * Set by SplashBindings.bindVersionChecker.
     */
    public VersionChecker versionChecker;

    @Override
    public void configure(ViewModelRouter router) {
        router.openSplashScreen(this);
    }

    /**
     * Sends the app's version, e.g. "1.2.3", as major, minor and patch; missing parts count as 0.
     */
    public LiveData<CheckVersionUpgradeManagementResponseModel> checkVersion(String versionName) {
        final MutableLiveData<CheckVersionUpgradeManagementResponseModel> result = new MutableLiveData<>();
        int[] version = new int[3];
        String[] parts = versionName.split("\\.");
        for (int i = 0; i < version.length && i < parts.length; i++) {
            version[i] = Integer.parseInt(parts[i]);
        }
        versionChecker.checkVersion(version[0], version[1], DEVICE_OS, version[2], new VersionChecker.Builder() {
            @Override
            public void onSuccess(Response<CheckVersionResponseModel> response) {
                CheckVersionResponseModel body = response.body();
                result.setValue(body != null ? body.getUpgradeManagement() : null);
            }

            @Override
            public void onError(String error) {
                result.setValue(null);
            }
        });
        return result;
    }
}
