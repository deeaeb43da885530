package com.evbetix.iotfapp.security.biometricauth.fragments;

/**
 * Callback will receive events from {@link PFFingerprintAuthDialogFragment} implementers
 */

public interface FingerprintAuthCallback
{
    /**
     * When the fingerprint succeeded, implementers will receive a response here.
     */
    void onAuthenticationSucceeded();

    /**
     * When the fingerprint is not recognized, implementers will receive a response here.
     */
    void onAuthenticationFailed();
}
