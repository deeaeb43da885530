/*
 * Exposes fused location features as Task-returning calls on a GoogleApi bound to
 * LocationServices.API. PendingIntent requests and removals go through FusedLocationApi on this
 * object's client view, and their pending results are turned into void tasks. Callback requests
 * register a listener holder keyed by the callback and the LocationCallback simple name. Removal
 * rebuilds that same key, so both places must build it the same way or the unregister finds
 * nothing. The nested ApiCall finishes a task from a received status.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import unnamed.ApiCall;
import unnamed.FusedLocationCallback;
import unnamed.LocationRequestParams;
import unnamed.LooperListener;
import unnamed.ParcelableStatus;

public class u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4
        extends GoogleApi<Object> {

    public u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4(Context context) {
        // Passes no API options (null); the ApiExceptionMapper turns failed statuses into
        // exceptions on the returned tasks.
        super(context, LocationServices.API, null, new ApiExceptionMapper());
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        // The unregister task yields false when no listener was registered; that becomes a failure.
        return TaskUtil.toVoidTaskThatFailsOnFalse(doUnregisterEventListener(
                ListenerHolders.createListenerKey(callback, LocationCallback.class.getSimpleName())));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
        // No listener is registered here; the returned task only reflects the status of the
        // request call itself.
        return PendingResultUtil.toVoidTask(
                LocationServices.FusedLocationApi.requestLocationUpdates(asGoogleApiClient(), request, intent));
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // The request is converted once and handed to the register object below.
        LocationRequestParams params = LocationRequestParams.from(request);
        // The key inside this holder is the one removeLocationUpdates(LocationCallback) rebuilds
        // from the same callback to unregister.
        ListenerHolder listenerHolder =
                ListenerHolders.createListenerHolder(callback, LooperListener.resolveLooper(looper),
                        LocationCallback.class.getSimpleName());
        // The holder goes to the register object, while only its key goes to the unregister
        // object, which is what ties the two together.
        return doRegisterEventListener(
                new u3e3au3a90u3b27u1873u1d44u13bdu3ee4u42e2u1416u1d76u42a0u1002udb7u3852u1788ue44u353bu4101u4071u142du1854u3604u1595u4364u30d2u433fu3e55u149bu4293u1cf0u1469u37f1u2c79u15fcu1ef8u11b7u12dau18b8u38d4uca8uf4au3b63u3504u112eu2cb5u4eeu1a32uaa3uda(this, listenerHolder, params,
                        listenerHolder),
                new u3f64u3c60u3f95u1837u4319u100bu13d9u363cu3554u42b7u1d63u3b62u4358u1e3du18a2u102au434eu1bd0u3154u38a8u3b7au4255u97cu1235u2dcau3ba1u1a54u1337u39aau4b2u1d4cu2d51u123du4328u35ccu3b08u1791u47au348fu445ub2du2c10u36ceu1cf0u3a80u4e4u4179u4127u35(this, listenerHolder.getListenerKey())
        );
    }

    public Task<Void> removeLocationUpdates(PendingIntent intent) {
        // Like the matching request overload, the task only reflects the status of this remove
        // call.
        return PendingResultUtil.toVoidTask(
                LocationServices.FusedLocationApi.removeLocationUpdates(asGoogleApiClient(), intent));
    }

    final FusedLocationCallback createCallback(TaskCompletionSource<Boolean> source) {
        // Pairs this client with the caller's source, which the returned callback is given to
        // complete.
        return new u3b39u124au10d2u3440u1ec0u1284u2ce3u312au11cfu17a0u3d54u3e83u4330u477u3f66u1602u35c6u168cu3e3a(this, source);
    }

    public Task<Location> getLastLocation() {
        return 㗄䊩ウಇẌ㦨㥦䋝㔤ら㳳㝿㯵㹃〼㙧ⱛࡒᶛῆԷᾉঽέℊ㥠ⵚ㱳ᗕ㑻ޱ㲉ℕ䋔ソ㜢Ả㥾ᖴআケᾖៗ䍻㣅Χ(new u3535u4076u95bu36efu1501u3db6u1d89u4374u2d63u165au1286u412du3afeu3c41u199eu12aau3f11u1e4eu3e50u3d5u1e82u1d23u41b0u1e73u1d31u1697u3e1eu3969u917u1d83u3ebau44au3b67u16a1u3b1(this));
    }

    // Completes the task from the status of the received result.
    static final class u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u3 extends ApiCall {
        /**
         * Completed through this call's execute.
         */
        private final TaskCompletionSource<Void> source;

        public u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u3(TaskCompletionSource<Void> source) {
            this.source = source;
        }

        @Override
        public final void execute(ParcelableStatus status) {
            // A successful status sets a null result; any other status fails the task with an
            // ApiException built from it.
            TaskUtil.setResultOrApiException(status.getStatus(), this.source);
        }
    }
}
