package com.evbetix.iotfapp;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.SdkConfig;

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

    @Override
    public void onCreate() {
        super.onCreate();
        // The telematics SDK starts with the app; settings point it at another backend.
        SdkConfig sdkConfig = new SdkConfig(
                System.getProperty("dortelor.sdk.appId", "com.evbetix.iotfapp"),
                System.getProperty("dortelor.sdk.secret", ""),
                System.getProperty("dortelor.sdk.baseUrl", "https://sdk.dortelor.example/"),
                null, null);
        Dortelor.init(this, sdkConfig, null);
    }
}
