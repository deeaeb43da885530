package com.evbetix.iotfapp.claims.dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.claims.claims_in_progress.ClaimHistoryFragment;
import com.evbetix.iotfapp.claims.claims_in_progress.ClaimInProgressFragment;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel;

import unnamed.InsuredTypePagerAdapter;

/**
 * The claims dashboard, opened from the dashboard's menu: the policy's insured items by type
 * (vehicles, home, contents, valuables), claims help, and the claims in progress. The fragments
 * share its view models, which its default factory makes and injects.
 */
public class ClaimsDashboardActivity extends AppCompatActivity {

    private VehicleViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claims_dashboard);
        viewModel = new ViewModelProvider(this).get(VehicleViewModel.class);
        findViewById(R.id.helpLayout).setOnClickListener(new ClaimsDashboardActivity$4(this));
        findViewById(R.id.claimsInProgressLayout).setOnClickListener(v -> ClaimInProgressFragment.newInstance()
                .show(getSupportFragmentManager(), ClaimInProgressFragment.class.getName()));
        findViewById(R.id.user_claims_textview).setOnClickListener(v -> ClaimHistoryFragment.newInstance()
                .show(getSupportFragmentManager(), ClaimHistoryFragment.class.getName()));
        viewModel.getMemberPolicyDetails(MyApplication.deviceId).observe(this, this::show);
    }

    private void show(PolicyDetailsRsModel details) {
        TextView placeholder = findViewById(R.id.claims_placeholder);
        if (details == null) {
            placeholder.setText(R.string.request_failed);
            return;
        }
        // The API's code 0007 (no policy) comes as an empty model.
        if (details.getPolicyNumber() == null) {
            placeholder.setText(R.string.claims_no_policy);
            return;
        }
        placeholder.setVisibility(View.GONE);
        viewModel.setPolicyDetails(details);
        // A policy of vehicles only shows them on one page, without tabs.
        boolean vehicleOnly = isEmpty(details.getBuildingList()) && isEmpty(details.getContentList())
                && isEmpty(details.getAllRiskList());
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new InsuredTypePagerAdapter(this, getSupportFragmentManager(), vehicleOnly));
        findViewById(R.id.tabs).setVisibility(vehicleOnly ? View.GONE : View.VISIBLE);
    }

    private static boolean isEmpty(java.util.List<?> list) {
        return list == null || list.isEmpty();
    }

    void onHelpClicked() {
        ClaimsHelpFragment.newInstance().show(getSupportFragmentManager(), ClaimsHelpFragment.class.getName());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return new AppViewModelFactory((MyApplication) getApplication());
    }
}
