/*
 * Biometric callback that sends authentication outcomes back to the owning SecurityActivity. It
 * reads and changes that activity's attempts counter and passcode view directly.
 */
package com.evbetix.iotfapp.security;

import android.widget.Toast;

import com.evbetix.iotfapp.security.biometricauth.fragments.BiometricAuthFragment;

class SecurityActivity$1 implements BiometricAuthFragment.BiometricCallback {

    final SecurityActivity activity;

    SecurityActivity$1(SecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMismatch() {
        // The passcode is reset before the toast, so the user retries from empty input.
        activity.resetPasscode();
        Toast.makeText(activity,"Fingerprints do not match. Please try again",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        activity.cancelAuthentication();
    }

    @Override
    public void onAttemptFailed() {
        activity.resetPasscode();
        // The counter rises before the check, so failures one to five clear the input and show a
        // retry toast. The sixth failure clears the input and calls navigateNext instead.
        activity.attempts++;
        if (activity.attempts <= 5) {
            //Reset passcode
            activity.passcodeView.clearInput();
            Toast.makeText(activity,"Your passcode is incorrect. " +
                    "Please try again",Toast.LENGTH_SHORT).show();
        } else {
            activity.passcodeView.clearInput();
            activity.navigateNext();
        }
    }

    @Override
    public void onDismiss() {

    }
}
