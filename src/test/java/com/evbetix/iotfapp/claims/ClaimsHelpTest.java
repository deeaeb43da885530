package com.evbetix.iotfapp.claims;

import static com.evbetix.iotfapp.SignedInUser.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Claims help's numbers, the confirmation, and the call placed once the phone permission is given. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsHelpTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    @Test
    public void tappingANumberAndConfirmingCallsIt() throws Exception {
        FragmentActivity claims = (FragmentActivity) open(session.dashboard(), "Claims");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        claims.findViewById(R.id.helpLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment help = (DialogFragment) claims.getSupportFragmentManager().getFragments().get(0);

        help.getDialog().findViewById(R.id.glassWindshieldNumberTvt).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent call = shadowOf(claims).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0860000003", call.getDataString());
    }
}
