package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base implementation of an AIDL interface proxy.
 */
public class RemoteInterfaceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    /**
     * Get ready to transact with the given binder.
     *
     * @param binder The binder to transact with.
     * @param descriptor The interface descriptor to identify ourselves.
     */
    protected RemoteInterfaceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @SuppressWarnings("WeakerAccess")
    protected final Parcel newInterfaceParcel() {
        Parcel data = Parcel.obtain();
        // The token goes first so the receiving stub can check the interface before reading
        // arguments.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    @SuppressWarnings("WeakerAccess")
    protected final void transactRemote(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make this a blocking call that waits for the reply.
            binder.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply.
            reply.readException();
        } finally {
            // Both parcels are recycled even on failure, so callers must not reuse data
            // afterwards.
            data.recycle();
            reply.recycle();
        }
    }
}
