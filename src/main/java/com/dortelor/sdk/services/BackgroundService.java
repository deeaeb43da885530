/*
 * Declares the background variant of the SDK service, which reports itself as not running in the
 * foreground.
 */
package com.dortelor.sdk.services;

public class BackgroundService extends BaseSdkService {

    @Override
    protected final boolean isForegroundService() {
        return false;
    }
}
