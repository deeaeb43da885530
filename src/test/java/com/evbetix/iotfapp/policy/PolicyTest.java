package com.evbetix.iotfapp.policy;

import static com.evbetix.iotfapp.SignedInUser.open;
import static com.evbetix.iotfapp.SignedInUser.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;
import com.evbetix.iotfapp.Waits;
import com.evbetix.iotfapp.claims.Policies;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    @Test
    public void policyDetailsShowTheUsersPolicyOrThatThereIsNone() throws Exception {
        Activity dashboard = session.dashboard();
        Activity none = open(dashboard, "My policy");
        Waits.until(() -> text(none, R.id.policy_textview).equals("No policy was found for you."));

        session.api.policies.put(session.user.userId, Policies.policy("ACTIVE"));
        Activity policy = open(dashboard, "My policy");
        Waits.until(() -> text(policy, R.id.policy_number_textview).length() > 0);
        assertEquals("Policy number: P-100", text(policy, R.id.policy_number_textview));
        assertEquals("Status: ACTIVE", text(policy, R.id.policy_textview));
    }
}
