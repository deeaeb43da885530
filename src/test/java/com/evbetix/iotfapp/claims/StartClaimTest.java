package com.evbetix.iotfapp.claims;

import static com.evbetix.iotfapp.claims.ClaimScreens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;
import com.evbetix.stubs.ApiServer;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A claim started from a car on the claims dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartClaimTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    /** The category and the cause code picked open a case; the same again finds it in progress. */
    @Test
    public void causePickedOpensTheClaimOrOffersTheOneInProgress() throws Exception {
        ApiServer api = session.api;
        motorCauseCodes(api);
        Activity dashboard = session.dashboard();
        api.policies.put(session.user.userId, Policies.policy("ACTIVE"));
        Activity claims = SignedInUser.open(dashboard, "Claims");
        tap(claims, claims.getString(R.string.claim));
        FragmentActivity first = (FragmentActivity) SignedInUser.next(claims);
        tap(first, "Accident");
        waitFor(first, R.id.fragment_nature_of_cause_code_v2);
        assertEquals("Accident", text(first, R.id.accident_textview));
        tap(first, "Another vehicle was involved");
        waitFor(first, R.id.fragment_accident_detail_v2);
        ApiServer.ClaimCase opened = api.cases.values().iterator().next();
        assertEquals("ACCTPB", opened.causeCode);
        assertEquals("1", opened.itemNumber);
        assertEquals("P-100", opened.policyNumber);
        assertEquals(session.user.userId, opened.userId);

        tap(claims, claims.getString(R.string.claim));
        FragmentActivity again = (FragmentActivity) SignedInUser.next(claims);
        tap(again, "Accident");
        tap(again, "Another vehicle was involved");
        waitFor(again, R.id.fragment_is_claim_in_progress_check);
        assertEquals("Another vehicle was involved.", text(again, R.id.multiple_claims_cause_code_label));
        assertEquals("CA 123-456", text(again, R.id.multiple_claims_vehicle_reg));
        tap(again, R.id.multiple_claims_log_new_claim_button);
        waitFor(again, R.id.fragment_accident_detail_v2);
        assertEquals(2, api.cases.size());

        // Back from the new claim stays on the check.
        again.getOnBackPressedDispatcher().onBackPressed();
        waitFor(again, R.id.fragment_is_claim_in_progress_check);
        assertEquals(R.id.fragment_is_claim_in_progress_check, screen(again));
    }
}
