/*
 * Checked exception that carries a message and an integer code, stored in mCode.
 */
package com.evbetix.iotfapp.security;

public class PFSecurityException extends  Exception {

    private final Integer mCode;
    public PFSecurityException(String message,Integer code) {
        super(message);
        this.mCode = code;
    }
}
