package com.evbetix.iotfapp.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.Waits;
import com.evbetix.iotfapp.splashscreen.SplashActivity;
import com.evbetix.stubs.ApiServer;
import com.evbetix.stubs.GatewayServer;
import com.evbetix.stubs.KeyStoreStandIn;
import com.evbetix.stubs.TelematicsServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private static final String ID = "8001015009087";
    private static final String CELL = "0821234567";

    private static final GatewayServer gateway = new GatewayServer();
    private static TelematicsServer telematics;
    private final ApiServer api = new ApiServer();

    @BeforeClass
    public static void startHosts() throws Exception {
        gateway.start();
        telematics = new TelematicsServer("test-app", "test-secret").start();
        System.setProperty("dortelor.sdk.appId", "test-app");
        System.setProperty("dortelor.sdk.secret", "test-secret");
    }

    @AfterClass
    public static void stopHosts() throws Exception {
        gateway.stop();
        telematics.stop();
    }

    @Before
    public void setUp() throws Exception {
        api.start();
        api.policyholders.put(ID, CELL);
        KeyStoreStandIn.install();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    private static Activity next(Activity from) throws Exception {
        Waits.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                intent).setup().get();
    }

    private static TextView view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static void tap(Activity activity, int field, String text, int button) {
        view(activity, field).setText(text);
        activity.findViewById(button).performClick();
    }

    private static void typeCode(Activity security, String code) {
        int[] buttons = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
                R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};
        for (char digit : code.toCharArray()) {
            security.findViewById(buttons[digit - '0']).performClick();
        }
    }

    @Test
    public void registeredUserSeesRankAndRewardsAndTheSdkStarts() throws Exception {
        Activity registration = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        tap(registration, R.id.registrationIdPassportEditText, ID, R.id.btnNext);
        Activity otp = next(registration);
        tap(otp, R.id.editOtpHolder, api.sentOtps.get(CELL), R.id.btnToOtp);
        Activity nickname = next(otp);
        Dortelor sdk = Dortelor.getInstance(nickname);
        Waits.until(() -> sdk.getInitState() == InitState.INITIALIZED);
        tap(nickname, R.id.editNickname, "Speedy", R.id.createNickname);
        Activity security = next(nickname);
        Waits.until(() -> view(security, R.id.title_text_view).getText().toString().equals("Create your passcode"));
        typeCode(security, "13579");
        typeCode(security, "13579");

        // What the insurer holds for the new user; it has not been sent the SDK's id since.
        ApiServer.User user = api.usersById.values().iterator().next();
        user.dortelorId = null;
        user.currentRank = "7";
        user.totalAvailable = "150.00";
        user.totalPending = "25.50";
        user.payDate = "2026-12-25";
        user.lastTrip.addProperty("tripId", "trip-1");
        user.lastTrip.addProperty("lastTripStartDate", "2026-12-15 06:30:00");
        user.lastTrip.addProperty("lastTripEndDate", "2026-12-15 07:15:00");
        user.lastTrip.addProperty("distance", "12.4");
        user.lastTrip.addProperty("lastTripRating", "87");
        user.lastTrip.addProperty("smooth", "81");
        user.lastTrip.addProperty("anticipative", "69");
        user.lastTrip.addProperty("legal", "74");
        user.lastTrip.addProperty("focused", "88");
        Activity dashboard = next(security);

        Waits.until(() -> view(dashboard, R.id.rewards_accrued_textview).length() > 0 && user.dortelorId != null);
        assertEquals("Leaderboard position: 7", view(dashboard, R.id.dashboard_user_leaderboard_position_textview).getText().toString());
        assertEquals("Rewards available: 150.00", view(dashboard, R.id.rewards_accrued_textview).getText().toString());
        assertEquals("Rewards pending: 25.50", view(dashboard, R.id.rewards_card_next_payout_due_textview).getText().toString());
        assertEquals("Last trip: Tue 15 Dec. 08:30", view(dashboard, R.id.dashboard_latest_trip_date_textview).getText().toString());
        assertEquals("0 h 45 mins", view(dashboard, R.id.dashboard_user_duration).getText().toString());
        assertEquals("Smooth: 81%", view(dashboard, R.id.smooth_percentage_textview).getText().toString());
        assertEquals("Anticipative: 69%", view(dashboard, R.id.anticipative_percentage_textview).getText().toString());
        assertEquals("Legal: 74%", view(dashboard, R.id.legal_percentage_textview).getText().toString());
        assertEquals("Focused: 88%", view(dashboard, R.id.focused_percentage_textview).getText().toString());
        assertEquals(81, ((ProgressBar) dashboard.findViewById(R.id.smooth_progressbar)).getProgress());
        assertEquals(88, ((ProgressBar) dashboard.findViewById(R.id.focused_progressbar)).getProgress());
        assertTrue(sdk.isStarted());
        assertEquals(sdk.getUserId(), user.dortelorId);
        assertFalse(MyApplication.sdkStarted);
    }
}
