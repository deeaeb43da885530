package com.evbetix.iotfapp.claims.windscreen_claims;

import static com.evbetix.iotfapp.claims.ClaimScreens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;
import com.evbetix.iotfapp.Waits;
import com.evbetix.stubs.ApiServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WindscreenClaimTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();
    private final ApiServer api = session.api;

    @Before
    public void causeCodes() {
        motorCauseCodes(api);
    }

    /** A windscreen claim up to its damage photos: the description, then the timeline. */
    private FragmentActivity toPhotos() {
        FragmentActivity claim = startClaim();
        tap(claim, "Glass");
        waitFor(claim, R.id.fragment_windscreen_accident_description);
        type(claim, R.id.WindscreenAccidentDetailDateEditText, "2026-12-15");
        type(claim, R.id.WindscreenAccidentDescriptionHowItHappenedTextInputEditText, "A stone hit it");
        tap(claim, R.id.glass_accident_description_next_button);
        waitFor(claim, R.id.fragment_windscreen_glass_damage_timeline_view);
        tap(claim, R.id.glass_damage_photo_textview);
        waitFor(claim, R.id.fragment_windscreen_glass_damage_photos);
        return claim;
    }

    /** Picks a photo in the gallery, as the user would from the upload button. */
    private static byte[] pickPhoto(FragmentActivity claim, String name) throws Exception {
        File photo = File.createTempFile(name, ".jpg");
        byte[] bytes = name.getBytes();
        Files.write(photo.toPath(), bytes);
        Waits.until(() -> claim.findViewById(R.id.windscreen_glass_damage_photo_upload_textview).isEnabled());
        tap(claim, R.id.windscreen_glass_damage_photo_upload_textview);
        ShadowActivity.IntentForResult gallery = shadowOf(claim).getNextStartedActivityForResult();
        shadowOf(claim).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return bytes;
    }

    private static int photosShown(FragmentActivity claim) {
        return ((androidx.recyclerview.widget.RecyclerView) claim.findViewById(R.id.glass_damage_photo_recyclerview)).getAdapter().getItemCount();
    }

    @Test
    public void describedAssessedAndPhotographedGetsTheClaimNumber() throws Exception {
        FragmentActivity claim = toPhotos();
        ApiServer.ClaimCase opened = api.cases.values().iterator().next();
        assertEquals("WSCRRPLC", opened.causeCode);
        byte[] photo = pickPhoto(claim, "crack");
        Waits.until(() -> opened.files.size() == 1);
        assertArrayEquals(photo, opened.files.values().iterator().next());
        tap(claim, R.id.glass_damage_photos_next_button);
        waitFor(claim, R.id.fragment_windscreen_glass_damage_timeline_view);
        tap(claim, R.id.glass_damage_assessment_textview);
        waitFor(claim, R.id.fragment_windscreen_glass_damage_assessment_sketch);
        tap(claim, R.id.sketch_top);
        tap(claim, R.id.damage_assessment_sketch_next_button);
        waitFor(claim, R.id.fragment_windscreen_glass_damage_timeline_view);
        tap(claim, R.id.glass_damage_save_button);
        waitFor(claim, R.id.fragment_claim_generated_number);
        assertEquals(opened.claimNumber, text(claim, R.id.claimNumber));
        assertEquals("A stone hit it", opened.tasks.get("incident_description_glass").getAsJsonArray().get(1)
                .getAsJsonObject().get("value").getAsString());
        assertEquals("[front]", opened.tasks.get("glass_damage_assessment").getAsJsonArray().get(0)
                .getAsJsonObject().get("value").getAsString());
    }

    /** A photo removed is deleted from its document, which then takes the next photo. */
    @Test
    public void photoRemovedIsDeletedFromTheDocumentService() throws Exception {
        FragmentActivity claim = toPhotos();
        ApiServer.ClaimCase opened = api.cases.values().iterator().next();
        pickPhoto(claim, "first");
        Waits.until(() -> opened.files.size() == 1 && photosShown(claim) == 1);
        byte[] second = pickPhoto(claim, "second");
        Waits.until(() -> opened.files.size() == 2 && photosShown(claim) == 2);
        String firstDocument = opened.documents.keySet().iterator().next();

        shown(claim, "2 of 5 photos");
        ((ViewGroup) claim.findViewById(R.id.glass_damage_photo_recyclerview)).getChildAt(0)
                .findViewById(R.id.windscreen_damage_photo_remove_button).performClick();
        Waits.until(() -> opened.files.size() == 1 && photosShown(claim) == 1);
        assertEquals(null, opened.documents.get(firstDocument));
        assertArrayEquals(second, opened.files.values().iterator().next());
        assertEquals("1 of 5 photos", text(claim, R.id.glass_damage_photo_limit_textview));

        pickPhoto(claim, "third");
        Waits.until(() -> opened.files.size() == 2);
        assertEquals(true, opened.files.containsKey(firstDocument));
    }
}
