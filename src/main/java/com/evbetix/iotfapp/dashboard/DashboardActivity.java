package com.evbetix.iotfapp.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortelor.sdk.Dortelor;
import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.claims.dashboard.ClaimsDashboardActivity;
import com.evbetix.iotfapp.faq.FaqActivity;
import com.evbetix.iotfapp.faq.HowItWorksActivity;
import com.evbetix.iotfapp.feedback.FeedbackActivity;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.login_registration.login.LoginActivity;
import com.evbetix.iotfapp.model.dashboard.DashboardDetailsModel;
import com.evbetix.iotfapp.model.menu.menuItems;
import com.evbetix.iotfapp.mymoments.MyMomentsActivity;
import com.evbetix.iotfapp.policy.PolicyActivity;
import com.evbetix.iotfapp.profile.ProfileActivity;
import com.evbetix.iotfapp.pushnotifications.FeedbackViewModel;
import com.evbetix.iotfapp.pushnotifications.MyFirebaseMessagingService;
import com.evbetix.iotfapp.smartcar.TripsActivity;
import com.evbetix.iotfapp.utils.PreferenceStore;
import com.evbetix.iotfapp.weather.WeatherActivity;

import java.util.Arrays;

import unnamed.MenuAdapter;

/**
 * Home after the device login: the last trip, the rank and the rewards. It starts the telematics
 * SDK and sends the SDK's user id to the API.
 */
public class DashboardActivity extends AppCompatActivity {

    private DashboardDetailsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        RecyclerView menu = findViewById(R.id.menu_recyclerView);
        menu.setLayoutManager(new LinearLayoutManager(this));
        menu.setAdapter(new MenuAdapter(this, Arrays.asList(
                new menuItems(getString(R.string.menu_profile), R.drawable.ic_menu_profile, ProfileActivity.class),
                new menuItems(getString(R.string.menu_trips), R.drawable.ic_menu_trips, TripsActivity.class),
                new menuItems(getString(R.string.menu_feedback), R.drawable.ic_menu_feedback, FeedbackActivity.class),
                new menuItems(getString(R.string.menu_moments), R.drawable.ic_menu_moments, MyMomentsActivity.class),
                new menuItems(getString(R.string.menu_weather), R.drawable.ic_menu_weather, WeatherActivity.class),
                new menuItems(getString(R.string.menu_how_it_works), R.drawable.ic_menu_score, HowItWorksActivity.class),
                new menuItems(getString(R.string.menu_claims), R.drawable.ic_menu_claims, ClaimsDashboardActivity.class),
                new menuItems(getString(R.string.menu_policy), R.drawable.ic_menu_policy, PolicyActivity.class),
                new menuItems(getString(R.string.menu_faq), R.drawable.ic_menu_faq, FaqActivity.class)),
                item -> startActivity(new Intent(this, item.getScreen()))));
        viewModel = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(DashboardDetailsViewModel.class);
        // The API no longer knows the session's token: the user signs in again.
        MyApplication.updateTrigger.observe(this, signInAgain -> {
            if (Boolean.TRUE.equals(signInAgain)) {
                MyApplication.updateTrigger.setValue(false);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        });
        Dortelor sdk = Dortelor.getInstance(this);
        // The presenter sets MyApplication.sdkStarted from the API's answer.
        if (sdk.start() && sdk.getUserId() != null) {
            viewModel.notifyError(sdk.getUserId(), MyApplication.deviceId);
        }
        // The messaging token goes to the API, which sends this device its notifications.
        String pushToken = new PreferenceStore(this).getString(MyFirebaseMessagingService.PREF_PUSH_TOKEN);
        if (pushToken != null) {
            new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                    .get(FeedbackViewModel.class)
                    .submitFeedback(MyApplication.deviceId, Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID), "Android", pushToken);
        }
        viewModel.loadDashboardDetails(MyApplication.deviceId, MyApplication.appVersion, MyApplication.deviceId)
                .observe(this, this::show);
    }

    private void show(DashboardDetailsModel details) {
        if (details == null) {
            Toast.makeText(this, R.string.request_failed, Toast.LENGTH_LONG).show();
            return;
        }
        if (details.getTripId() != null) {
            text(R.id.dashboard_latest_trip_date_textview, getString(R.string.dashboard_last_trip,
                    details.getDayOfWeek(), details.getDate(), details.getStartTime()));
            text(R.id.dashboard_user_distance, getString(R.string.dashboard_distance, details.getDistance()));
            text(R.id.dashboard_user_duration, details.getTripDuration());
            text(R.id.dashboard_user_last_trip_precentage_textview,
                    getString(R.string.dashboard_trip_rating, details.getLastTripRating()));
            score(R.id.smooth_percentage_textview, R.id.smooth_progressbar, R.string.dashboard_smooth, details.getSmoothPercentage());
            score(R.id.anticipative_percentage_textview, R.id.anticipative_progressbar, R.string.dashboard_anticipative,
                    details.getAnticipativePercentage());
            score(R.id.legal_percentage_textview, R.id.legal_progressbar, R.string.dashboard_legal, details.getLegalPercentage());
            score(R.id.focused_percentage_textview, R.id.focused_progressbar, R.string.dashboard_focused, details.getFocusedPercentage());
            text(R.id.dashboard_user_leaderboard_position_textview,
                    getString(R.string.dashboard_rank, details.getCurrentRank()));
        }
        text(R.id.rewards_accrued_textview, getString(R.string.rewards_available, details.getTotalAvailable()));
        text(R.id.rewards_card_next_payout_due_textview, getString(R.string.rewards_pending, details.getTotalPending()));
        text(R.id.rewards_card_next_payout_date_textview, getString(R.string.rewards_pay_date, details.getPayDate()));
    }

    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    /** A score's percentage and its bar; a figure that is missing or no number leaves the bar empty. */
    private void score(int textId, int barId, int label, String percentage) {
        text(textId, getString(label, percentage));
        ProgressBar bar = findViewById(barId);
        try {
            bar.setProgress(Math.round(Float.parseFloat(percentage)));
        } catch (NullPointerException | NumberFormatException e) {
            bar.setProgress(0);
        }
    }
}
