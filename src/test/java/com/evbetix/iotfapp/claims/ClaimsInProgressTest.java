package com.evbetix.iotfapp.claims;

import static com.evbetix.iotfapp.SignedInUser.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;
import com.evbetix.iotfapp.Waits;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's claims from the API, those in progress with their status tracker, and the closed or rejected history. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsInProgressTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    private static JsonObject claim(String number, String status) {
        JsonObject claim = new JsonObject();
        claim.addProperty("claimNumber", number);
        claim.addProperty("status", status);
        claim.addProperty("causeCode", "ACCTPB");
        claim.addProperty("make", "Toyota");
        claim.addProperty("registrationNumber", "CA 123-456");
        claim.addProperty("updatedOn", "2026-12-01T10:00:00");
        claim.addProperty("appInd", false);
        return claim;
    }

    /** The rows the screen with this list shows, by claim number. */
    private static RecyclerView rows(FragmentActivity claims, int list) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] found = new RecyclerView[1];
        Waits.until(() -> {
            for (androidx.fragment.app.Fragment fragment : claims.getSupportFragmentManager().getFragments()) {
                View view = fragment.getView() == null ? null : fragment.getView().findViewById(list);
                if (view != null && ((RecyclerView) view).getChildCount() > 0) {
                    found[0] = (RecyclerView) view;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void claimsInProgressShowTheirStagesAndTheClosedOrRejectedAreInTheHistory() throws Exception {
        Activity dashboard = session.dashboard();
        JsonArray claims = new JsonArray();
        claims.add(claim("C1", "CLOSED"));
        JsonObject booked = claim("C2", "Assessment booked");
        JsonArray stages = new JsonArray();
        JsonObject received = new JsonObject();
        received.addProperty("claimStatus", "Claim received");
        received.addProperty("updatedOn", "2026-12-01T10:00:00");
        stages.add(received);
        JsonObject assessor = new JsonObject();
        assessor.addProperty("claimStatus", "Assessment booked");
        assessor.addProperty("updatedOn", "2026-12-02T09:00:00");
        assessor.addProperty("serviceProvider", "Cape Assessors");
        assessor.addProperty("serviceProviderContactNumber", "0215550000");
        stages.add(assessor);
        booked.add("subStatuses", stages);
        claims.add(booked);
        claims.add(claim("C3", "REPUDIATED"));
        session.api.claimsByUser.put(session.user.userId, claims);
        FragmentActivity claimsDashboard = (FragmentActivity) open(dashboard, "Claims");

        claimsDashboard.findViewById(R.id.claimsInProgressLayout).performClick();
        RecyclerView inProgress = rows(claimsDashboard, R.id.claim_in_progress_recycler);
        assertEquals(1, inProgress.getAdapter().getItemCount());
        View row = inProgress.getChildAt(0);
        assertEquals("Claim number: C2", text(row, R.id.claims_in_progress_claim_number));
        assertEquals("Accident", text(row, R.id.claims_in_progress_cause_code));
        row.findViewById(R.id.status_tracker_expand_chevron).performClick();
        RecyclerView tracker = row.findViewById(R.id.status_tracker_recylerview);
        assertEquals(View.VISIBLE, tracker.getVisibility());
        assertEquals(2, tracker.getAdapter().getItemCount());
        ((DialogFragment) claimsDashboard.getSupportFragmentManager().getFragments().get(0)).dismiss();

        claimsDashboard.findViewById(R.id.user_claims_textview).performClick();
        RecyclerView history = rows(claimsDashboard, R.id.claim_history_recycler);
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals("C1", text(history.getChildAt(0), R.id.claims_in_progress_claim_number));
        assertEquals("C3", text(history.getChildAt(1), R.id.claims_in_progress_claim_number));
    }
}
