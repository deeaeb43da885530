package com.evbetix.iotfapp.splashscreen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.login_registration.login.LoginActivity;
import com.evbetix.iotfapp.login_registration.registration.RegistrationActivity;
import com.evbetix.iotfapp.model.services.response.CheckVersionUpgradeManagementResponseModel;
import com.evbetix.iotfapp.security.SecurityActivity;
import com.evbetix.iotfapp.utils.PreferenceStore;

import za.co.evbetix.securekit.gateway.VersionStatus;

/**
 * The launcher: waits for the security gateway's verdict on the device and version, checks the
 * app's version with the API, then goes on or asks for an upgrade.
 */
public class SplashActivity extends AppCompatActivity {

    private SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MyApplication application = (MyApplication) getApplication();
        viewModel = new ViewModelProvider(this, new AppViewModelFactory(application)).get(SplashViewModel.class);
        application.gatewayStatus.observe(this, this::onGatewayStatus);
        application.gatewayError.observe(this, error -> new AlertDialog.Builder(this)
                .setMessage(getString(R.string.device_not_trusted, error))
                .setCancelable(false)
                .setPositiveButton(R.string.close, (dialog, which) -> finish())
                .show());
    }

    private void onGatewayStatus(VersionStatus status) {
        if (status == VersionStatus.FORCED_UPGRADE) {
            showUpgrade(null, R.string.force_upgrade_message, null);
        } else if (status == VersionStatus.ADVISED_UPGRADE) {
            showUpgrade(null, R.string.soft_upgrade_message, this::checkVersion);
        } else {
            checkVersion();
        }
    }

    private void checkVersion() {
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        viewModel.checkVersion(versionName).observe(this, this::onVersionChecked);
    }

    private void onVersionChecked(CheckVersionUpgradeManagementResponseModel upgrade) {
        if (upgrade == null) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.version_check_failed)
                    .setCancelable(false)
                    .setPositiveButton(R.string.retry, (dialog, which) -> checkVersion())
                    .show();
        } else if (upgrade.isForceUpgradeRequired()) {
            showUpgrade(upgrade.getMessage(), R.string.force_upgrade_message, null);
        } else if (upgrade.isSoftUpgradeRequired()) {
            showUpgrade(upgrade.getMessage(), R.string.soft_upgrade_message, this::goOn);
        } else {
            goOn();
        }
    }

    /**
     * A forced upgrade (later == null) offers only the upgrade; a soft one may be skipped.
     */
    private void showUpgrade(String message, int defaultMessage, Runnable later) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.upgrade_title)
                .setCancelable(false)
                .setPositiveButton(R.string.upgrade, (dialog, which) -> openStore());
        if (message != null) {
            builder.setMessage(message);
        } else {
            builder.setMessage(defaultMessage);
        }
        if (later != null) {
            builder.setNegativeButton(R.string.later, (dialog, which) -> later.run());
        }
        builder.show();
    }

    private void openStore() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        finish();
    }

    /**
     * A user who registered on this device logs in; anyone else registers.
     */
    private void goOn() {
        boolean registered = new PreferenceStore(this).getBoolean(SecurityActivity.PREF_REGISTERED);
        startActivity(new Intent(this, registered ? LoginActivity.class : RegistrationActivity.class));
        finish();
    }
}
