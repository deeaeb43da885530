/*
 * Encrypts and decrypts values under named keystore aliases through KeyTools, and sends
 * enrollment, alias-registration and login requests through a Retrofit API service. Local crypto
 * work reports at once through a Builder bus, wrapped in ValueHolder. The two network calls
 * enqueue requests and pass the response or failure text to a listener later. Encrypted text is
 * Base64 without line wrapping, and decryption expects that same form, so output of
 * fetchSecurityStatus can go back into fetchSecurityData or enrollDevice under the same alias. The
 * last encrypted and decrypted results are kept in instance fields shared by those methods.
 */
package com.evbetix.iotfapp.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.preference.PreferenceManager;

import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.model.services.request.SecurityAliasModel;
import com.evbetix.iotfapp.model.services.request.authInfo;
import com.evbetix.iotfapp.model.services.response.AuthenticateLoginResponseModel;
import com.evbetix.iotfapp.model.services.response.SecurityAliasResponseModel;
import com.evbetix.iotfapp.security.key.KeyTools;
import com.evbetix.iotfapp.services.ApiServicesI;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.CryptoHelper;

public class DeviceSecurityManager implements SecurityService {


    private ApiServicesI apiService;
    private SharedPreferences preferences;

    /**
     * Latest crypto results, kept as fields rather than locals, so each call that sets them
     * overwrites the one before.
     */
    private String encryptedValue;
    private String decryptedValue;
    private KeyTools keyTools;


