/*
 * Registers the activity recognition API as static singletons: a client key and a builder for
 * LocationService2 are combined into the API descriptor. The deprecated ACTIVITY_RECOGNITION_API
 * entry point is held as a RequestHolder, and getClient gives callers a client object.
 */
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.Api;

import unnamed.RequestHolder;
import unnamed.LocationService2;

public class ActivityRecognition {
    public static final Api<Object> API;
    private static final Api.AbstractClientBuilder<LocationService2, Object> CLIENT_BUILDER;
    private static final Api.ClientKey<LocationService2> CLIENT_KEY;
    @Deprecated
    public static final ActivityRecognitionApi ACTIVITY_RECOGNITION_API;

    public static abstract class PendingResultImpl<R extends com.google.android.gms.common.api.Result> extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl<R, LocationService2> {
        public PendingResultImpl(com.google.android.gms.common.api.GoogleApiClient googleApiClient) {
            // Every subclassed call is bound to the API descriptor, so it runs against the client
            // registered under CLIENT_KEY.
            super(ActivityRecognition.API, googleApiClient);
        }
    }

    static {
        // The key and builder must be assigned before API is built, because API reads them here
        // and would otherwise receive null.
        CLIENT_KEY = new Api.ClientKey<>();
        CLIENT_BUILDER = new ActivityRecognitionClientBuilder();
        API = new Api<>("ActivityRecognition.API", ActivityRecognition.CLIENT_BUILDER, ActivityRecognition.CLIENT_KEY);
        ACTIVITY_RECOGNITION_API = new RequestHolder();
    }

    public ActivityRecognition() {
        super();
    }

    public static ActivityRecognitionClient getClient(Context context) {
        // A new client is created on every call, with no caching.
        return new ActivityRecognitionClient(context);
    }
}
