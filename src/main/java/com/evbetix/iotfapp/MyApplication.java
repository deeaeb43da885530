package com.evbetix.iotfapp;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.evbetix.iotfapp.injection.GeofenceHandler;
import com.evbetix.iotfapp.injection.InjectionModule;
import com.evbetix.iotfapp.injection.ViewModelRouter;

/**
 * The application: holds the session values that the API calls read and write.
 */
public class MyApplication extends Application {

    /**
     * The OAuth token sent as the bearer token; ServicesModule replaces it after a refresh.
     */
    public static String appVersion;

    public static String refreshTokenValue;

    /**
     * The user id that the API calls send.
     */
    public static String deviceId;

    public static boolean sdkStarted;

    /**
     * Set to true when the API no longer recognises the token, so the user signs in again.
     */
    public static MutableLiveData<Boolean> updateTrigger = new MutableLiveData<>();

    private ViewModelRouter appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = GeofenceHandler.builder().injectionModule(new InjectionModule(this)).build();
    }

    /**
     * The view-model component: AppViewModelFactory hands it to each view model it creates.
     */
    public ViewModelRouter getAppComponent() {
        return appComponent;
    }
}
