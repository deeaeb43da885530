/*
 * Wraps a remote binder as an IDeviceOrientationListener, tagging it with that interface's
 * descriptor string.
 */
package com.google.android.gms.location;

import android.os.IBinder;

import unnamed.RemoteProxy;

public final class DeviceOrientationListenerProxy extends RemoteProxy implements IDeviceOrientationListener {
    DeviceOrientationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
