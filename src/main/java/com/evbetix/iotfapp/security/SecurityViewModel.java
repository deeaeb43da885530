package com.evbetix.iotfapp.security;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.services.response.AuthenticateLoginResponseModel;
import com.evbetix.iotfapp.model.services.response.SecurityAliasResponseModel;

import retrofit2.Response;

import unnamed.CryptoHelper;

/**
 * The device security steps of SecurityActivity; each answer arrives as a LiveData value, null when
 * the step failed.
 */
public class SecurityViewModel extends ViewModel implements ViewModelRouter.Builder {

    /**
     * Set by SecurityInitializer.configure.
     */
    public SecurityService authenticator;

    @Override
    public void configure(ViewModelRouter router) {
        router.openSecurity(this);
    }

    public LiveData<SecurityAliasResponseModel> registerDevice(String appVersion, String imeiNumber, String deviceId,
                                                               String deviceMake, String deviceModel, String deviceOS,
                                                               String userId) {
        MutableLiveData<SecurityAliasResponseModel> alias = new MutableLiveData<>();
        authenticator.createSecurityAlias(appVersion, imeiNumber, deviceId, deviceMake, deviceModel, deviceOS, userId,
                new SecurityService.GeofenceHandler() {
                    @Override
                    public void onAliasResponse(Response<SecurityAliasResponseModel> response) {
                        alias.setValue(response.body());
                    }

                    @Override
                    public void onAliasError(String m) {
                        alias.setValue(null);
                    }
                });
        return alias;
    }

    public LiveData<AuthenticateLoginResponseModel> authenticateLogin(String imeiNumber, String deviceId,
                                                                      String deviceAlias) {
        MutableLiveData<AuthenticateLoginResponseModel> login = new MutableLiveData<>();
        authenticator.authenticateLogin(imeiNumber, deviceId, deviceAlias, new SecurityService.ComponentFactory() {
            @Override
            public void onAuthenticateResponse(Response<AuthenticateLoginResponseModel> response) {
                login.setValue(response.body());
            }

            @Override
            public void onAuthenticateError(String m) {
                login.setValue(null);
            }
        });
        return login;
    }

    public String encrypt(Context context, String plain, String alias) {
        String[] encrypted = new String[1];
        authenticator.fetchSecurityStatus(context, plain, alias, holder -> encrypted[0] = holder.getValue());
        return encrypted[0];
    }

    public String decrypt(Context context, String encrypted, String alias) {
        String[] plain = new String[1];
        authenticator.fetchSecurityData(context, encrypted, alias, holder -> plain[0] = holder.getValue());
        return plain[0];
    }

    /**
     * True when the enrol code decrypts to this device's id.
     */
    public boolean isEnrolled(Context context, String enrollCode, String deviceId, String alias) {
        Boolean[] enrolled = {false};
        authenticator.enrollDevice(context, enrollCode, deviceId, alias, holder -> enrolled[0] = holder.getValue());
        return enrolled[0];
    }

    public CryptoHelper.CipherWrapper fingerprintCipher() {
        CryptoHelper.CipherWrapper[] cipher = new CryptoHelper.CipherWrapper[1];
        authenticator.submitSecurityCode(holder -> cipher[0] = holder.getValue());
        return cipher[0];
    }
}
