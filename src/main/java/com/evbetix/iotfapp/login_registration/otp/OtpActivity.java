package com.evbetix.iotfapp.login_registration.otp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.login_registration.complete_registration.CompleteRegistrationActivity;
import com.evbetix.iotfapp.model.services.response.InitiateRegistrationResponseModel;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import com.evbetix.iotfapp.model.services.response.SendOtpResponseModel;
import com.evbetix.iotfapp.security.SecurityActivity;

/**
 * The OTP the API sent to the user's cell number: verified, or sent again. A user without a nickname
 * chooses one next; the others go on to device security.
 */
public class OtpActivity extends AppCompatActivity {

    public static final String EXTRA_USER_ID = "userId";
    static final String EXTRA_CELL_NUMBER = "cellNumber";
    static final String EXTRA_NICKNAME = "nickname";

    private EditText otpText;
    private TextView message;
    private OtpViewModel viewModel;
    private String userId;

    public static void start(Activity from, InitiateRegistrationResponseModel registration) {
        from.startActivity(new Intent(from, OtpActivity.class)
                .putExtra(EXTRA_USER_ID, registration.getUserId())
                .putExtra(EXTRA_CELL_NUMBER, registration.getCellNumber())
                .putExtra(EXTRA_NICKNAME, registration.getNickname()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        userId = getIntent().getStringExtra(EXTRA_USER_ID);
        otpText = findViewById(R.id.editOtpHolder);
        message = findViewById(R.id.messageOtp);
        ((TextView) findViewById(R.id.otpNo)).setText(getIntent().getStringExtra(EXTRA_CELL_NUMBER));
        viewModel = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(OtpViewModel.class);
        findViewById(R.id.btnToOtp).setOnClickListener(v -> verify());
        findViewById(R.id.resendOtp).setOnClickListener(v -> resend());
    }

    private void verify() {
        LiveData<SendOtpResponseModel> result = viewModel.requestOtp(otpText.getText().toString().trim(), userId);
        result.removeObservers(this);
        result.observe(this, response -> {
            if (response != null && ResultResponseModel.succeeded(response.getResult())) {
                String nickname = getIntent().getStringExtra(EXTRA_NICKNAME);
                Class<?> next = TextUtils.isEmpty(nickname) ? CompleteRegistrationActivity.class : SecurityActivity.class;
                startActivity(new Intent(this, next).putExtra(EXTRA_USER_ID, userId));
                finish();
            } else if (response != null) {
                otpText.setText(null);
                message.setText(getString(R.string.otp_incorrect, ResultResponseModel.lastMessage(response.getResult()),
                        response.getOtpRetriesLeft()));
            } else {
                message.setText(R.string.request_failed);
            }
        });
    }

    private void resend() {
        LiveData<SendOtpResponseModel> result = viewModel.resendOtp(userId);
        result.removeObservers(this);
        result.observe(this, response -> message.setText(response != null
                && ResultResponseModel.succeeded(response.getResult()) ? R.string.otp_resent : R.string.request_failed));
    }
}
