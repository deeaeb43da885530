package com.dortelor.sdk;

public interface TokenResultCallback {
    void onSuccess(Token token);

    void onFailure();
}
