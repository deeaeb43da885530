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

/**
 * The launcher: checks the app's version with the API, then goes on or asks for an upgrade.
 */
public class SplashActivity extends AppCompatActivity {

    private SplashViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        viewModel = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(SplashViewModel.class);
        checkVersion();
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
            showUpgrade(upgrade, R.string.force_upgrade_message, false);
        } else if (upgrade.isSoftUpgradeRequired()) {
            showUpgrade(upgrade, R.string.soft_upgrade_message, true);
        } else {
            goOn();
        }
    }

    private void showUpgrade(CheckVersionUpgradeManagementResponseModel upgrade, int defaultMessage,
                             boolean skippable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(R.string.upgrade_title)
                .setCancelable(false)
                .setPositiveButton(R.string.upgrade, (dialog, which) -> openStore());
        if (upgrade.getMessage() != null) {
            builder.setMessage(upgrade.getMessage());
        } else {
            builder.setMessage(defaultMessage);
        }
        if (skippable) {
            builder.setNegativeButton(R.string.later, (dialog, which) -> goOn());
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
