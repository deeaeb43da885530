/*
 * Static wrappers that pass crypto requests to the shared native bridge. They return its results
 * unchanged, except RSA signatures, which come back as Base64 strings.
 */
package com.soldato.container.Native;

import android.util.Base64;

import unnamed.StateInfo;

public class NativeCrypto {
    public static byte[] decryptAes(final byte[] data, final byte[] key, final byte[] iv) {
        return Bridge.getInstance().JNI_AES_Decrypt(data, key, iv);
    }

    public static String signRsa(final byte[] data, final byte[] key, final int mode) {
        // Flag 2 is Base64.NO_WRAP, so the string has no line breaks. A 256-byte signature becomes
        // 344 characters.
        return Base64.encodeToString(Bridge.getInstance().JNI_RSA_Sign(data, key, mode), 2);
    }

    public static byte[] encryptAes(final byte[] data, final byte[] key, final byte[] iv) {
        return Bridge.getInstance().JNI_AES_Encrypt(data, key, iv);
    }

    public static byte[] sha256(final byte[] data) {
        return Bridge.getInstance().JNI_SHA256(data);
    }

    public static byte[] randomBytes(final int length) {
        return Bridge.getInstance().JNI_RandomBytes(length);
    }

    public static StateInfo generateRsaKeys() {
        return Bridge.getInstance().JNI_RSA_Generate_Keys();
    }
}
