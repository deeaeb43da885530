/*
 * Passes a host's certificate byte arrays to the native pinning check.
 */
package com.soldato.container.Native;

public class CertPinning {
    public static boolean checkCertPinning(final byte[][] certificates, final String host) {
        return Bridge.getInstance().JNI_CheckCertPinning(certificates, host);
    }
}
