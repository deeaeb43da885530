package com.evbetix.iotfapp.security.biometricauth.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.security.SecurityActivity;
import com.evbetix.iotfapp.security.views.PasscodeView;

import unnamed.CryptoHelper;

/**
 * The passcode pad: digits go into the code view, a full code goes to the activity; the fingerprint
 * dialog reports to the callback.
 */
public class BiometricAuthFragment extends Fragment {

    public interface BiometricCallback {
        void onMismatch();

        void onCancel();

        void onAttemptFailed();

        void onDismiss();
    }

    private static final int[] DIGIT_BUTTONS = {R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3,
            R.id.button_4, R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9};

    private BiometricCallback callback;
    private PFFingerprintAuthDialogFragment fingerprintDialog;
    private TextView titleView;
    private View fingerprintButton;

    public void setCallback(BiometricCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pf, container, false);
        SecurityActivity activity = (SecurityActivity) requireActivity();
        PasscodeView codeView = view.findViewById(R.id.code_view);
        titleView = view.findViewById(R.id.title_text_view);
        fingerprintButton = view.findViewById(R.id.button_finger_print);
        for (int i = 0; i < DIGIT_BUTTONS.length; i++) {
            String digit = String.valueOf(i);
            view.findViewById(DIGIT_BUTTONS[i]).setOnClickListener(v -> codeView.input(digit));
        }
        view.findViewById(R.id.button_delete).setOnClickListener(v -> codeView.delete());
        fingerprintButton.setOnClickListener(v -> activity.startFingerprint());
        codeView.setListener(activity::onCodeEntered);
        activity.passcodeView = codeView;
        return view;
    }

    public void setTitle(int title) {
        titleView.setText(title);
    }

    public void showFingerprint(CryptoHelper.CipherWrapper cipherWrapper) {
        fingerprintButton.setVisibility(View.VISIBLE);
        fingerprintDialog = new PFFingerprintAuthDialogFragment();
        fingerprintDialog.setCipher(cipherWrapper);
        fingerprintDialog.setAuthListener(new FingerprintAuthCallback() {
            @Override
            public void onAuthenticationSucceeded() {
                ((SecurityActivity) requireActivity()).onFingerprintAuthenticated();
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onMismatch();
            }
        }, callback::onCancel);
        fingerprintDialog.show(getChildFragmentManager(), "fingerprint");
    }

    public void dismissFingerprint() {
        if (fingerprintDialog != null && fingerprintDialog.isAdded()) {
            fingerprintDialog.dismissAllowingStateLoss();
            callback.onDismiss();
        }
    }
}
