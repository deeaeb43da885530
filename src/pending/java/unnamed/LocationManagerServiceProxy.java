/*
 * Client-side binder proxy that turns each LocationService call into a transaction on a remote
 * service. Each method takes a fresh request parcel from RemoteProxy, writes its arguments in a
 * fixed order and sends them under a numeric transaction code. Only getLastLocation reads data
 * back: it unmarshals a Location from the reply parcel and then recycles that parcel. Every other
 * method hands its parcel to transactAndCheck and returns nothing. The write order and the code in
 * each method form a contract with the remote service, so a change on one side must be matched on
 * the other.
 */
package unnamed;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.u40e3u1c1cuc32u1742u3bb9u4195u437eu11f8u42a0uc24u3e19u3126u3cafu1cf0u76cu72du3c1cu555u40acu3774u905ucb7u101eu50eu14e9u;
import com.google.android.gms.location.u1833u399du4a9u13ccu42au35a2u717u35d0u3d63ud91u1ea4u13c0u3bc0u3951u3badu397u1e8du119eu342cu4083u1c72u4133u92d;
import com.google.android.gms.location.u35c4u42a9u30a6uc87u1e8cu39a8u3966u42ddu3524u3089u3cf3u377fu3bf5u3e43u303cu3667u2c5bu852u1d9bu1fc6u537u1f89u9bdu3adu210au3960u2d5au3c73u15d5u347bu7b1u3c89u2115u42d4u30bdu3722u1ea2u397eu15b4u986u30b1u1f96u17d7u437bu38c5u3a7;
import com.google.android.gms.location.u3a60u1553u16cbu4087u3acuba9u3e25u3777u42a8u3069u75du37a8u1010;
import com.google.android.gms.location.u41b5u41du153cu40eau3d87u391fu4bbu7a5u37bbu16b7u1577u36f1u14bfu3800u537u3713u1145u16c1u1485u4180ud14u40f1u3e7u435u1f3a;

public final class LocationManagerServiceProxy extends RemoteProxy implements LocationService {
    /**
     * Package-private, so only code in this package can create the proxy. The binder and the
     * interface descriptor string go to RemoteProxy, which every call below relies on to create
     * parcels and run transactions.
     */
    LocationManagerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override // unnamed.LocationService
    public final void setMockMode(boolean z) throws RemoteException {
        // Arguments are written in the exact order the service reads them. Swapping two writes
        // would make the service misread both values.
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelUtils.writeBoolean(parcelNewRequestParcel, z);
        transactAndCheck(12, parcelNewRequestParcel);
    }

