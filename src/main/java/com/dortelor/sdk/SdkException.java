package com.dortelor.sdk;

public class SdkException extends RuntimeException {
    public SdkException(String message) {
        super(message);
    }
}
