/*
 * Client-side binder proxy for a remote object named by the descriptor passed to the superclass.
 * Each method builds a request parcel, sends it with a fixed transaction code, reads one value
 * from the reply and then recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PolylineDelegateProxy extends RemoteServiceProxy2 implements RemoteStatusService {
    PolylineDelegateProxy(IBinder binder) { super(binder, "com.google.android.gms.maps.model.internal.IPolylineDelegate"); }

    @Override // unnamed.RemoteStatusService
    public final boolean checkCallback(RemoteStatusService other) throws RemoteException {
        Parcel data = newRequestParcel();
        // The other service is written into the request as a strong interface reference; the
        // boolean read back is the remote side's answer for it.
        ParcelUtil.writeStrongInterface(data, other);
        Parcel reply = transactForParcel(15, data);
        boolean readBoolean = ParcelUtil.readBoolean(reply);
        // The value is read before recycling, because a recycled parcel must not be read again.
        reply.recycle();
        return readBoolean;
    }

    @Override // unnamed.RemoteStatusService
    public final  int getStatusCode() throws RemoteException {
        Parcel reply = transactForParcel(16, newRequestParcel());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
