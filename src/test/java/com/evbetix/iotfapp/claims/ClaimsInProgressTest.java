package com.evbetix.iotfapp.claims;

import static org.junit.Assert.assertEquals;


import androidx.lifecycle.MutableLiveData;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.Waits;
import com.evbetix.iotfapp.claims.claims_in_progress.ClaimsInProgressViewModel;
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.stubs.ApiServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C7 and C8: the user's claims from the API, split into those in progress and the closed or rejected history. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsInProgressTest extends ClaimsTestBase {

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
