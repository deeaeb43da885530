package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wrapper for a binder from a remote service. Returns the wrapped binder from asBinder(), and
 * exposes protected methods for subclasses to use.
 */
public class RemoteServiceProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteServiceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Returns a new Parcel with the interface token already written.
     *
     * @return the new Parcel with the interface token already written.
     */
    protected final Parcel newParcel() {
        Parcel data = Parcel.obtain();
        // The token goes first so the service can check the interface; callers append arguments
        // after it.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Call {@code transact(code, data, reply, 0)}, reading any exception from the Parcel reply and
     * recycling the data and reply Parcels.
     *
     * @param code the Parcel code to send to the service.
     * @param data the data to send to the service.
     * @throws RemoteException if an exception is received from the service.
     */
    protected final void transactChecked(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 make a blocking two-way call, so the reply is filled before readException
            // checks it.
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
