/*
 * Supplies a Keystore key-generation spec for a given key alias.
 */
package com.evbetix.iotfapp.security.key;

import android.security.keystore.KeyGenParameterSpec;

interface KeySpecProvider {

    KeyGenParameterSpec getKeySpec(String alias);

}
