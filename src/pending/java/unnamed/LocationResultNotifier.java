/*
 * Delivers one stored LocationResult to a listener; the listener handed in is cast to
 * LocationCallback, so any other listener type fails with a ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

final class LocationResultNotifier
        implements ListenerHolder.Notifier {
    private final LocationResult result;

    LocationResultNotifier(LocationUpdateCallback callback, LocationResult result) {
        this.result = result;
    }

    @Override
    public final void notifyListener(Object listener) {
        ((LocationCallback) listener)
                .onLocationResult(result);
    }

    /**
     * A failed notification is ignored: nothing is logged or retried.
     */
    @Override
    public final void onNotifyListenerFailed() {
    }
}
