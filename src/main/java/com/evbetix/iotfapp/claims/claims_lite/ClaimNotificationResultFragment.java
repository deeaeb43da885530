/*
 * Shows the result of a claim submission as a screen whose layout and message depend on whether
 * the claim was received. newInstance records the type, onCreateView inflates the matching layout,
 * and onActivityCreated builds the dialog and wires its views. Half a second later the image
 * animates, the device vibrates and a notification dialog appears. Done cancels that pending work
 * and closes the activity. The type lives in a static field, so the most recently created instance
 * decides it for all of them.
 */
package com.evbetix.iotfapp.claims.claims_lite;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.pushnotifications.NotificationDialogBuilder;

public class ClaimNotificationResultFragment extends BaseClaimFragment{

    /**
     * Any type value other than these two shows the received layout but no notification dialog.
     */
    public static int CLAIM_RECEIVED = 1;
    public static int CLAIM_NOT_RECEIVED = 0;
    // Set by newInstance and read when the view and the dialog are built
    private static int notificationType;

    private View incidentAddress;
    private Dialog dialog;

    private Handler handler;

    /**
     * Stores the type in the fragment arguments, which are read back into a static field
     * shared by every instance when the fragment's view is created.
     */
    public static ClaimNotificationResultFragment newInstance(int notificationType) {
        ClaimNotificationResultFragment.notificationType = notificationType;
        ClaimNotificationResultFragment fragment = new ClaimNotificationResultFragment();
        Bundle args = new Bundle();
        args.putInt("notificationType", notificationType);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupViews(){
        final View imageView = dialog.findViewById(R.id.imageView);
        final View doneButton = dialog.findViewById(R.id.doneButton);
        doneButton.setOnClickListener(v -> {
            // Drops the delayed animation, vibration and dialog if Done is pressed within the
            // first 500 ms, so they never run after the activity finishes.
            handler.removeCallbacksAndMessages(null);
            getActivity().finish();
            dialog.dismiss();
        });
        // Created without a Looper, so it posts to the thread running onActivityCreated, which is
        // the main thread.
        handler = new Handler();
        handler.postDelayed(() -> {
            startAnimation(imageView,1000);
            vibrate(1000);
            showNotificationDialog();
        },500);

        // The back key is consumed so the screen can only be left through the Done button
        setKeyListener(incidentAddress, (v, keyCode, event) -> {
            boolean res = false;
            // Only the back key is consumed; other keys return false and pass on to the default
            // handling.
            if(keyCode ==  KeyEvent.KEYCODE_BACK){
                Toast.makeText(getContext(),"Please click on Done button",Toast.LENGTH_SHORT).show();
                res = true;
            }
            return res;
        });
    }

    private void showNotificationDialog(){
        String title;
        String content;

        if(notificationType == CLAIM_RECEIVED) {
             title = alarmCount.getString(R.string.claim_notification_received);
             content = alarmCount.getString(R.string.thanks_claim_submission);
            NotificationDialogBuilder notificationDialog = new NotificationDialogBuilder(alarmCount,
                    "Claim Notification", title, content);
            notificationDialog.show();
        }

        else if(notificationType == CLAIM_NOT_RECEIVED) {
            title = alarmCount.getString(R.string.claim_notification_not_received);
            content = alarmCount.getString(R.string.contact_call_center);
            NotificationDialogBuilder notificationDialog = new NotificationDialogBuilder(alarmCount,
                    "Claim Notification", title, content);
            notificationDialog.show();
        }
    }

    private void vibrate(int milliseconds){
        Vibrator vibrator = (Vibrator) alarmCount.getSystemService(Context.VIBRATOR_SERVICE);
        // VibrationEffect exists from API 26; older devices fall back to the duration-only call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        }else{
            vibrator.vibrate(milliseconds);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog must exist before setupViews, which looks up the image and Done button inside
        // it; onCreateView has already set incidentAddress for the key listener.
        dialog = super.createDialog();
        setupViews();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null)
            notificationType = getArguments().getInt("notificationType", notificationType);
        if (notificationType == CLAIM_NOT_RECEIVED)
            incidentAddress = inflater.inflate(R.layout.claims_notif_not_received, container, false);
        else
            incidentAddress = inflater.inflate(R.layout.claims_notif_received, container, false);

        return incidentAddress;
    }
}
