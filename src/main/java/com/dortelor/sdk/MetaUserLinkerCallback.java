package com.dortelor.sdk;

public interface MetaUserLinkerCallback {
    void onSuccess();

    void onFailure();
}
