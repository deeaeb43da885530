/*
 * Registers for location updates through RegisterListenerMethod. The constructor gives one
 * listener holder to the superclass and keeps the request parameters and a second holder. When the
 * listener is registered, that holder and a TaskCallback wrapping the TaskCompletionSource go to
 * requestLocationUpdates. The FusedLocationProviderClient argument is never stored.
 */
package com.google.android.gms.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.tasks.TaskCompletionSource;

import unnamed.LocationService2;
import unnamed.LocationRequestParams;

final class LocationRequestCallback extends RegisterListenerMethod {
    private final LocationRequestParams Headers3;
    /**
     * This holder goes to the service and may differ from the one given to super.
     */
    private final ListenerHolder keyTools;

    LocationRequestCallback(FusedLocationProviderClient locationClient, ListenerHolder listenerHolder2, LocationRequestParams locationRequestParams, ListenerHolder listenerHolder3) {
        super(listenerHolder2);
        this.Headers3 = locationRequestParams;
        this.keyTools = listenerHolder3;
    }

    //请求定位
    @Override
    protected final void registerListener(Api.AnyClient client, TaskCompletionSource taskCompletionSource) throws RemoteException {
        ((LocationService2) client).requestLocationUpdates(this.Headers3, this.keyTools, new FusedLocationProviderClient.TaskCallback(taskCompletionSource));
    }
}
