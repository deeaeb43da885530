/*
 * Receives ILocationListener binder calls for a listener that subclasses implement. asInterface
 * turns a binder into a listener, using a same-process object when one matches the descriptor and
 * otherwise a LocationListenerProxy. dispatchTransaction unpacks transaction 1 into
 * onLocationChanged.
 */
package com.google.android.gms.location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import unnamed.ParcelUtils;
import unnamed.RemoteStub;

public abstract class LocationListenerStub extends RemoteStub implements ILocationListener {
    public static ILocationListener asInterface(IBinder obj) {
        // A null binder yields a null listener, not a proxy.
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        return queryLocalInterface instanceof ILocationListener ? (ILocationListener) queryLocalInterface : new LocationListenerProxy(obj);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Transaction 1 delivers a location update.
        if (code != 1) {
            // Any other code returns false to mark it as not handled here.
            return false;
        }
        onLocationChanged(ParcelUtils.readTypedObject(data, Location.CREATOR));
        return true;
    }

    protected LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }
}
