package com.soldato.container.Native;

import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;

/**
 * The keystore calls of the native layer; a failing store raises KeyStoreException.
 */
public class KeyStoreBridge {
    public static boolean init() {
        return Bridge.getInstance().JNI_KSInit();
    }

    public static boolean isKeyEntry(String alias) throws KeyStoreException {
        return Bridge.getInstance().JNI_KSContainsKey(alias);
    }

    public static boolean isCertificateEntry(String alias) throws KeyStoreException {
        return Bridge.getInstance().JNI_KSGetCertificate(alias) != null;
    }

    public static Certificate getCertificate(String alias) throws KeyStoreException {
        return Bridge.getInstance().JNI_KSGetCertificate(alias);
    }

    public static Key getKey(String alias, char[] password)
            throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        return Bridge.getInstance().JNI_KSGetKey(alias, password);
    }

    public static boolean deleteKey(String alias) throws KeyStoreException {
        return Bridge.getInstance().JNI_KSDeleteKey(alias);
    }
}
