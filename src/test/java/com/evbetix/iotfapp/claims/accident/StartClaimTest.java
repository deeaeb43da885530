package com.evbetix.iotfapp.claims.accident;

import static com.evbetix.iotfapp.claims.ClaimScreens.*;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.evbetix.iotfapp.R;
import com.evbetix.stubs.ApiServer;
import com.evbetix.stubs.GatewayServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartClaimTest {

    private static final GatewayServer gateway = new GatewayServer();
    private final ApiServer api = new ApiServer();

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway.start();
    }

    @AfterClass
    public static void stopGateway() throws Exception {
        gateway.stop();
    }

    @Before
    public void setUp() throws Exception {
        api.start();
        motorCauseCodes(api);
    }

    @After
    public void tearDown() throws Exception {
        api.stop();
    }

    /** The category and the cause code picked open a case; the same again finds it in progress. */
    @Test
    public void causePickedOpensTheClaimOrOffersTheOneInProgress() {
        FragmentActivity first = startClaim();
        tap(first, "Accident");
        waitFor(first, R.id.fragment_nature_of_cause_code_v2);
        assertEquals("Accident", text(first, R.id.accident_textview));
        tap(first, "Another vehicle was involved");
        waitFor(first, R.id.fragment_accident_detail_v2);
        ApiServer.ClaimCase opened = api.cases.values().iterator().next();
        assertEquals("ACCTPB", opened.causeCode);
        assertEquals(CAR, opened.itemNumber);
        assertEquals(USER, opened.userId);

        FragmentActivity again = startClaim();
        tap(again, "Accident");
        tap(again, "Another vehicle was involved");
        waitFor(again, R.id.fragment_is_claim_in_progress_check);
        assertEquals("Another vehicle was involved.", text(again, R.id.multiple_claims_cause_code_label));
        assertEquals("CA 123-456", text(again, R.id.multiple_claims_vehicle_reg));
        tap(again, R.id.multiple_claims_log_new_claim_button);
        waitFor(again, R.id.fragment_accident_detail_v2);
        assertEquals(2, api.cases.size());
    }
}
