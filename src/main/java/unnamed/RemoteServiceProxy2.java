/*
 * Base for Binder client proxies. A subclass builds a request with newRequestParcel, which stamps
 * the interface descriptor first, and then sends it through transactAndReadException when the
 * reply carries no data or transactForParcel when the caller needs the reply. Both send methods
 * take ownership of the request parcel and recycle it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteServiceProxy2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * The transaction is synchronous (flags 0), and readException rethrows any exception the
     * remote side wrote into the reply. Both parcels are recycled in every case.
     */
    protected final void transactAndReadException(int code, Parcel params) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            remote.transact(code, params, result, 0);
            result.readException();
        } finally {
            params.recycle();
            result.recycle();
        }
    }

    protected final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The caller owns the returned reply and must recycle it. If a RuntimeException occurs, the
     * reply is recycled here before the exception is rethrown.
     */
    protected final Parcel transactForParcel(int code, Parcel params) throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            remote.transact(code, params, response, 0);
            response.readException();
        } catch (RuntimeException re) {
            response.recycle();
            throw re;
        } finally {
            params.recycle();
        }
        return response;
    }
}
