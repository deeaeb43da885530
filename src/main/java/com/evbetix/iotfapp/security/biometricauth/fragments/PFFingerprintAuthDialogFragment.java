package com.evbetix.iotfapp.security.biometricauth.fragments;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evbetix.iotfapp.R;

import unnamed.CryptoHelper;

/**
 * Asks for a fingerprint while it shows; the cipher it is given is unlocked by a recognised finger.
 */
public class PFFingerprintAuthDialogFragment extends DialogFragment {

    private FingerprintAuthCallback authCallback;
    private Runnable cancelListener;
    private CryptoHelper.CipherWrapper cipherWrapper;
    private CancellationSignal cancellationSignal;
    private TextView statusText;

    public void setAuthListener(FingerprintAuthCallback authCallback, Runnable cancelListener) {
        this.authCallback = authCallback;
        this.cancelListener = cancelListener;
    }

    public void setCipher(CryptoHelper.CipherWrapper cipherWrapper) {
        this.cipherWrapper = cipherWrapper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_pf_fingerprint_dialog, container, false);
        statusText = view.findViewById(R.id.fingerprint_status);
        view.findViewById(R.id.cancel_button).setOnClickListener(new CancelClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FingerprintManager manager = requireContext().getSystemService(FingerprintManager.class);
        cancellationSignal = new CancellationSignal();
        FingerprintManager.CryptoObject cryptoObject = cipherWrapper == null || cipherWrapper.getCipher() == null
                ? null : new FingerprintManager.CryptoObject(cipherWrapper.getCipher());
        manager.authenticate(cryptoObject, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dismissAllowingStateLoss();
                authCallback.onAuthenticationSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                statusText.setText(R.string.fingerprint_not_recognized);
                authCallback.onAuthenticationFailed();
            }
        }, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }

    void onCancelClicked() {
        dismissAllowingStateLoss();
        if (cancelListener != null) {
            cancelListener.run();
        }
    }
}
