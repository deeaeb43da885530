package com.evbetix.iotfapp;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import unnamed.GatewayConfig;
import za.co.evbetix.securekit.ProtocolVersion;
import za.co.evbetix.securekit.SecureKit;
import za.co.evbetix.securekit.gateway.GatewayCallback;
import za.co.evbetix.securekit.gateway.GatewayException;
import za.co.evbetix.securekit.gateway.GatewayOptions;
import za.co.evbetix.securekit.gateway.VersionStatus;
import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.SdkConfig;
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

    /**
     * The security gateway's version status once the device is registered or verified.
     */
    public final MutableLiveData<VersionStatus> gatewayStatus = new MutableLiveData<>();

    /**
     * Why the gateway refused the device or could not be reached.
     */
    public final MutableLiveData<String> gatewayError = new MutableLiveData<>();

    private ViewModelRouter appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The kit answers on background threads, and again after it restarts on a 6.1 error.
        SecureKit.get().start(GatewayConfig.create(getPackageName(), ProtocolVersion.ONE, new GatewayOptions())
                .setGateway(gatewayError::postValue)
                .setListener(new GatewayCallback() {
                    @Override
                    public void onFailure(GatewayException gatewayException) {
                        gatewayError.postValue(String.valueOf(gatewayException.getGatewayError()));
                    }

                    @Override
                    public void onVersionStatus(VersionStatus versionStatus) {
                        gatewayStatus.postValue(versionStatus);
                    }
                }));
        // The telematics SDK starts with the app; settings point it at another backend.
        SdkConfig sdkConfig = new SdkConfig(
                System.getProperty("dortelor.sdk.appId", "com.evbetix.iotfapp"),
                System.getProperty("dortelor.sdk.secret", ""),
                System.getProperty("dortelor.sdk.baseUrl", "https://sdk.dortelor.example/"),
                null, null);
        Dortelor.init(this, sdkConfig, null);
        appComponent = GeofenceHandler.builder().injectionModule(new InjectionModule(this)).build();
    }

    /**
     * The view-model component: AppViewModelFactory hands it to each view model it creates.
     */
    public ViewModelRouter getAppComponent() {
        return appComponent;
    }
}
