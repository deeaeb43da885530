/*
 * Declares the calls that a remote location service accepts, as an IInterface, so a Binder proxy
 * or stub can implement it. Its methods register or remove location updates, either by
 * PendingIntent or by callback objects, flush locations, switch a mock mode, and fetch a Location
 * for a package name. Every method declares RemoteException, so callers must handle a failed
 * cross-process call.
 */
package unnamed;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.u40e3u1c1cuc32u1742u3bb9u4195u437eu11f8u42a0uc24u3e19u3126u3cafu1cf0u76cu72du3c1cu555u40acu3774u905ucb7u101eu50eu14e9u;
import com.google.android.gms.location.u1833u399du4a9u13ccu42au35a2u717u35d0u3d63ud91u1ea4u13c0u3bc0u3951u3badu397u1e8du119eu342cu4083u1c72u4133u92d;
import com.google.android.gms.location.u35c4u42a9u30a6uc87u1e8cu39a8u3966u42ddu3524u3089u3cf3u377fu3bf5u3e43u303cu3667u2c5bu852u1d9bu1fc6u537u1f89u9bdu3adu210au3960u2d5au3c73u15d5u347bu7b1u3c89u2115u42d4u30bdu3722u1ea2u397eu15b4u986u30b1u1f96u17d7u437bu38c5u3a7;
import com.google.android.gms.location.u3a60u1553u16cbu4087u3acuba9u3e25u3777u42a8u3069u75du37a8u1010;
import com.google.android.gms.location.u41b5u41du153cu40eau3d87u391fu4bbu7a5u37bbu16b7u1577u36f1u14bfu3800u537u3713u1145u16c1u1485u4180ud14u40f1u3e7u435u1f3a;

public interface LocationService extends IInterface {
    /**
     * The interval is in milliseconds, and the target is a PendingIntent rather than a callback
     * object.
     */
    void requestLocationUpdatesByTime(long intervalMillis, boolean enabled, PendingIntent pendingIntent) throws RemoteException;

    /**
     * This variant takes a GeofenceListener and a String tag instead of a PendingIntent.
     */
    void requestLocationUpdatesWithRequest(u1833u399du4a9u13ccu42au35a2u717u35d0u3d63ud91u1ea4u13c0u3bc0u3951u3badu397u1e8du119eu342cu4083u1c72u4133u92d request, GeofenceListener listener, String tag) throws RemoteException;

    void removeLocationUpdatesByCallback(LocationRequestParcel request) throws RemoteException;

    /**
     * Takes both a PendingIntent and an IRemoteService callback besides the request.
     */
    void setLocationUpdatesWithIntent(u41b5u41du153cu40eau3d87u391fu4bbu7a5u37bbu16b7u1577u36f1u14bfu3800u537u3713u1145u16c1u1485u4180ud14u40f1u3e7u435u1f3a request, PendingIntent pendingIntent, IRemoteService callback) throws RemoteException;

    void flushLocations(LocationCallback callback) throws RemoteException;

    void removeLocationUpdates(PendingIntent pendingIntent) throws RemoteException;

    void requestLocationUpdates(u35c4u42a9u30a6uc87u1e8cu39a8u3966u42ddu3524u3089u3cf3u377fu3bf5u3e43u303cu3667u2c5bu852u1d9bu1fc6u537u1f89u9bdu3adu210au3960u2d5au3c73u15d5u347bu7b1u3c89u2115u42d4u30bdu3722u1ea2u397eu15b4u986u30b1u1f96u17d7u437bu38c5u3a7 request, PendingIntent pendingIntent, u40e3u1c1cuc32u1742u3bb9u4195u437eu11f8u42a0uc24u3e19u3126u3cafu1cf0u76cu72du3c1cu555u40acu3774u905ucb7u101eu50eu14e9u callback) throws RemoteException;

    /**
     * Takes the same PendingIntent and callback types as requestLocationUpdates above.
     */
    void removeLocationUpdatesWithCallback(PendingIntent pendingIntent, u40e3u1c1cuc32u1742u3bb9u4195u437eu11f8u42a0uc24u3e19u3126u3cafu1cf0u76cu72du3c1cu555u40acu3774u905ucb7u101eu50eu14e9u callback) throws RemoteException;

    void setMockMode(boolean enabled) throws RemoteException;

    void requestLocationUpdatesPending(u3a60u1553u16cbu4087u3acuba9u3e25u3777u42a8u3069u75du37a8u1010 request, IRemoteService callback) throws RemoteException;

    /**
     * This is the only method here with a return value. Every other call is void.
     */
    Location getLastLocation(String packageName) throws RemoteException;
}
