/*
 * A task call that casts its client to LocationService2 and completes the task with that service's
 * fetchResult value.
 */
package com.google.android.gms.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import unnamed.LocationService2;

final class LocationTaskHandler extends TaskApiCall {
    LocationTaskHandler(LocationProviderClient client) {
    }

    @Override
    protected final void doExecute(Api.AnyClient client, TaskCompletionSource taskSource) throws RemoteException {
        // The cast throws ClassCastException if the client is any other type.
        taskSource.setResult(((LocationService2) client).fetchResult());
    }
}
