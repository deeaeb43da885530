package com.evbetix.iotfapp.claims.accident_damage_claims;

import static com.evbetix.iotfapp.claims.ClaimScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;
import com.evbetix.iotfapp.Waits;
import com.evbetix.stubs.ApiServer;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccidentClaimTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();
    private final ApiServer api = session.api;

    @Before
    public void causeCodes() {
        motorCauseCodes(api);
    }

    /** An accident claim up to its timeline: the date, time and place, then how it happened. */
    private FragmentActivity toTimeline() {
        FragmentActivity claim = startClaim();
        tap(claim, "Accident");
        tap(claim, "Another vehicle was involved");
        waitFor(claim, R.id.fragment_accident_detail_v2);
        type(claim, R.id.AccidentDetailDateEditText, "2026-12-14");
        // The time as a user sets it in the time picker.
        tap(claim, R.id.AccidentDetailTimeEditText);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(8, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until(() -> text(claim, R.id.AccidentDetailTimeEditText).equals("08:30"));
        tap(claim, R.id.AccidentDetailLocationEditText);
        waitFor(claim, R.id.fragment_accident_location_v2);
        type(claim, R.id.accidentLocationAddressLine1TextInputEditText, "12 Main Road");
        type(claim, R.id.accidentLocationCityTextInputEditText, "Cape Town");
        tap(claim, R.id.accident_location_next_button);
        waitFor(claim, R.id.fragment_accident_detail_v2);
        assertEquals("12 Main Road, Cape Town", text(claim, R.id.AccidentDetailLocationEditText));
        tap(claim, R.id.accident_detail_next_button);
        waitFor(claim, R.id.fragment_accident_description_v2);
        type(claim, R.id.AccidentDescriptionHowItHappenedTextInputEditText, "A car reversed into mine");
        tap(claim, R.id.vehicleTowedSwitch);
        tap(claim, R.id.accident_description_next_button);
        waitFor(claim, R.id.fragment_timeline_view);
        return claim;
    }

    private void addOtherDriver(FragmentActivity claim, String name, String insurer) {
        tap(claim, R.id.addOtherDriversTextview);
        waitFor(claim, R.id.fragment_other_vehicles_involved);
        type(claim, R.id.otherDriverNameEdittext, name);
        type(claim, R.id.otherDriverSurnameEdittext, "Smith");
        type(claim, R.id.otherDriverInsurerEditText, insurer);
        tap(claim, R.id.otherDriverDetailsSaveButton);
        waitFor(claim, R.id.fragment_list_other_vehicles_involved);
    }

    @Test
    public void milestonesSubmittedAsTasksGiveTheClaimNumberAndStatus() {
        FragmentActivity claim = toTimeline();
        ApiServer.ClaimCase opened = api.cases.values().iterator().next();
        assertEquals("2026-12-14", value(opened, "incident_details", 0));
        assertEquals("Cape Town", value(opened, "incident_details", 5));
        assertEquals("true", value(opened, "incident_description", 3));

        // The claim's number waits on its driver.
        tap(claim, R.id.timeline_submit_button);
        Waits.until(() -> "Still to be sent: driver_details".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(opened.claimNumber);

        tap(claim, R.id.driverOfMyVehicleTextview);
        waitFor(claim, R.id.fragment_add_driver_details);
        type(claim, R.id.driverNameEdittext, "Thandi");
        type(claim, R.id.driverIdentificationEdittext, "9001015009087");
        tap(claim, R.id.driverDetailsSaveButton);
        waitFor(claim, R.id.fragment_timeline_view);
        assertTrue(((CompoundButton) claim.findViewById(R.id.driver_of_my_vehicle_textview)).isChecked());

        tap(claim, R.id.other_vehicle_driver_textview);
        waitFor(claim, R.id.fragment_list_other_vehicles_involved);
        addOtherDriver(claim, "Sipho", "Insurer A");
        tap(claim, R.id.otherVehiclesInvolvedNextButton);
        waitFor(claim, R.id.fragment_timeline_view);

        tap(claim, R.id.witnesses_textview);
        waitFor(claim, R.id.fragment_list_witnesses_involved);
        tap(claim, R.id.addWitnessesTextview);
        waitFor(claim, R.id.fragment_witnesses_involved);
        type(claim, R.id.witnessNameEdittext, "Lerato");
        type(claim, R.id.witnessCellNumberEditText, "0821110000");
        tap(claim, R.id.witnessDetailsSaveButton);
        waitFor(claim, R.id.fragment_list_witnesses_involved);
        tap(claim, R.id.witnessesInvolvedNextButton);
        waitFor(claim, R.id.fragment_timeline_view);

        tap(claim, R.id.police_case_number_textview);
        waitFor(claim, R.id.fragment_police_case_number);
        type(claim, R.id.policeCaseNumberEditText, "CAS 12/12/2026");
        tap(claim, R.id.policeCaseSaveButton);
        waitFor(claim, R.id.fragment_timeline_view);
        assertTrue(((CompoundButton) claim.findViewById(R.id.policeCaseCheck)).isChecked());

        tap(claim, R.id.timeline_submit_button);
        waitFor(claim, R.id.fragment_claim_generated_number);
        assertEquals(opened.claimNumber, text(claim, R.id.claimNumber));
        Waits.until(() -> text(claim, R.id.claimNumberBottomText).equals("Claim received"));
        assertEquals("Thandi", value(opened, "driver_details", 0));
        assertEquals("Lerato", ((JsonArray) opened.tasks.get("witnesses")).get(0).getAsJsonArray().get(0)
                .getAsJsonObject().get("value").getAsString());
        assertEquals("CAS 12/12/2026", value(opened, "police_case", 0));
        tap(claim, R.id.claimNumberGeneratedDoneButton);
        assertTrue(claim.isFinishing());
    }

    /** The other vehicles' task lists the drivers as they stand: one removed, one changed. */
    @Test
    public void otherVehiclesTaskListsTheDriversAsEdited() {
        FragmentActivity claim = toTimeline();
        tap(claim, R.id.other_vehicle_driver_textview);
        waitFor(claim, R.id.fragment_list_other_vehicles_involved);
        addOtherDriver(claim, "Sipho", "Insurer A");
        addOtherDriver(claim, "Ayanda", "Insurer B");
        ViewGroup list = claim.findViewById(R.id.otherVehiclesRecyclerView);
        list.getChildAt(0).findViewById(R.id.recyclerDeleteButton).performClick();
        tap(claim, "Ayanda Smith");
        waitFor(claim, R.id.fragment_other_vehicles_involved);
        assertEquals("Insurer B", text(claim, R.id.otherDriverInsurerEditText));
        type(claim, R.id.otherDriverInsurerEditText, "Insurer C");
        tap(claim, R.id.otherDriverDetailsSaveButton);
        waitFor(claim, R.id.fragment_list_other_vehicles_involved);
        tap(claim, R.id.otherVehiclesInvolvedNextButton);
        waitFor(claim, R.id.fragment_timeline_view);

        JsonArray drivers = (JsonArray) api.cases.values().iterator().next().tasks.get("other_vehicles");
        assertEquals(1, drivers.size());
        assertEquals("Ayanda", drivers.get(0).getAsJsonArray().get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("Insurer C", drivers.get(0).getAsJsonArray().get(4).getAsJsonObject().get("value").getAsString());
        assertTrue(((CompoundButton) claim.findViewById(R.id.otherVehiclesCheck)).isChecked());
    }

    private static String value(ApiServer.ClaimCase opened, String task, int variable) {
        return ((JsonArray) opened.tasks.get(task)).get(variable).getAsJsonObject().get("value").getAsString();
    }
}
