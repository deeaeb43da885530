package com.evbetix.iotfapp.claims;

import static com.evbetix.iotfapp.SignedInUser.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;
import com.evbetix.iotfapp.Waits;
import com.evbetix.iotfapp.claims.claims_lite.ClaimConfirmationFragment;
import com.evbetix.iotfapp.claims.claims_lite.ClaimNotificationFragment;
import com.evbetix.iotfapp.claims.claims_lite.ClaimNotificationResultFragment;
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The claim notification form of a non-motor item's claim, its checks, the confirmation, the submission and the result. */
@RunWith(RobolectricTestRunner.class)
public class ClaimNotificationTest {

    private AppCompatActivity host;

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    /** The form reached as a user reaches it: an item's claim on the claims dashboard, then the cause picked. */
    private Dialog claimFromTheDashboard() throws Exception {
        JsonObject codes = new JsonObject();
        codes.add("theft", ClaimScreens.codes("BURGLARY", "Burglary"));
        session.api.causeCodes.put("HOUSE_CONTENT", codes);
        Activity dashboard = session.dashboard();
        session.api.policies.put(session.user.userId, Policies.policy("ACTIVE"));
        Activity claims = open(dashboard, "Claims");
        ClaimsDashboardTest.firstRow(claims, 2).findViewById(R.id.textViewClaim).performClick();
        host = (AppCompatActivity) SignedInUser.next(claims);
        ClaimScreens.tap(host, "Theft");
        ClaimScreens.tap(host, "Burglary");
        Waits.until(() -> shown(ClaimNotificationFragment.class) != null);
        return shown(ClaimNotificationFragment.class).getDialog();
    }

    /** The form opened directly over the claims dashboard for the policy's contents (a burglary). */
    private Dialog openForm(String policyStatus) throws Exception {
        Activity dashboard = session.dashboard();
        JsonObject policy = Policies.policy(policyStatus);
        session.api.policies.put(session.user.userId, policy);
        host = (AppCompatActivity) open(dashboard, "Claims");
        ClaimNotificationFragment.Companion.newInstance(new Pair<>("C-1", InsureType.HOUSE_CONTENT),
                new Gson().fromJson(policy, PolicyDetailsRsModel.class), "Burglary", "0.00", "test", "BURGLARY")
                .show(host.getSupportFragmentManager(), "form");
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("form")).getDialog();
    }

    private static EditText field(Dialog form, int row) {
        return ((ViewGroup) form.findViewById(R.id.linearLayoutHost)).getChildAt(row).findViewById(R.id.valueEditText);
    }

    private <T extends Fragment> T shown(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    @Test
    public void aFilledFormIsConfirmedSentAndReceived() throws Exception {
        Dialog form = claimFromTheDashboard();
        assertEquals("0821234567", field(form, 0).getText().toString());
        assertEquals("Burglary", field(form, 4).getText().toString());
        field(form, 5).setText("The laptop was taken from the study.");
        form.findViewById(R.id.nextButton).performClick();

        ClaimConfirmationFragment confirmation = shown(ClaimConfirmationFragment.class);
        confirmation.getDialog().findViewById(R.id.nextButton).performClick();
        Waits.until(() -> shown(ClaimNotificationResultFragment.class) != null);

        JsonObject claim = session.api.claimsByUser.values().iterator().next().get(0).getAsJsonObject();
        assertEquals("BURGLARY", claim.get("causeCode").getAsString());
        assertEquals("C-1", claim.get("itemNumber").getAsString());
        assertEquals("HOUSE_CONTENT", claim.get("insureType").getAsString());
        assertEquals("Claim received", claim.get("status").getAsString());
        assertTrue(shown(ClaimNotificationResultFragment.class).getView().findViewById(R.id.doneButton).isShown());
    }

    @Test
    public void aShortPhoneNumberIsMarkedAndTheFormStays() throws Exception {
        Dialog form = openForm("ACTIVE");
        field(form, 0).setText("082123");
        field(form, 5).setText("The laptop was taken from the study.");
        form.findViewById(R.id.nextButton).performClick();

        assertNull(shown(ClaimConfirmationFragment.class));
        View phoneRow = ((ViewGroup) form.findViewById(R.id.linearLayoutHost)).getChildAt(0);
        assertEquals(View.VISIBLE, phoneRow.findViewById(R.id.errorMessageTxt).getVisibility());
    }

    @Test
    public void aNotificationTheApiRefusesIsShownAsNotReceived() throws Exception {
        Dialog form = openForm("INACTIVE");
        field(form, 5).setText("The laptop was taken from the study.");
        form.findViewById(R.id.nextButton).performClick();
        shown(ClaimConfirmationFragment.class).getDialog().findViewById(R.id.nextButton).performClick();
        Waits.until(() -> shown(ClaimNotificationResultFragment.class) != null);

        assertTrue(session.api.claimsByUser.isEmpty() || session.api.claimsByUser.values().iterator().next().size() == 0);
        View result = shown(ClaimNotificationResultFragment.class).getView();
        assertEquals(host.getString(R.string.claim_notification_not_received),
                ((android.widget.TextView) ((ViewGroup) result).getChildAt(1)).getText().toString());
    }

    @Test
    public void formsTheSystemRebuildsInANewProcessCloseInsteadOfFailing() throws Exception {
        openForm("ACTIVE");
        // In a new process the companions have lost what newInstance handed over, and the system
        // makes each dialog again through its empty constructor.
        ClaimNotificationFragment.Companion.setInsureTypeInfo(null);
        new ClaimNotificationFragment().show(host.getSupportFragmentManager(), "restoredForm");
        ClaimConfirmationFragment.Companion.newInstance(null, new SparseArray<>(), new MutableLiveData<>(), null, null)
                .show(host.getSupportFragmentManager(), "restoredConfirmation");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("restoredForm"));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("restoredConfirmation"));
    }
}
