package com.soldato.container;

import android.util.Base64;

/**
 * The SHA-256 digest of the attestation certificate's public key, Base64 in the setting
 * securekit.attest.keydigest; with none set no attestation key matches.
 */
public class Hashes {
    public static final byte[] PUBLIC_KEY_DIGEST = Base64.decode(System.getProperty("securekit.attest.keydigest", ""), Base64.DEFAULT);
}
