package com.evbetix.iotfapp.claims;

import static com.evbetix.iotfapp.SignedInUser.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;
import com.evbetix.iotfapp.Waits;
import com.evbetix.iotfapp.claims.accident.NatureOfIncidentActivityV2;
import com.evbetix.iotfapp.claims.dashboard.PolicyItemDescriptionActivity;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The claims dashboard from the dashboard's menu, its insured items by type, a vehicle's description. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsDashboardTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    private Activity claimsDashboard(String policyStatus) throws Exception {
        Activity dashboard = session.dashboard();
        if (policyStatus != null) {
            session.api.policies.put(session.user.userId, Policies.policy(policyStatus));
        }
        return open(dashboard, "Claims");
    }

    /** The first row of the pager's page, once the policy's items are in. */
    static View firstRow(Activity claims, int page) {
        ViewPager pager = claims.findViewById(R.id.view_pager);
        Waits.until(() -> pager.getAdapter() != null);
        pager.setCurrentItem(page);
        Fragment[] shown = new Fragment[1];
        Waits.until(() -> {
            shown[0] = ((FragmentActivity) claims).getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + page);
            RecyclerView list = shown[0] == null || shown[0].getView() == null ? null
                    : shown[0].getView().findViewById(R.id.insuredRecyclerView);
            return list != null && list.getChildCount() > 0;
        });
        return ((RecyclerView) shown[0].getView().findViewById(R.id.insuredRecyclerView)).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void insuredItemsShowByTypeAndAVehicleOpensItsDescriptionAndItsClaim() throws Exception {
        Activity claims = claimsDashboard("ACTIVE");
        View car = firstRow(claims, 0);
        assertEquals("Reg no. CA 123-456", text(car, R.id.textViewRegNumber));
        assertEquals("Toyota , 2015", text(car, R.id.textViewCarModel));
        assertEquals("Cover: R1500.50", text(firstRow(claims, 3), R.id.amountTvt));

        car = firstRow(claims, 0);
        car.findViewById(R.id.cardView2).performClick();
        Intent details = shadowOf(claims).getNextStartedActivity();
        Activity description = Robolectric.buildActivity(PolicyItemDescriptionActivity.class, details).setup().get();
        assertEquals("CA 123-456", ((TextView) description.findViewById(R.id.policy_item_reg_no_textview)).getText().toString());
        assertEquals("Comprehensive", ((TextView) description.findViewById(R.id.policy_item_cover_type_textview)).getText().toString());
        assertEquals("5000", ((TextView) description.findViewById(R.id.policy_item_excess_textview)).getText().toString());

        description.findViewById(R.id.policy_item_description_claim_button).performClick();
        Intent claim = shadowOf(description).getNextStartedActivity();
        assertEquals(NatureOfIncidentActivityV2.class.getName(), claim.getComponent().getClassName());
        assertEquals(InsureType.MOTOR, claim.getSerializableExtra("type"));
        assertEquals("1", claim.getStringExtra("itemNumber"));
    }

    @Test
    public void aVehicleOfAPolicyWithoutPersonalDetailsOpensItsClaim() throws Exception {
        Activity dashboard = session.dashboard();
        com.google.gson.JsonObject policy = Policies.policy("ACTIVE");
        policy.remove("personalDetails");
        session.api.policies.put(session.user.userId, policy);
        Activity claims = open(dashboard, "Claims");
        firstRow(claims, 0).findViewById(R.id.textViewClaim).performClick();
        Intent claim = shadowOf(claims).getNextStartedActivity();
        assertEquals(NatureOfIncidentActivityV2.class.getName(), claim.getComponent().getClassName());
        assertEquals("1", claim.getStringExtra("itemNumber"));
    }

    @Test
    public void aUserWithoutAPolicyIsToldSo() throws Exception {
        Activity claims = claimsDashboard(null);
        TextView placeholder = claims.findViewById(R.id.claims_placeholder);
        Waits.until(() -> placeholder.length() > 0);
        assertEquals(claims.getString(R.string.claims_no_policy), placeholder.getText().toString());
    }

    @Test
    public void anInactivePolicyOnlyTellsWhomToWrite() throws Exception {
        Activity claims = claimsDashboard("PENDING");
        firstRow(claims, 1).findViewById(R.id.textViewClaim).performClick();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your policy is not yet active.\n\nPlease send us an e-mail\n(ActivateClaims@insurer.example)\nfor more information.",
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(claims).getNextStartedActivity());
    }
}