    /**
     * Builds the API client and looks up the KeyTools singleton; if that lookup throws, the error
     * is only printed and construction still completes.
     */
    public DeviceSecurityManager() {
        apiService = buildApiService();
        try {
            keyTools = KeyTools.getInstance();
        } catch (KeyTools.KeyToolsException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new Dagger component, with a new ServicesModule, is built for each manager instance.
     */
    private ApiServicesI buildApiService() {
        return DaggerServicesComponent.builder().servicesModule(new ServicesModule()).build().apiServices();
    }

    /**
     * Base64-decodes the input with NO_WRAP, runs the bytes through the alias's cipher in decrypt
     * mode and builds a String in the platform default charset. Block-size or padding failures
     * become PFSecurityException with code 100104, while a KeyToolsException from getCipher passes
     * through unchanged.
     */
    private String decrypt(String input, String alias) throws PFSecurityException, KeyTools.KeyToolsException {
        try {
            Cipher cipher = keyTools.getCipher(Cipher.DECRYPT_MODE, alias);
            byte[] bytes = Base64.decode(input, Base64.NO_WRAP);
            return new String(cipher.doFinal(bytes));
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            throw new PFSecurityException("Error while decoding: " + e.getMessage(), 100104);
        }
    }

    /**
     * Mirrors decrypt: the default-charset bytes of the input are encrypted under the alias and
     * returned as NO_WRAP Base64. Cipher failures become code 100103.
     */
    private String encrypt(String password, String alias) throws PFSecurityException, KeyTools.KeyToolsException {
        try {
            Cipher cipher = keyTools.getCipher(Cipher.ENCRYPT_MODE, alias);
            return Base64.encodeToString(cipher.doFinal(password.getBytes()), Base64.NO_WRAP);
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            throw new PFSecurityException("Error while encoding : " + e.getMessage(), 100103);
        }
    }

    @Override
    public void checkEnrollment(Builder<Boolean> bus) {
        try {
            keyTools.createKeys();
        } catch (PFSecurityException | KeyTools.KeyToolsException e) {
            e.printStackTrace();
            bus.onResult(new ValueHolder<>(false));
            return;
        }
        bus.onResult(new ValueHolder<>(true));
    }

    @Override
    public void enrollDevice(Context context, String enrollCode, String deviceId, String alias, final Builder<Boolean> callback) {
        try {
            decryptedValue = decrypt(enrollCode, alias);

        } catch (PFSecurityException | KeyTools.KeyToolsException e) {
            e.printStackTrace();
            callback.onResult(new ValueHolder<>(false));
            return;
        }

        if (decryptedValue.equals(deviceId)) {
            callback.onResult(new ValueHolder<>(true));
        } else {
            callback.onResult(new ValueHolder<>(false));
        }


    }

    @Override
    public void authenticateLogin(String username, String password, String deviceId, final ComponentFactory listener) {
        // Username, password and device ID travel in one authInfo body; enqueue returns at once
        // and a callback fires later.
        Call<AuthenticateLoginResponseModel> authenticateLoginResponse = apiService.getAuthenticateLoginResponse(new authInfo(username, password, deviceId));
        authenticateLoginResponse.enqueue(new Callback<AuthenticateLoginResponseModel>() {
            @Override
            public void onResponse(Call<AuthenticateLoginResponseModel> call, Response<AuthenticateLoginResponseModel> response) {
                // Retrofit calls this for any HTTP response, including error status codes, so the
                // listener must check the response itself.
                listener.onAuthenticateResponse(response);
            }

            @Override
            public void onFailure(Call<AuthenticateLoginResponseModel> call, Throwable t) {
                // Only transport or conversion failures arrive here, reduced to the throwable's
                // string form.
                listener.onAuthenticateError(String.valueOf(t));
            }
        });
    }

    @Override
    public void createSecurityAlias(String enrollKey, String pin, String confirmPin, String pkiKey, String pkiAlias, String keyFactory, String cipherAlgorithm, final GeofenceHandler listener) {

        // All seven values are sent as given; pin and confirmPin are not compared before the
        // request.
        Call<SecurityAliasResponseModel> securityAliasResponse = apiService.getRegisterDeviceResponse(new SecurityAliasModel(enrollKey, pin, confirmPin, pkiKey, pkiAlias, keyFactory, cipherAlgorithm));
        securityAliasResponse.enqueue(new Callback<SecurityAliasResponseModel>() {
            @Override
            public void onResponse(Call<SecurityAliasResponseModel> call, Response<SecurityAliasResponseModel> response) {
                listener.onAliasResponse(response);
            }

            @Override
            public void onFailure(Call<SecurityAliasResponseModel> call, Throwable t) {
                listener.onAliasError(String.valueOf(t));
            }
        });
    }

    @Override
    public void submitSecurityCode(Builder<CryptoHelper.CipherWrapper> bus) {
        CryptoHelper.CipherWrapper cipherWrapper = null;
        Cipher cipher = null;
        try {
            cipher = keyTools.getCipher(Cipher.ENCRYPT_MODE, "PIN");
        } catch (KeyTools.KeyToolsException e) {
            e.printStackTrace();
        }
        if (cipher != null) {
            cipherWrapper = new CryptoHelper.CipherWrapper(cipher);
        }
        bus.onResult(new ValueHolder<>(cipherWrapper));
    }

    @Override
    public void fetchSecurityData(Context context, String encryptedValue, String alias, final Builder<String> finalBus) {
        try {
            // On failure the bus gets null, never an earlier call's result.
            decryptedValue = decrypt(encryptedValue, alias);
        } catch (PFSecurityException | KeyTools.KeyToolsException e) {
            e.printStackTrace();
            decryptedValue = null;
        }
        finalBus.onResult(new ValueHolder<>(decryptedValue));
    }

    @Override
    public void fetchSecurityStatus(Context context, String decryptedValue, String alias, final Builder<String> finalBus) {
        // Keys are generated only once; the flag is kept in the default preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing flag reads as false, so key generation runs on the first call after a fresh
        // install.
        boolean keysCreated = preferences.getBoolean("hasKeysBeenCreated", false);

        if (!keysCreated) {
            keyTools.generateKeys();
            // The flag is written only after generateKeys returns; apply stores it asynchronously.
            preferences.edit().putBoolean("hasKeysBeenCreated", true).apply();
        }

        try {
            // The decryptedValue parameter shadows the field of the same name, so this line
            // encrypts the caller's plaintext.
            encryptedValue = encrypt(decryptedValue, alias);

        } catch (PFSecurityException | KeyTools.KeyToolsException e) {
            e.printStackTrace();
        }
        finalBus.onResult(new ValueHolder<>(encryptedValue));
    }
}
