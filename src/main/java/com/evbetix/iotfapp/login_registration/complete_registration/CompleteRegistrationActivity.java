package com.evbetix.iotfapp.login_registration.complete_registration;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dortelor.sdk.Dortelor;
import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.login_registration.otp.OtpActivity;
import com.evbetix.iotfapp.model.services.response.CompleteRegistrationResponseModel;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import com.evbetix.iotfapp.security.SecurityActivity;

/**
 * The new user's nickname completes the registration, with the telematics SDK's user id.
 */
public class CompleteRegistrationActivity extends AppCompatActivity {

    private EditText nicknameText;
    private TextView errorMessage;
    private CompleteRegistrationViewModel viewModel;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_registration);
        userId = getIntent().getStringExtra(OtpActivity.EXTRA_USER_ID);
        nicknameText = findViewById(R.id.editNickname);
        errorMessage = findViewById(R.id.errorNicknames);
        viewModel = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(CompleteRegistrationViewModel.class);
        findViewById(R.id.createNickname).setOnClickListener(v -> complete());
    }

    private void complete() {
        String nickname = nicknameText.getText().toString().trim();
        if (nickname.isEmpty()) {
            errorMessage.setText(R.string.nickname_required);
            return;
        }
        LiveData<CompleteRegistrationResponseModel> result =
                viewModel.completeRegistration(nickname, dortelorId(), userId);
        result.removeObservers(this);
        result.observe(this, response -> {
            if (response != null && ResultResponseModel.succeeded(response.getResult())) {
                startActivity(new Intent(this, SecurityActivity.class).putExtra(OtpActivity.EXTRA_USER_ID, userId));
                finish();
            } else {
                String message = response == null ? null : ResultResponseModel.lastMessage(response.getResult());
                errorMessage.setText(message != null ? message : getString(R.string.request_failed));
            }
        });
    }

    /**
     * The user id the telematics backend knows this app's SDK user by.
     */
    private String dortelorId() {
        return Dortelor.getInstance(this).getUserId();
    }
}
