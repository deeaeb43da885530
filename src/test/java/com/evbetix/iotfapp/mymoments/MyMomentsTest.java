package com.evbetix.iotfapp.mymoments;

import static com.evbetix.iotfapp.SignedInUser.open;
import static com.evbetix.iotfapp.SignedInUser.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;
import com.evbetix.iotfapp.Waits;
import com.evbetix.iotfapp.model.smartcar.DortelorDefinitions;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyMomentsTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    private static List<String> rows(Activity screen, int list) {
        RecyclerView recycler = screen.findViewById(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            names.add(((android.widget.TextView) recycler.getChildAt(i).findViewById(R.id.descriptionText)).getText().toString());
        }
        return names;
    }

    @Test
    public void momentsAreSortedIntoTheirCategoriesAndShowTheirDetailOrTheFailure() throws Exception {
        Activity dashboard = session.dashboard();
        session.user.moments.put("behavior.city_home", "You spend your evenings in town.");
        // SegmentCatalog keeps the legal driver out of behaviour; the illegal driver stays in.
        session.user.moments.put("driver_behavior.legal_driver", "You keep to the limits.");
        session.user.moments.put("driver_behavior.illegal_driver", "You often speed.");
        session.user.moments.put("lifestyle.brand_loyalty", "You come back to the same shops.");
        session.user.moments.put("mobility.public_transports_user", "You often take the train.");
        session.user.moments.put("unknown.segment", "Sorted nowhere.");
        Activity moments = open(dashboard, "My Moments");
        Waits.until(() -> ((RecyclerView) moments.findViewById(R.id.moments_behaviour_list)).getChildCount() > 0);

        assertEquals(List.of("City Home", "Illegal Driver"), rows(moments, R.id.moments_behaviour_list));
        assertEquals(List.of("Brand Loyalty"), rows(moments, R.id.moments_lifestyle_list));
        assertEquals(1, rows(moments, R.id.moments_mobility_list).size());

        ((RecyclerView) moments.findViewById(R.id.moments_behaviour_list)).getChildAt(0).performClick();
        Waits.until(() -> moments.findViewById(R.id.moment_detail_label) != null);
        assertEquals("City Home", text(moments, R.id.moment_detail_label));
        assertEquals("You spend your evenings in town.", text(moments, R.id.moment_detail_description));

        // A refused call (the API no longer knows the token) shows as the screen's failure.
        MyApplication.appVersion = "unknown-token";
        Activity refused = open(dashboard, "My Moments");
        Waits.until(() -> text(refused, R.id.moments_message).length() > 0);
        assertEquals("Your moments could not be loaded.", text(refused, R.id.moments_message));
    }

    @Test
    public void aMomentKeepsItsNameAndDescriptionAcrossAParcel() {
        Parcel parcel = Parcel.obtain();
        new DortelorDefinitions("behavior.city_home", "City Home", "You spend your evenings in town.").writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DortelorDefinitions copy = DortelorDefinitions.CREATOR.createFromParcel(parcel);
        assertEquals("City Home", copy.getSegmentName());
        assertEquals("You spend your evenings in town.", copy.getSegmentDefinition());
    }
}
