/*
 * Forwards location requests to a bound LocationService and keeps local maps from listener keys to
 * the binder callbacks it has handed to that service. Every public operation calls connect on the
 * shared service connection before fetching the service, so callers need not connect first.
 * Listener-based requests go through getOrCreateCallback, which reuses the callback already stored
 * for a key. Removal by key takes that same callback out of the map before telling the service.
 * clearListeners sends removal messages for every entry in all three maps and empties them, while
 * setConnected and disconnect track the mock mode flag sent to the service.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

public final class LocationClient
{
    /**
     * Used only to supply the caller's package name in getLastLocation.
     */
    private final Context context;
    private final ServiceConnection2<LocationService>  serviceConnection;
    /**
     * Mirrors the last value sent through setMockMode; disconnect reads it to decide whether to
     * send false.
     */
    private boolean                                    connected = false;
    /**
     * Listener callbacks per listener key, guarded by locking the map itself; in this class only
     * clearListeners reads and empties it.
     */
    private final Map<ListenerHolder.ListenerKey<com.google.android.gms.location.u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u>, ListenerCallback> Headers3         = new HashMap<ListenerHolder.ListenerKey<com.google.android.gms.location.u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u>, ListenerCallback>();
    /**
     * Update callbacks per listener key; getOrCreateCallback, removeLocationUpdates and
     * clearListeners all lock this map, so each key holds at most one callback.
     */
    private final Map<ListenerHolder.ListenerKey<com.google.android.gms.location.u4347u39cdu548u6acu38bau40a9u6bbu1e4bu3d95u3c9eu30bbu31b3u9a7u1f14u3808u3ce1u40f7u15c8u3065u2c5du358cu99du1625u9b9u3e44u1fbau3596ub2cu3849u3d1u3a4eu1eceu1fcbu4191u2c18u505>, LocationUpdateCallback> addressLabel  = new HashMap<ListenerHolder.ListenerKey<com.google.android.gms.location.u4347u39cdu548u6acu38bau40a9u6bbu1e4bu3d95u3c9eu30bbu31b3u9a7u1f14u3808u3ce1u40f7u15c8u3065u2c5du358cu99du1625u9b9u3e44u1fbau3596ub2cu3849u3d1u3a4eu1eceu1fcbu4191u2c18u505>, LocationUpdateCallback>();
    /**
     * Unlike the other two maps, clearListeners releases these entries through
     * removeLocationUpdatesByCallback rather than flushLocations.
     */
    private final Map<ListenerHolder.ListenerKey<Object>, EmptyLocationCallback>   keyTools    = new HashMap<ListenerHolder.ListenerKey<Object>, EmptyLocationCallback>();

    public LocationClient(final Context context, final ServiceConnection2<LocationService> serviceConnection)
    {
        this.context           = context;
        this.serviceConnection = serviceConnection;
    }

    /**
     * The put also runs when the entry already existed, merely rewriting the same pair, so
     * repeated requests with one key reuse one callback binder.
     */
    private final LocationUpdateCallback getOrCreateCallback(final ListenerHolder<com.google.android.gms.location.u4347u39cdu548u6acu38bau40a9u6bbu1e4bu3d95u3c9eu30bbu31b3u9a7u1f14u3808u3ce1u40f7u15c8u3065u2c5du358cu99du1625u9b9u3e44u1fbau3596ub2cu3849u3d1u3a4eu1eceu1fcbu4191u2c18u505> listenerHolder) {
        synchronized (this.addressLabel) {
            LocationUpdateCallback addressLabel = this.addressLabel.get(listenerHolder.getListenerKey());
            if (addressLabel == null) {
                addressLabel = new LocationUpdateCallback(listenerHolder);
            }
            this.addressLabel.put(listenerHolder.getListenerKey(), addressLabel);
            return addressLabel;
        }
    }

    public final Location getLastLocation() throws RemoteException {
        this.serviceConnection.connect();
        return this.serviceConnection.getService().getLastLocation(this.context.getPackageName());
    }

    /**
     * Sends a change only while the flag is set, so a second disconnect makes no service call.
     */
    public final void disconnect() throws RemoteException {
        if (this.connected) {
            this.setConnected(false);
        }
    }

    public final void removeLocationUpdates(final ListenerHolder.ListenerKey<com.google.android.gms.location.u4347u39cdu548u6acu38bau40a9u6bbu1e4bu3d95u3c9eu30bbu31b3u9a7u1f14u3808u3ce1u40f7u15c8u3065u2c5du358cu99du1625u9b9u3e44u1fbau3596ub2cu3849u3d1u3a4eu1eceu1fcbu4191u2c18u505> listenerKey, final FusedLocationCallback fusedLocationCallback) throws RemoteException {
        this.serviceConnection.connect();
        // The check runs after connecting, so a null key still triggers connect before
        // Preconditions throws.
        Preconditions.checkNotNull(listenerKey, "Invalid null listener key");
        synchronized (this.addressLabel) {
            // Remove and notify happen under the same lock; an unknown or already removed key
            // sends nothing, making duplicate removal a no-op.
            final LocationUpdateCallback locationUpdateCallback = this.addressLabel.remove(listenerKey);
            if (locationUpdateCallback != null) {
                locationUpdateCallback.removeLocationUpdates();
                // The message is built from the same callback object that was registered, so its
                // binder matches the one sent when updates were requested.
                this.serviceConnection.getService().flushLocations(LocationCallback.fromCallback(locationUpdateCallback, fusedLocationCallback));
            }
        }
    }

    public final void requestLocationUpdates(final LocationRequestParams setCallback, final ListenerHolder<com.google.android.gms.location.u4347u39cdu548u6acu38bau40a9u6bbu1e4bu3d95u3c9eu30bbu31b3u9a7u1f14u3808u3ce1u40f7u15c8u3065u2c5du358cu99du1625u9b9u3e44u1fbau3596ub2cu3849u3d1u3a4eu1eceu1fcbu4191u2c18u505> listenerHolder, final FusedLocationCallback fusedLocationCallback) throws RemoteException {
        this.serviceConnection.connect();
        final IInterface callback = this.getOrCreateCallback(listenerHolder);
        final LocationService service = this.serviceConnection.getService();
        IBinder asBinder;
        // The result callback is optional; when it is null, a null binder is passed in its place.
        if (fusedLocationCallback != null) {
            asBinder = fusedLocationCallback.asBinder();
        } 
        else {
            asBinder = null;
        }
        // Both request paths pass 1 as the first argument and the pending-intent removal passes 2;
        // here the listener binder fills the fifth slot and the pending intent slot is null.
        service.flushLocations(new LocationCallback(1, setCallback, null, null, callback.asBinder(), asBinder));
    }

    // Unregisters every stored listener with the service and empties the local registries.
    public final void clearListeners() throws RemoteException {
        // Each map is locked, walked and cleared in turn; if a service call throws, that map's
        // clear is skipped and its entries stay.
        synchronized (this.Headers3) {
            for (final ListenerCallback listenerCallback : this.Headers3.values()) {
                // HashMap permits null values, so null entries are skipped rather than sent.
                if (listenerCallback != null) {
                    this.serviceConnection.getService().flushLocations(LocationCallback.fromListener(listenerCallback, null));
                }
            }
            this.Headers3.clear();
        }
        synchronized (this.addressLabel) {
            for (final LocationUpdateCallback locationUpdateCallback : this.addressLabel.values()) {
                if (locationUpdateCallback != null) {
                    this.serviceConnection.getService().flushLocations(LocationCallback.fromCallback(locationUpdateCallback, null));
                }
            }
            this.addressLabel.clear();
        }
        synchronized (this.keyTools) {
            for (final EmptyLocationCallback emptyLocationCallback : this.keyTools.values()) {
                if (emptyLocationCallback != null) {
                    final LocationService service = this.serviceConnection.getService();
                    final IBinder asBinder = emptyLocationCallback.asBinder();
                    service.removeLocationUpdatesByCallback(new LocationRequestParcel(2, null, asBinder, null));
                }
            }
            this.keyTools.clear();
        }
    }

    /**
     * The flag is stored only after setMockMode returns, so a RemoteException leaves the previous
     * value in place.
     */
    public final void setConnected(final boolean connected) throws RemoteException {
        this.serviceConnection.connect();
        this.serviceConnection.getService().setMockMode(connected);
        this.connected = connected;
    }

    public final void removeLocationUpdates(final PendingIntent pendingIntent, final FusedLocationCallback fusedLocationCallback) throws RemoteException {
        this.serviceConnection.connect();
        final LocationService service = this.serviceConnection.getService();
        IBinder asBinder;
        if (fusedLocationCallback != null) {
            asBinder = fusedLocationCallback.asBinder();
        }
        else {
            asBinder = null;
        }
        // This removal identifies the registration by the pending intent alone and touches none of
        // the local maps.
        service.flushLocations(new LocationCallback(2, null, null, pendingIntent, null, asBinder));
    }

    public final void requestLocationUpdates(final LocationRequest locationRequest, final PendingIntent pendingIntent, final FusedLocationCallback fusedLocationCallback) throws RemoteException {
        this.serviceConnection.connect();
        final LocationService service = this.serviceConnection.getService();
        // The public LocationRequest is converted to the internal parameter type before being sent
        // with the pending intent.
        final LocationRequestParams locationRequestParams = LocationRequestParams.fromLocationRequest(locationRequest);
        IBinder asBinder;
        if (fusedLocationCallback != null) {
            asBinder = fusedLocationCallback.asBinder();
        }
        else {
            asBinder = null;
        }
        service.flushLocations(new LocationCallback(1, locationRequestParams, null, pendingIntent, null, asBinder));
    }
}
