/*
 * Builds Android Keystore key-generation specs whose block mode and padding are fixed at
 * construction, so every alias gets the same cipher settings.
 */
package com.evbetix.iotfapp.security.key;

import android.annotation.TargetApi;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

class DefaultKeySpecProvider implements KeySpecProvider {

    private final String blockMode;
    private final String encryptionPadding;

    DefaultKeySpecProvider(String blockMode, String encryptionPadding) {
        this.blockMode = blockMode;
        this.encryptionPadding = encryptionPadding;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public KeyGenParameterSpec getKeySpec(String alias) {
        // Each spec allows both encryption and decryption and does not require user
        // authentication, so the key can be used without a credential prompt.
        return new KeyGenParameterSpec.Builder(alias,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(blockMode)
                .setEncryptionPaddings(encryptionPadding)
                .setUserAuthenticationRequired(false)
                .build();
    }
}
