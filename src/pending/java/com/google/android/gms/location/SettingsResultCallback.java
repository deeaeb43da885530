/*
 * Provides the unregister step for a listener held under a ListenerHolder key: the client builds a
 * FusedLocationCallback from the completion source, and that callback is sent with the key to the
 * location service.
 */
package com.google.android.gms.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.tasks.TaskCompletionSource;

import unnamed.FusedLocationCallback;
import unnamed.LocationService2;

final class SettingsResultCallback extends UnregisterListenerMethod {

    private final u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4 client;

    SettingsResultCallback(u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4 client, ListenerHolder.ListenerKey key) {
                super(key);
                this.client = client;
        }

    @Override
    protected final void unregisterListener(Api.AnyClient bus, TaskCompletionSource source) throws RemoteException {
        // The bus must be a LocationService2, or this cast throws ClassCastException before
        // anything reaches the service.
        LocationService2 service = (LocationService2) bus;
        FusedLocationCallback callback = client.ᯎഌ䀙㒬ܪᅲⰐᒰ㪣ᔗۂ㙨ߴᗡᐤᴈ㘗Ⱡۻ(source);
        try {
            service.register(getListenerKey(), callback);
        }
        catch (RuntimeException e) {
            // A RuntimeException from the service call is passed to the completion source instead
            // of leaving this method.
            source.ⵕㅶᱧᕊ㭕㚙(e);
        }
    }
}
