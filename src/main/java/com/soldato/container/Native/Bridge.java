/*
 * Declares the native methods behind this package: AES and RSA operations, SHA-256, random bytes,
 * keystore lookups, certificate pinning, device info and SafetyNet reporting. The public wrapper
 * classes reach them only through getInstance(), and each call runs in native code.
 */
package com.soldato.container.Native;

import java.security.Key;
import java.security.cert.Certificate;

import unnamed.StateHolder;
import unnamed.StateInfo;

/**
 * Both the class and its members are hidden from code outside this package, so outside callers
 * must go through the wrapper classes.
 */
final class Bridge {
    private static Bridge instance;

    /**
     * Builds the instance on the first call and returns that same object afterward. The class
     * keeps no other Java fields, so every caller shares it.
     */
    protected static Bridge getInstance() {
        if (Bridge.instance == null) {
            Bridge.instance = new Bridge();
        }
        return Bridge.instance;
    }

    protected native byte[] JNI_AES_Decrypt(byte[] data, byte[] key, byte[] iv);

    protected native byte[] JNI_AES_Encrypt(byte[] data, byte[] key, byte[] iv);

    protected native boolean JNI_CheckCertPinning(byte[][] certificates, String host);

    protected native StateHolder JNI_Get_Device_Info();

    protected native int JNI_HOTP_Generate(byte[] secret, long counter, int digits, int offset);

    protected native boolean JNI_KSContainsKey(String alias);

    protected native boolean JNI_KSDeleteKey(String alias);

    protected native Certificate JNI_KSGetCertificate(String alias);

    protected native Key JNI_KSGetKey(String alias, char[] password);

    protected native boolean JNI_KSInit();

    protected native StateInfo JNI_RSA_Generate_Keys();

    protected native byte[] JNI_RSA_Sign(byte[] data, byte[] key, int mode);

    protected native boolean JNI_RSA_Verify_Signature(byte[] data, byte[] key, int mode, byte[] signature, int signatureMode);

    protected native byte[] JNI_RandomBytes(int length);

    protected native byte[] JNI_SHA256(byte[] data);

    protected native void JNI_SafetyNet_Result(boolean passed);

    protected native void JNI_SafetyNet_Start();
}
