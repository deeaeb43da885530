/*
 * Supplies the factory that the Api machinery calls to create the location client. It passes the
 * given context, looper, settings and connection listeners into a new LocationService2.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import unnamed.LocationService2;

final class LocationServicesClientBuilder extends Api.AbstractClientBuilder {
    /**
     * Builds the client for the "locationServices" API.
     */
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, GoogleApiClient.ConnectionCallbacks connectionStateListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Each call makes a new client, and the object argument is not forwarded.
        return new LocationService2(context, looper, connectionStateListener, connectionFailedListener, "locationServices", clientSettings);
    }
}
