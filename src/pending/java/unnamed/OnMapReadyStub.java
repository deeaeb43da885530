/*
 * Binder stub for a map-ready callback that handles transaction code 1. It reads a map delegate
 * binder, turns it into a local GoogleMapDelegate or a proxy, and hands it to onRequest. It
 * returns false for any other code.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMapReadyStub extends BinderBase implements IRemoteListener 
{
    public OnMapReadyStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            GoogleMapDelegate googleMapDelegate;
            IBinder readStrongBinder = data.readStrongBinder();
            // A null binder is passed on to onRequest as a null delegate.
            if (readStrongBinder == null) {
                googleMapDelegate = null;
            } else {
                // A binder from the same process gives back its local object; otherwise the binder
                // is wrapped in GoogleMapDelegateProxy.
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                if (queryLocalInterface instanceof GoogleMapDelegate) {
                    googleMapDelegate = (GoogleMapDelegate) queryLocalInterface;
                } else {
                    googleMapDelegate = new GoogleMapDelegateProxy(readStrongBinder);
                }
            }
            onRequest(googleMapDelegate);
            // Writes the no-exception header that the caller reads from the reply.
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
