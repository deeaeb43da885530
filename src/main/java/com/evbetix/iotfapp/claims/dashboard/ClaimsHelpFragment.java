/*
 * Shows claims help contacts inside the dialog supplied by the base claim fragment and lets the
 * user call them. In onActivityCreated the fragment stores that dialog in baseDialog, then
 * animatePhoneIcons wires each logo and number text to a call confirmation and schedules a pulse
 * on the phone icon. Choosing Yes passes the number to dialNumber, which places the call or
 * requests the CALL_PHONE permission.
 */
package com.evbetix.iotfapp.claims.dashboard;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.claims.claims_lite.BaseClaimFragment;

import java.util.Objects;

public class ClaimsHelpFragment extends BaseClaimFragment {
    /**
     * Assigned in onActivityCreated; every view lookup in this class goes through it, so it must
     * be set before any binding runs.
     */
    private Dialog baseDialog;

    /**
     * Each pair is (icon view id, number TextView id). The number text is read once at bind time,
     * so both views open the confirmation with that captured string; an id absent from the dialog
     * gives null and fails here.
     */
    @SafeVarargs
    private final void bindClickPairs(Pair<Integer, Integer>... pairs) {
        for (Pair pair : pairs) {
            View icon = baseDialog.findViewById((Integer) pair.first);
            TextView numberView = (TextView) baseDialog.findViewById((Integer) pair.second);
            String number = numberView.getText().toString();
            numberView.setOnClickListener(view2 -> showCallConfirmation(number));
            icon.setOnClickListener(view2 -> showCallConfirmation(number));
        }
    }

    private void showCallConfirmation(String number) {
        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(activity), R.style.MyDialogTheme);
        builder.setTitle(Html.fromHtml("<font color='#000000'>Claims</font>"));
        builder.setMessage("You are about to call Claims Services.");
        builder.setNegativeButton("No", (di, i) -> {
        });
        builder.setPositiveButton("Yes", (di, i) -> dialNumber(number));
        AlertDialog dialog = builder.create();
        dialog.show();
        // Buttons are fetched only after show(), since the dialog's buttons exist once it has been
        // shown.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#000000"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#F47920"));
    }

    private void animatePhoneIcons() {
        View view = baseDialog.findViewById(R.id.phoneIcon);
        bindClickPairs(
                new Pair<>(R.id.motorLogo, R.id.motorNumberTvt),
                new Pair<>(R.id.carHireLogo, R.id.carHireNumberTvt),
                new Pair<>(R.id.glassWindshieldLogo, R.id.glassWindshieldNumberTvt)
        );

        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.pulse);
        animation.setDuration(250);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);

        // Start the pulse on the phone icon after a short delay
        new Handler().postDelayed(() -> view.startAnimation(animation), 1000);
    }

    public static ClaimsHelpFragment newInstance() {
        return new ClaimsHelpFragment();
    }

    private void dialNumber(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        // Without CALL_PHONE granted, the permission is requested with code 16674 instead of
        // starting the call.
        if (ContextCompat.checkSelfPermission(Objects.requireNonNull(activity),
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CALL_PHONE}, 16674);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Must come before animatePhoneIcons, which finds all its views in baseDialog.
        baseDialog = super.getBaseDialog();
        animatePhoneIcons();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_claims_help, group, false);
        setupHeader("Claims", view, this);
        return view;
    }
}
