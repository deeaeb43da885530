/*
 * Client-side proxy for a remote polygon delegate: each method builds a request parcel, sends it
 * under a fixed transaction code and, where a value is returned, reads it from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PolygonProxy extends RemoteServiceProxy2 implements IPolygonDelegate {

    PolygonProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }

    @Override
    public final void remove() throws RemoteException {
        Parcel data = newRequestParcel();
        transactAndReadException(1, data);
    }

    @Override
    public final boolean equalsDelegate(IPolygonDelegate other) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelHelper.writeParcelable(data, other);
        // The reply replaces the request reference and is recycled once its value is read.
        data = transactForParcel(19, data);
        boolean equal = ParcelHelper.readBoolean(data);
        data.recycle();
        return equal;
    }

    @Override
    public final int getCount() throws RemoteException {
        Parcel data = newRequestParcel();
        // Code 20 sends an empty request, and the reply holds one int.
        data = transactForParcel(20, data);
        int count = data.readInt();
        data.recycle();
        return count;
    }
}
