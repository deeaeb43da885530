package com.evbetix.iotfapp.policy;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel;

/**
 * The user's policy details from the API, opened from the dashboard's menu.
 */
public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(PolicyViewModel.class)
                .getMemberPolicyDetails(MyApplication.deviceId).observe(this, this::show);
    }

    private void show(PolicyDetailsRsModel details) {
        TextView status = findViewById(R.id.policy_textview);
        if (details == null) {
            status.setText(R.string.request_failed);
        } else if (details.getPolicyNumber() == null) {
            // The API's code 0007 (no policy) comes as an empty model.
            status.setText(R.string.claims_no_policy);
        } else {
            ((TextView) findViewById(R.id.policy_number_textview)).setText(getString(R.string.policy_number, details.getPolicyNumber()));
            status.setText(getString(R.string.policy_status, details.getStatus()));
        }
    }
}
