package com.dortelor.sdk;

/**
 * Told on the main thread each time the SDK's status changes.
 */
public interface OnSdkStatusUpdateHandler {
    void onSdkStatusUpdate(SdkStatus status);
}
