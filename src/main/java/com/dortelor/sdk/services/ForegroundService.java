/*
 * Declares the foreground variant of the SDK service, which reports itself as running in the
 * foreground.
 */
package com.dortelor.sdk.services;

public class ForegroundService extends BaseSdkService {

    @Override
    protected final boolean isForegroundService() {
        return true;
    }
}
