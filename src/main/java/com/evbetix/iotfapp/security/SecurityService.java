/*
 * Asynchronous contract for device enrollment, login authentication, alias creation and fetching
 * security data and status; results come back through callbacks instead of return values.
 * Builder-based methods deliver a ValueHolder that wraps the typed result. authenticateLogin and
 * createSecurityAlias report either a raw Retrofit Response or an error message string.
 */
package com.evbetix.iotfapp.security;

import android.content.Context;

import com.evbetix.iotfapp.model.services.response.AuthenticateLoginResponseModel;
import com.evbetix.iotfapp.model.services.response.SecurityAliasResponseModel;

import retrofit2.Response;

import unnamed.CryptoHelper;

public interface SecurityService {

    /**
     * Generic single-method callback; its ValueHolder wraps the result typed by each operation.
     */
    interface Builder<T> {
        void onResult(ValueHolder<T> holder);
    }

    void checkEnrollment(final Builder<Boolean> builder);


    void enrollDevice(Context c, String deviceUUID, String tokenID, String tokenType,
                      final Builder<Boolean> builder);


    /**
     * Callback taken by authenticateLogin, with separate paths for the Retrofit response and for
     * an error message.
     */
    interface ComponentFactory {
        void onAuthenticateResponse(Response<AuthenticateLoginResponseModel> component);

        void onAuthenticateError(String m);
    }

    void authenticateLogin(String publicKey,
                           String deviceID,
                           String passcode,
                           ComponentFactory componentFactory);


    //security alias
    interface GeofenceHandler {
        /**
         * Part of the callback taken by createSecurityAlias, which receives the alias response.
         */
        void onAliasResponse(Response<SecurityAliasResponseModel> component);

        void onAliasError(String m);
    }

    void createSecurityAlias(String synchronizationDate,
                             String passcode,
                             String publicKey,
                             String alias,
                             String name,
                             String surname,
                             String email,
                             final GeofenceHandler componentFactory);

    //security code
    void submitSecurityCode(final Builder<CryptoHelper.CipherWrapper> builder);


    //fetch security data
    void fetchSecurityData(Context c, String date, String time, final Builder<String> builder);

    //fetch security status
    void fetchSecurityStatus(Context c, String date, String time, final Builder<String> builder);
}
