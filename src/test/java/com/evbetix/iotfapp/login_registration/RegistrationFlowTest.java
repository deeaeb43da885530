package com.evbetix.iotfapp.login_registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dortelor.sdk.Dortelor;
import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.Waits;
import com.evbetix.iotfapp.injection.DaggerServicesComponent;
import com.evbetix.iotfapp.injection.ServicesModule;
import com.evbetix.iotfapp.model.services.request.UpdateDortelorIdModel;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import com.evbetix.iotfapp.model.services.response.UpdateDortelorIdResponseModel;
import com.evbetix.iotfapp.security.SecurityActivity;
import com.evbetix.iotfapp.services.ApiServicesI;
import com.evbetix.iotfapp.splashscreen.SplashActivity;
import com.evbetix.stubs.ApiServer;
import com.evbetix.stubs.GatewayServer;
import com.evbetix.stubs.TelematicsServer;
import com.evbetix.stubs.KeyStoreStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RegistrationFlowTest {

    private static final String ID = "8001015009087";
    private static final String CELL = "0821234567";

    private static final GatewayServer gateway = new GatewayServer();
    private static TelematicsServer telematics;
    /** Set, the API stand-in drops the connection of each token refresh, as a network that fails. */
    private volatile boolean refreshCutOff;
    private final ApiServer api = new ApiServer() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            return refreshCutOff && request.getPath().endsWith("refreshOAuthToken")
                    ? new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START) : super.dispatch(request);
        }
    };

    /** Before the app starts: MyApplication starts the security kit and the telematics SDK. */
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
        MyApplication.appVersion = null;
        MyApplication.refreshTokenValue = null;
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** Waits for the activity to start the next screen, then starts that screen. */
    private static Activity next(Activity from) {
        Waits.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent.getComponent().getClassName().equals(SecurityActivity.DASHBOARD_ACTIVITY)) {
            return null;
        }
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void typeCode(Activity security, String code) {
        int[] buttons = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4, R.id.button_5,
                R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};
        for (char digit : code.toCharArray()) {
            security.findViewById(buttons[digit - '0']).performClick();
        }
    }

    private Activity registerUpToOtp() {
        Activity registration = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        type(registration, R.id.registrationIdPassportEditText, ID);
        registration.findViewById(R.id.btnNext).performClick();
        return next(registration);
    }

    /** A new user from the splash to the dashboard's launch; returns the device security screen. */
    private Activity registerNewUser() {
        Activity otp = registerUpToOtp();
        assertEquals(CELL, text(otp, R.id.otpNo));
        type(otp, R.id.editOtpHolder, api.sentOtps.get(CELL));
        otp.findViewById(R.id.btnToOtp).performClick();
        Activity nickname = next(otp);
        Waits.until(() -> Dortelor.getInstance(nickname).getUserId() != null);
        type(nickname, R.id.editNickname, "Speedy");
        nickname.findViewById(R.id.createNickname).performClick();
        Activity security = next(nickname);
        Waits.until(() -> text(security, R.id.title_text_view).equals("Create your passcode"));
        typeCode(security, "13579");
        assertEquals("Confirm your passcode", text(security, R.id.title_text_view));
        typeCode(security, "13579");
        assertEquals(null, next(security));
        return security;
    }

    @Test
    public void newUserRegistersAndSecuresTheDevice() {
        registerNewUser();
        ApiServer.User user = api.usersById.values().iterator().next();
        assertEquals("Speedy", user.nickname);
        assertEquals(Dortelor.getInstance(RuntimeEnvironment.getApplication()).getUserId(), user.dortelorId);
        assertEquals(user.userId, MyApplication.deviceId);
        assertNotNull(MyApplication.appVersion);
    }

    @Test
    public void registeredUserLogsInWithAnOtp() {
        registerNewUser();
        Activity login = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        type(login, R.id.loginIdPassportEditText, ID);
        login.findViewById(R.id.btnNext).performClick();
        Activity otp = next(login);
        type(otp, R.id.editOtpHolder, api.sentOtps.get(CELL));
        otp.findViewById(R.id.btnToOtp).performClick();
        Activity security = next(otp);
        assertEquals("Enter your passcode", text(security, R.id.title_text_view));
        typeCode(security, "13579");
        assertEquals(null, next(security));
    }

    @Test
    public void idNumberOfTheWrongLengthOrCheckDigitIsRefused() {
        Activity registration = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        for (String id : new String[] {"800101500908", "7506111234084"}) {
            type(registration, R.id.registrationIdPassportEditText, id);
            registration.findViewById(R.id.btnNext).performClick();
            assertEquals("Please enter a valid 13-digit ID number.", text(registration, R.id.registrationErrorMessage));
        }
        assertEquals(null, shadowOf(registration).getNextStartedActivity());
        assertTrue(api.sentOtps.isEmpty());
    }

    @Test
    public void idNumberWithALetterIsRefused() {
        Activity registration = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        type(registration, R.id.registrationIdPassportEditText, "80010150O9087");
        registration.findViewById(R.id.btnNext).performClick();
        assertEquals("Please enter a valid 13-digit ID number.", text(registration, R.id.registrationErrorMessage));
        assertTrue(api.sentOtps.isEmpty());
    }

    @Test
    public void wrongOtpIsRefusedAndANewOneCanBeSent() {
        Activity otp = registerUpToOtp();
        String sent = api.sentOtps.get(CELL);
        type(otp, R.id.editOtpHolder, sent.equals("000000") ? "111111" : "000000");
        otp.findViewById(R.id.btnToOtp).performClick();
        Waits.until(() -> text(otp, R.id.messageOtp).equals("The OTP is incorrect. (2 attempts left)"));
        otp.findViewById(R.id.resendOtp).performClick();
        Waits.until(() -> text(otp, R.id.messageOtp).equals("A new OTP has been sent."));
        assertNotEquals(null, api.sentOtps.get(CELL));
        assertEquals(null, shadowOf(otp).getNextStartedActivity());
    }

    @Test
    public void wrongPasscodeFiveTimesThenBackToLogin() {
        registerNewUser();
        Activity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            typeCode(security, "24680");
            assertEquals("Your passcode is incorrect. Please try again", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(security).getNextStartedActivity());
        }
        typeCode(security, "24680");
        assertEquals("com.evbetix.iotfapp.login_registration.login.LoginActivity",
                shadowOf(security).getNextStartedActivity().getComponent().getClassName());
        Activity again = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        assertNotEquals("Enter your passcode", text(again, R.id.title_text_view));
    }

    @Test
    public void fingerprintUnlocksWhereTheDeviceHasOne() {
        registerNewUser();
        ShadowFingerprintManager fingerprints = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(true);
        Activity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fingerprints.authenticationFails();
        assertEquals("Fingerprints do not match. Please try again", ShadowToast.getTextOfLatestToast());
        fingerprints.authenticationSucceeds();
        assertEquals(null, next(security));
    }

    private String expired;

    /** Registers a user whose token then expires, and sends a Dortelor id with it. */
    private Response<UpdateDortelorIdResponseModel> updateDortelorIdAfterTheTokenExpired() throws Exception {
        api.tokenLifetimeMillis = 300;
        registerNewUser();
        Thread.sleep(400);
        api.tokenLifetimeMillis = 60000;
        expired = MyApplication.appVersion;

        ServicesModule module = new ServicesModule();
        ApiServicesI services = DaggerServicesComponent.builder().servicesModule(module).build().apiServices();
        UpdateDortelorIdModel body = new UpdateDortelorIdModel("sdk-user-1", MyApplication.deviceId);
        module.resultCallable = () -> services.updateDortelorId(body).request();
        java.util.List<Response<UpdateDortelorIdResponseModel>> reply = new java.util.concurrent.CopyOnWriteArrayList<>();
        services.updateDortelorId(body).enqueue(new Callback<UpdateDortelorIdResponseModel>() {
            @Override
            public void onResponse(Call<UpdateDortelorIdResponseModel> call, Response<UpdateDortelorIdResponseModel> response) {
                reply.add(response);
            }

            @Override
            public void onFailure(Call<UpdateDortelorIdResponseModel> call, Throwable t) {
                throw new AssertionError(t);
            }
        });
        Waits.until(() -> !reply.isEmpty());
        return reply.get(0);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestReplayed() throws Exception {
        Response<UpdateDortelorIdResponseModel> reply = updateDortelorIdAfterTheTokenExpired();
        assertTrue(ResultResponseModel.succeeded(reply.body().getResult().toArray(new ResultResponseModel[0])));
        assertNotEquals(expired, MyApplication.appVersion);
        assertEquals("sdk-user-1", api.usersById.get(MyApplication.deviceId).dortelorId);
    }

    @Test
    public void aRefreshCutOffFailsOnlyTheRequest() throws Exception {
        refreshCutOff = true;
        Response<UpdateDortelorIdResponseModel> reply = updateDortelorIdAfterTheTokenExpired();
        assertEquals(401, reply.code());
        assertEquals(expired, MyApplication.appVersion);
    }
}
