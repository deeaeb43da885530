package com.evbetix.iotfapp.security;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.login_registration.login.LoginActivity;
import com.evbetix.iotfapp.login_registration.otp.OtpActivity;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import com.evbetix.iotfapp.security.biometricauth.fragments.BiometricAuthFragment;
import com.evbetix.iotfapp.security.views.PasscodeView;
import com.evbetix.iotfapp.utils.PreferenceStore;

/**
 * Device security after the OTP: a device without a passcode registers its alias with the API and
 * sets one (typed twice); a device with one unlocks with it or a fingerprint. Either way the login is
 * then authenticated for the session tokens and the dashboard starts.
 */
public class SecurityActivity extends AppCompatActivity {

    public static final String DASHBOARD_ACTIVITY = "com.evbetix.iotfapp.dashboard.DashboardActivity";
    static final String PIN_ALIAS = "PIN";
    static final String PREF_USER_ID = "userId";
    static final String PREF_DEVICE_ALIAS = "deviceAlias";
    static final String PREF_PASSCODE = "passcode";
    static final String PREF_ENROLL_CODE = "enrollCode";
    public static final String PREF_REGISTERED = "registered";

    int attempts;
    public PasscodeView passcodeView;

    private final BiometricAuthFragment.BiometricCallback callback = new SecurityActivity$1(this);
    private SecurityViewModel viewModel;
    private PreferenceStore preferences;
    private BiometricAuthFragment passcodeFragment;
    private TextView errorMessage;
    private String deviceId;
    private boolean unlocking;
    private String firstCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        errorMessage = findViewById(R.id.errorMessageTxt);
        viewModel = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(SecurityViewModel.class);
        preferences = new PreferenceStore(this);
        deviceId = deviceId(this);
        String userId = getIntent().getStringExtra(OtpActivity.EXTRA_USER_ID);
        if (userId != null) {
            preferences.putString(PREF_USER_ID, userId);
        }
        passcodeFragment = new BiometricAuthFragment();
        passcodeFragment.setCallback(callback);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.security_pin_placeholder, passcodeFragment).commitNow();
    }

    /**
     * Runs once the passcode pad shows.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String enrollCode = preferences.getString(PREF_ENROLL_CODE);
        unlocking = preferences.getString(PREF_PASSCODE) != null && enrollCode != null
                && viewModel.isEnrolled(this, enrollCode, deviceId, PIN_ALIAS);
        if (unlocking) {
            passcodeFragment.setTitle(R.string.enter_passcode);
            startFingerprint();
        } else {
            registerDevice();
        }
    }

    public static String deviceId(android.content.Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private void registerDevice() {
        passcodeFragment.setTitle(R.string.registering_device);
        String appVersion;
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = null;
        }
        viewModel.registerDevice(appVersion, deviceId, deviceId, Build.MANUFACTURER, Build.MODEL,
                "Android " + Build.VERSION.RELEASE, preferences.getString(PREF_USER_ID)).observe(this, response -> {
            if (response != null && ResultResponseModel.succeeded(response.getResult())) {
                preferences.putString(PREF_DEVICE_ALIAS, response.getDeviceAlias());
                passcodeFragment.setTitle(R.string.create_passcode);
            } else {
                showError(response == null ? null : response.getResult());
            }
        });
    }

    /**
     * A full code from the pad: the first or second entry of a new passcode, or an unlock attempt.
     */
    public void onCodeEntered(String code) {
        if (unlocking) {
            if (code.equals(viewModel.decrypt(this, preferences.getString(PREF_PASSCODE), PIN_ALIAS))) {
                authenticate();
            } else {
                callback.onAttemptFailed();
            }
        } else if (preferences.getString(PREF_DEVICE_ALIAS) == null) {
            passcodeView.clearInput();
        } else if (firstCode == null) {
            firstCode = code;
            passcodeView.clearInput();
            passcodeFragment.setTitle(R.string.confirm_passcode);
        } else if (firstCode.equals(code)) {
            preferences.putString(PREF_PASSCODE, viewModel.encrypt(this, code, PIN_ALIAS));
            preferences.putString(PREF_ENROLL_CODE, viewModel.encrypt(this, deviceId, PIN_ALIAS));
            authenticate();
        } else {
            resetPasscode();
            passcodeFragment.setTitle(R.string.passcodes_differ);
        }
    }

    public void onFingerprintAuthenticated() {
        authenticate();
    }

    public void startFingerprint() {
        FingerprintManager fingerprints = getSystemService(FingerprintManager.class);
        if (unlocking && fingerprints != null && fingerprints.isHardwareDetected()
                && fingerprints.hasEnrolledFingerprints()) {
            passcodeFragment.showFingerprint(viewModel.fingerprintCipher());
        }
    }

    void resetPasscode() {
        firstCode = null;
        if (passcodeView != null) {
            passcodeView.clearInput();
        }
    }

    void cancelAuthentication() {
        passcodeFragment.dismissFingerprint();
        passcodeFragment.setTitle(R.string.enter_passcode);
    }

    /**
     * Past the tries the passcode is dropped: the user proves who they are again from the login.
     */
    void navigateNext() {
        preferences.putString(PREF_PASSCODE, null);
        preferences.putString(PREF_ENROLL_CODE, null);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void authenticate() {
        viewModel.authenticateLogin(deviceId, deviceId, preferences.getString(PREF_DEVICE_ALIAS)).observe(this, response -> {
            if (response != null && ResultResponseModel.succeeded(response.getResult())) {
                MyApplication.appVersion = response.getOAuthToken();
                MyApplication.refreshTokenValue = response.getRefreshToken();
                MyApplication.deviceId = response.getUserId();
                preferences.putBoolean(PREF_REGISTERED, true);
                startActivity(new Intent().setClassName(this, DASHBOARD_ACTIVITY));
                finish();
            } else {
                passcodeView.clearInput();
                showError(response == null ? null : response.getResult());
            }
        });
    }

    private void showError(ResultResponseModel[] result) {
        String message = ResultResponseModel.lastMessage(result);
        errorMessage.setText(message != null ? message : getString(R.string.request_failed));
    }
}
