package com.evbetix.iotfapp.profile;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.model.profile.MyProfileDetailsResponse;

/**
 * The user's profile from the API; the nickname can be changed, and the details are read again
 * once it is.
 */
public class ProfileActivity extends AppCompatActivity {

    private ProfileViewModel viewModel;
    private String cellNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        viewModel = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(ProfileViewModel.class);
        viewModel.fetchProfileDetails(MyApplication.deviceId).observe(this, this::show);
        // Observed once: a new observer would be handed the former answer at once.
        viewModel.getNicknameResult()
                .observe(this, result -> {
                    text(R.id.save_nickname_error_textview, result.getResponseMessage());
                    if (Boolean.TRUE.equals(result.getChangeSuccessful())) {
                        viewModel.fetchProfileDetails(MyApplication.deviceId);
                    }
                });
        findViewById(R.id.save_nickname_button).setOnClickListener(v -> viewModel.changeNickname("", cellNumber,
                ((EditText) findViewById(R.id.editNickname)).getText().toString(), MyApplication.deviceId));
    }

    private void show(MyProfileDetailsResponse details) {
        if (details == null) {
            text(R.id.save_nickname_error_textview, getString(R.string.profile_failed));
            return;
        }
        cellNumber = details.getCellNumber();
        text(R.id.display_name_textview, getString(R.string.profile_name, details.getFirstname(), details.getSurname()));
        text(R.id.display_cellphone_textview, getString(R.string.profile_cellphone, details.getCellNumber()));
        text(R.id.display_email_textview, getString(R.string.profile_email, details.getEmailAddress()));
        text(R.id.display_nickname_textview, getString(R.string.profile_nickname, details.getNickname()));
    }

    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }
}
