/*
 * Callback contract, usable across Binder, that hands a map delegate to the listener on each
 * request.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.internal.IGoogleMapDelegate;

public interface IRemoteListener extends IInterface {
    void onRequest(IGoogleMapDelegate delegate) throws RemoteException;
}
