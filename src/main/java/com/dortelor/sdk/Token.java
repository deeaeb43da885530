package com.dortelor.sdk;

/**
 * The SDK user's access token and when it expires (epoch milliseconds).
 */
public final class Token {
    private final String value;
    private final long expiresAt;

    public Token(String value, long expiresAt) {
        this.value = value;
        this.expiresAt = expiresAt;
    }

    public String getValue() {
        return value;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