    @Override // unnamed.LocationService
    public final Location getLastLocation(String str) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        parcelNewRequestParcel.writeString(str);
        // Code 21 is the only call here that uses transactForParcel, because it needs a reply. The
        // string written above is its only request argument.
        Parcel parcelTransactForParcel = transactForParcel(21, parcelNewRequestParcel);
        // The Location is built with Location.CREATOR before the reply is recycled on the next
        // line, because a recycled parcel must not be read again.
        Location location = ParcelUtils.readParcelable(parcelTransactForParcel, Location.CREATOR);
        // Recycling hands the reply parcel back to the pool. The Location object has already been
        // built from it, so it stays usable after this call.
        parcelTransactForParcel.recycle();
        return location;
    }

    @Override // unnamed.LocationService
    public final void requestLocationUpdatesByTime(long j, boolean z, PendingIntent pendingIntent) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // The code 5 request carries three fields in this order: the long, the flag, then the
        // PendingIntent.
        parcelNewRequestParcel.writeLong(j);
        // the flag is always sent as true, whatever z holds
        ParcelUtils.writeBoolean(parcelNewRequestParcel, true);
        ParcelUtils.writeParcelable(parcelNewRequestParcel, pendingIntent);
        transactAndCheck(5, parcelNewRequestParcel);
    }

    @Override // unnamed.LocationService
    public final void removeLocationUpdates(PendingIntent pendingIntent) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // Code 6 carries only a PendingIntent, the same kind of value that
        // requestLocationUpdatesByTime sends under code 5.
        ParcelUtils.writeParcelable(parcelNewRequestParcel, pendingIntent);
        transactAndCheck(6, parcelNewRequestParcel);
    }

    @Override // unnamed.LocationService
    public final void requestLocationUpdatesWithRequest(u1833u399du4a9u13ccu42au35a2u717u35d0u3d63ud91u1ea4u13c0u3bc0u3951u3badu397u1e8du119eu342cu4083u1c72u4133u92d locationSettingsRequest, GeofenceListener geofenceListener, String str) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelUtils.writeParcelable(parcelNewRequestParcel, locationSettingsRequest);
        // writeStrongInterface sends the listener as a binder object, so the service can call back
        // into it across processes.
        ParcelUtils.writeStrongInterface(parcelNewRequestParcel, geofenceListener);
        parcelNewRequestParcel.writeString(str);
        transactAndCheck(63, parcelNewRequestParcel);
    }

    @Override // unnamed.LocationService
    public final void requestLocationUpdatesWithPendingRequest(u3a60u1553u16cbu4087u3acuba9u3e25u3777u42a8u3069u75du37a8u1010 pendingIntentRequest, IRemoteService iRemoteService) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // The request goes first and the callback binder second, under code 74.
        ParcelUtils.writeParcelable(parcelNewRequestParcel, pendingIntentRequest);
        ParcelUtils.writeStrongInterface(parcelNewRequestParcel, iRemoteService);
        transactAndCheck(74, parcelNewRequestParcel);
    }

    @Override // unnamed.LocationService
    public final void removeLocationUpdatesByCallback(LocationRequestParcel locationRequestParcel) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // Only the parcelable is written, with no callback binder, unlike the code 74 call.
        ParcelUtils.writeParcelable(parcelNewRequestParcel, locationRequestParcel);
        transactAndCheck(75, parcelNewRequestParcel);
    }

    @Override // unnamed.LocationService
    public final void setLocationUpdatesWithIntent(u41b5u41du153cu40eau3d87u391fu4bbu7a5u37bbu16b7u1577u36f1u14bfu3800u537u3713u1145u16c1u1485u4180ud14u40f1u3e7u435u1f3a locationRequest2, PendingIntent pendingIntent, IRemoteService iRemoteService) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // Three fields in order: the request parcelable, the PendingIntent, then the callback
        // binder, all under code 57.
        ParcelUtils.writeParcelable(parcelNewRequestParcel, locationRequest2);
        ParcelUtils.writeParcelable(parcelNewRequestParcel, pendingIntent);
        ParcelUtils.writeStrongInterface(parcelNewRequestParcel, iRemoteService);
        transactAndCheck(57, parcelNewRequestParcel);
    }

    @Override // unnamed.LocationService
    public final void flushLocations(LocationCallback locationCallback) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // The callback is written with writeParcelable, not writeStrongInterface, so it is sent as
        // marshalled data rather than as a binder.
        ParcelUtils.writeParcelable(parcelNewRequestParcel, locationCallback);
        transactAndCheck(59, parcelNewRequestParcel);
    }

    @Override // unnamed.LocationService
    public final void requestGeofenceUpdates(u35c4u42a9u30a6uc87u1e8cu39a8u3966u42ddu3524u3089u3cf3u377fu3bf5u3e43u303cu3667u2c5bu852u1d9bu1fc6u537u1f89u9bdu3adu210au3960u2d5au3c73u15d5u347bu7b1u3c89u2115u42d4u30bdu3722u1ea2u397eu15b4u986u30b1u1f96u17d7u437bu38c5u3a7 geofencingRequest, PendingIntent pendingIntent, u40e3u1c1cuc32u1742u3bb9u4195u437eu11f8u42a0uc24u3e19u3126u3cafu1cf0u76cu72du3c1cu555u40acu3774u905ucb7u101eu50eu14e9u resultHolder) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // Adding geofences (code 72) writes the request first, then the PendingIntent, and ends
        // with the result-holder binder.
        ParcelUtils.writeParcelable(parcelNewRequestParcel, geofencingRequest);
        ParcelUtils.writeParcelable(parcelNewRequestParcel, pendingIntent);
        ParcelUtils.writeStrongInterface(parcelNewRequestParcel, resultHolder);
        transactAndCheck(72, parcelNewRequestParcel);
    }

    @Override // unnamed.LocationService
    public final void removeGeofences(PendingIntent pendingIntent, u40e3u1c1cuc32u1742u3bb9u4195u437eu11f8u42a0uc24u3e19u3126u3cafu1cf0u76cu72du3c1cu555u40acu3774u905ucb7u101eu50eu14e9u resultHolder) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        // Code 73 writes no geofencing request. The PendingIntent comes first, followed by the
        // same kind of result-holder binder that code 72 uses.
        ParcelUtils.writeParcelable(parcelNewRequestParcel, pendingIntent);
        ParcelUtils.writeStrongInterface(parcelNewRequestParcel, resultHolder);
        transactAndCheck(73, parcelNewRequestParcel);
    }
}
