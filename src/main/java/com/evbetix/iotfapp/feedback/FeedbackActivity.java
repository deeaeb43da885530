package com.evbetix.iotfapp.feedback;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;

/**
 * Sends the user's feedback with the app's version, and shows the API's answer.
 */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        FeedbackViewModel viewModel = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(FeedbackViewModel.class);
        EditText comments = findViewById(R.id.feedback_comments);
        // Observed once: a new observer would be handed the former answer at once.
        viewModel.getFeedbackResult()
                .observe(this, result -> {
                    Toast.makeText(this, result.getResponseMessage(), Toast.LENGTH_LONG).show();
                    if (Boolean.TRUE.equals(result.getisFeedbackSuccessful())) {
                        comments.setText("");
                    }
                });
        findViewById(R.id.submit_feedback).setOnClickListener(v -> viewModel.submitFeedback(MyApplication.deviceId, "",
                versionName(), MyApplication.deviceId, comments.getText().toString()));
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
