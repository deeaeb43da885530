package com.evbetix.iotfapp.login_registration.login;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.login_registration.otp.OtpActivity;
import com.evbetix.iotfapp.model.services.response.InitiateRegistrationResponseModel;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import com.evbetix.iotfapp.security.SecurityActivity;
import com.evbetix.iotfapp.utils.CodeValidator;

/**
 * A registered user's ID or passport number, sent with this device's id; the API then sends an OTP.
 */
public class LoginActivity extends AppCompatActivity {

    private EditText numberText;
    private TextView errorMessage;
    private DashboardViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        numberText = findViewById(R.id.loginIdPassportEditText);
        errorMessage = findViewById(R.id.loginIdPassportErrorText);
        viewModel = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(DashboardViewModel.class);
        findViewById(R.id.btnNext).setOnClickListener(v -> login());
    }

    private void login() {
        String number = numberText.getText().toString().trim();
        if (!CodeValidator.validateLength(number)) {
            errorMessage.setText(R.string.invalid_passport_number);
            return;
        }
        errorMessage.setText(null);
        LiveData<InitiateRegistrationResponseModel> result = viewModel.openDashboard(number, SecurityActivity.deviceId(this));
        result.removeObservers(this);
        result.observe(this, response -> {
            if (response != null && ResultResponseModel.succeeded(response.getResult())) {
                OtpActivity.start(this, response);
            } else {
                String message = response == null ? null : ResultResponseModel.lastMessage(response.getResult());
                errorMessage.setText(message != null ? message : getString(R.string.request_failed));
            }
        });
    }
}
