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

/**
 * Results go through ResultBus synchronously or through listeners once the network call returns.
 * The last encrypt and decrypt results live in instance fields, so overlapping calls on one
 * instance share them.
 */
public class DeviceSecurityManager implements SecurityOperations {


    private ApiServicesI apiService;
    private SharedPreferences preferences;

    private String encryptedValue;
    private String decryptedValue;
    private KeyTools keyTools;


    public DeviceSecurityManager() {
        apiService = buildApiService();
        try {
            keyTools = KeyTools.getInstance();
        } catch (KeyTools.KeyToolsException e) {
            e.printStackTrace();
        }
    }

    private ApiServicesI buildApiService() {
        return DaggerServicesComponent.builder().servicesModule(new ServicesModule()).build().apiService();
    }

    private String decrypt(String input, String alias) throws PFSecurityException, KeyTools.KeyToolsException {
        try {
            Cipher cipher = keyTools.getCipher(Cipher.DECRYPT_MODE, alias);
            // Input must be Base64 without line breaks, the same form encrypt produces.
            byte[] bytes = Base64.decode(input, Base64.NO_WRAP);
            // Bytes become text with the platform default charset, matching getBytes() in encrypt.
            return new String(cipher.doFinal(bytes));
        } catch (IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            // Distinct codes tell decode failures from encode failures.
            throw new PFSecurityException("Error while decoding: " + e.getMessage(), 100104);
        }
    }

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
    public void initKeys(ResultBus<Boolean> bus) {
        try {
            keyTools.createKeys();
        } catch (PFSecurityException | KeyTools.KeyToolsException e) {
            e.printStackTrace();
            // Exactly one result is posted: false on any key creation error, true otherwise.
            bus.setValue(new StatusResult<>(false));
            return;
        }
        bus.setValue(new StatusResult<>(true));
    }

    @Override
    public void enrollDevice(Context context, String enrollCode, String deviceId, String alias, final ResultBus<Boolean> resultBus) {
        try {
            decryptedValue = decrypt(enrollCode, alias);

        } catch (PFSecurityException | KeyTools.KeyToolsException e) {
            e.printStackTrace();
        }

        // Enrollment succeeds only when the enroll code decrypts under alias to exactly deviceId.
        if (decryptedValue.equals(deviceId)) {
            resultBus.setValue(new StatusResult<>(true));
        } else {
            resultBus.setValue(new StatusResult<>(false));
        }


    }

    @Override
    public void authenticateLogin(String username, String password, String deviceId, final LoginResponseListener listener) {
        Call<AuthenticateLoginResponseModel> authenticateLoginResponse = apiService.getAuthenticateLoginResponse(new authInfo(username, password, deviceId));
        // Retrofit reports any HTTP response, error statuses included, through onResponse;
        // onFailure only sees transport or conversion errors, passed on as the Throwable's text.
        authenticateLoginResponse.enqueue(new Callback<AuthenticateLoginResponseModel>() {
            @Override
            public void onResponse(Call<AuthenticateLoginResponseModel> call, Response<AuthenticateLoginResponseModel> response) {
                listener.onResponse(response);
            }

            @Override
            public void onFailure(Call<AuthenticateLoginResponseModel> call, Throwable t) {
                listener.onError(String.valueOf(t));
            }
        });
    }

    @Override
    public void createSecurityAlias(String enrollKey, String pin, String confirmPin, String pkiKey, String pkiAlias, String keyFactory, String cipherAlgorithm, final AliasResponseListener listener) {

        Call<SecurityAliasResponseModel> securityAliasResponse = apiService.getRegisterDeviceResponse(new SecurityAliasModel(enrollKey, pin, confirmPin, pkiKey, pkiAlias, keyFactory, cipherAlgorithm));
        // HTTP responses of any status go to onResponse, transport errors to onError as text.
        securityAliasResponse.enqueue(new Callback<SecurityAliasResponseModel>() {
            @Override
            public void onResponse(Call<SecurityAliasResponseModel> call, Response<SecurityAliasResponseModel> response) {
                listener.onResponse(response);
            }

            @Override
            public void onFailure(Call<SecurityAliasResponseModel> call, Throwable t) {
                listener.onError(String.valueOf(t));
            }
        });
    }

    @Override
    public void submitSecurityCode(ResultBus<CryptoHelper.CipherWrapper> bus) {
        CryptoHelper.CipherWrapper cipherWrapper = null;
        Cipher cipher = null;
        try {
            // Always uses the fixed "PIN" alias; if no cipher is available the bus gets a result
            // holding null, so consumers must check it.
            cipher = keyTools.getCipher(Cipher.ENCRYPT_MODE, "PIN");
        } catch (KeyTools.KeyToolsException e) {
            e.printStackTrace();
        }
        if (cipher != null) {
            cipherWrapper = new CryptoHelper.CipherWrapper(cipher);
        }
        bus.setValue(new StatusResult<>(cipherWrapper));
    }

    @Override
    public void fetchSecurityData(Context context, String encryptedValue, String alias, final ResultBus<String> finalBus) {
        try {
            // On failure the field keeps its earlier value, so the bus gets the last successful
            // result, or null if none has been set yet.
            decryptedValue = decrypt(encryptedValue, alias);
        } catch (PFSecurityException | KeyTools.KeyToolsException e) {
            e.printStackTrace();
        }
        finalBus.setValue(new StatusResult<>(decryptedValue));
    }

    @Override
    public void fetchSecurityCode(Context context, String decryptedValue, String alias, final ResultBus<String> finalBus) {
        // Keys are generated only once; the flag is kept in the default preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean keysCreated = preferences.getBoolean("hasKeysBeenCreated", false);

        if (!keysCreated) {
            keyTools.generateKeys();
            // The flag is set only after generateKeys returns; apply() updates the in-memory
            // preferences at once and writes to disk in the background.
            preferences.edit().putBoolean("hasKeysBeenCreated", true).apply();
        }

        try {
            // The parameter decryptedValue shadows the field and is the plaintext here; on failure
            // the encryptedValue field keeps its earlier result, which the bus then receives.
            encryptedValue = encrypt(decryptedValue, alias);

        } catch (PFSecurityException | KeyTools.KeyToolsException e) {
            e.printStackTrace();
        }
        finalBus.setValue(new StatusResult<>(encryptedValue));
    }
}
