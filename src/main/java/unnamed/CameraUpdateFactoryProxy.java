/*
 * Sends camera-update requests through a Binder to a remote delegate named by the interface
 * descriptor given to the superclass. Each method fills a request parcel from newRequestParcel,
 * sends it with a fixed transaction code through transactForParcel, then reads a strong binder
 * from the reply and wraps it as an IObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactoryProxy extends RemoteServiceProxy2 implements CameraDelegate {
    CameraUpdateFactoryProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final IObjectWrapper moveToLatLng(LatLng latLng, float zoom) throws RemoteException {
        Parcel data = this.newRequestParcel();
        // The write order, target first and then the number, must match the order the remote side
        // reads them.
        ParcelUtil.writeParcelable(data, latLng);
        data.writeFloat(zoom);

        // Code 9 picks the remote method, and 10 below picks the bounds variant. Changing either
        // calls a different remote method.
        Parcel result = this.transactForParcel(9, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(result.readStrongBinder());
        // The reply is recycled only after its binder has been read.
        result.recycle();
        return update;
    }

    @Override
    public final IObjectWrapper moveToBounds(LatLngBounds bounds, int padding) throws RemoteException {
        Parcel data = this.newRequestParcel();
        ParcelUtil.writeParcelable(data, bounds);
        data.writeInt(padding);

        Parcel result = this.transactForParcel(10, data);
        IObjectWrapper update = IObjectWrapper.Stub.asInterface(result.readStrongBinder());
        result.recycle();
        return update;
    }
}
