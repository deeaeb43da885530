package com.evbetix.iotfapp.claims;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.Waits;
import com.evbetix.iotfapp.claims.claims_in_progress.ClaimsInProgressViewModel;
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.splashscreen.SplashActivity;
import com.evbetix.stubs.ApiServer;
import com.evbetix.stubs.GatewayServer;
import com.evbetix.stubs.KeyStoreStandIn;
import com.evbetix.stubs.TelematicsServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C7 and C8: the user's claims from the API, split into those in progress and the closed or rejected history. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsInProgressTest {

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

    private static void tap(Activity activity, int field, String text, int button) {
        ((TextView) activity.findViewById(field)).setText(text);
        activity.findViewById(button).performClick();
    }

    /** Registers and signs in through the app's screens, up to the dashboard. */
    private ApiServer.User signIn() throws Exception {
        Activity registration = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        tap(registration, R.id.registrationIdPassportEditText, ID, R.id.btnNext);
        Activity otp = next(registration);
        tap(otp, R.id.editOtpHolder, api.sentOtps.get(CELL), R.id.btnToOtp);
        Activity nickname = next(otp);
        Dortelor sdk = Dortelor.getInstance(nickname);
        Waits.until(() -> sdk.getInitState() == InitState.INITIALIZED);
        tap(nickname, R.id.editNickname, "Speedy", R.id.createNickname);
        Activity security = next(nickname);
        Waits.until(() -> ((TextView) security.findViewById(R.id.title_text_view)).getText().toString()
                .equals("Create your passcode"));
        int[] buttons = {R.id.button_1, R.id.button_3, R.id.button_5, R.id.button_7, R.id.button_9};
        for (int i = 0; i < 10; i++) {
            security.findViewById(buttons[i % 5]).performClick();
        }
        next(security);
        return api.usersById.values().iterator().next();
    }

    private static JsonObject claim(String number, String status) {
        JsonObject claim = new JsonObject();
        claim.addProperty("claimNumber", number);
        claim.addProperty("status", status);
        claim.addProperty("causeCode", "ACCTPB");
        claim.addProperty("updatedOn", "2026-12-01T10:00:00");
        claim.addProperty("appInd", false);
        return claim;
    }

    @Test
    public void claimsAreSplitIntoThoseInProgressAndTheClosedOrRejected() throws Exception {
        ApiServer.User user = signIn();
        JsonArray claims = new JsonArray();
        claims.add(claim("C1", "Awaiting Info"));
        claims.add(claim("C2", "CLOSED"));
        claims.add(claim("C3", "Assessment booked"));
        claims.add(claim("C4", "REPUDIATED"));
        api.claimsByUser.put(user.userId, claims);

        ClaimsInProgressViewModel viewModel = new AppViewModelFactory((MyApplication) RuntimeEnvironment.getApplication())
                .create(ClaimsInProgressViewModel.class);
        MutableLiveData<ArrayList<ClaimsHistoryResponseModel>> list = viewModel.getClaimList();
        list.observeForever(claimsFromApi -> { });
        Waits.until(() -> list.getValue() != null);
        viewModel.setClaims(list.getValue());
        viewModel.filterClaims(null);

        assertEquals("[C1, C3]", numbers(viewModel.getHeaders3()));
        assertEquals("[C2, C4]", numbers(viewModel.getClaims()));
    }

    private static String numbers(ArrayList<ClaimsHistoryResponseModel> claims) {
        ArrayList<String> numbers = new ArrayList<>();
        for (ClaimsHistoryResponseModel claim : claims) {
            numbers.add(claim.getClaimNumber());
        }
        return numbers.toString();
    }
}
