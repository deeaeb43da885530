package com.evbetix.iotfapp.claims;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.dortelor.sdk.Dortelor;
import com.dortelor.sdk.InitState;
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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The hosts the claims tests need, and a user registered and signed in through the app's screens. */
public abstract class ClaimsTestBase {

    private static final String ID = "8001015009087";
    private static final String CELL = "0821234567";

    private static GatewayServer gateway;
    private static TelematicsServer telematics;
    protected final ApiServer api = new ApiServer();

    @BeforeClass
    public static void startHosts() throws Exception {
        gateway = new GatewayServer();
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
    protected ApiServer.User signIn() throws Exception {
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

}
