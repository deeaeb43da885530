package com.evbetix.iotfapp.claims;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.claims.dashboard.ClaimsHelpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** C3: claims help's number, the confirmation, and the call placed once the phone permission is given. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsHelpTest {

    @Test
    public void tappingANumberAndConfirmingCallsIt() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        ClaimsHelpFragment help = ClaimsHelpFragment.newInstance();
        help.show(host.getSupportFragmentManager(), "help");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        help.getDialog().findViewById(R.id.motorNumberTvt).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0860000001", call.getDataString());
    }
}
