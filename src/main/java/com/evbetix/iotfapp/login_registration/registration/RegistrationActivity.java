package com.evbetix.iotfapp.login_registration.registration;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.login_registration.login.LoginActivity;
import com.evbetix.iotfapp.login_registration.otp.OtpActivity;
import com.evbetix.iotfapp.model.services.response.InitiateRegistrationResponseModel;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import com.evbetix.iotfapp.utils.CodeValidator;

import java.math.BigInteger;

/**
 * A new user's ID or passport number starts the registration; the API then sends an OTP.
 */
public class RegistrationActivity extends AppCompatActivity {

    public static final String ID_TYPE_ID = "ID";
    public static final String ID_TYPE_PASSPORT = "PASSPORT";

    private EditText numberText;
    private RadioButton saIdButton;
    private TextView errorMessage;
    private RegistrationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        numberText = findViewById(R.id.registrationIdPassportEditText);
        saIdButton = findViewById(R.id.btnSaIdReg);
        errorMessage = findViewById(R.id.registrationErrorMessage);
        viewModel = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(RegistrationViewModel.class);
        findViewById(R.id.btnNext).setOnClickListener(v -> register());
        findViewById(R.id.loginTextLink).setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
    }

    private void register() {
        String number = numberText.getText().toString().trim();
        boolean saId = saIdButton.isChecked();
        boolean valid = saId
                ? CodeValidator.lengthIsThirteen(number) && number.matches("\\d+") && CodeValidator.checkLuhn(new BigInteger(number))
                : CodeValidator.validateLength(number);
        if (!valid) {
            errorMessage.setText(saId ? R.string.invalid_id_number : R.string.invalid_passport_number);
            return;
        }
        errorMessage.setText(null);
        LiveData<InitiateRegistrationResponseModel> result = viewModel.getRegistrationResult(number, saId ? ID_TYPE_ID : ID_TYPE_PASSPORT);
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
