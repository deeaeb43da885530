/*
 * Wraps a remote binder and gives subclasses helpers for calling it. A request starts from
 * newRequestParcel, which writes the interface token, and then goes to one of three transact
 * helpers. Each helper recycles the request parcel once the call ends.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
	private final IBinder remote;
	private final String descriptor;

	protected RemoteProxy(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}
	
	/**
	 * No reply parcel is passed, so the call returns without waiting and no remote exception can
	 * be read back.
	 */
	protected final void transactOneway(int transactionCode, Parcel data) throws RemoteException {
		try {
			remote.transact(transactionCode, data, null, IBinder.FLAG_ONEWAY);
		} finally {
			data.recycle();
		}
	}

	protected final void transactAndCheck(int transactionCode, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(transactionCode, data, reply, 0);
			// readException rethrows any exception the remote side wrote into the reply, so remote
			// failures surface to the caller here.
			reply.readException();
		} finally {
			data.recycle();
			reply.recycle();
		}
	}
	
	protected final Parcel newRequestParcel() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}
	
	// The returned reply parcel must be recycled by the caller.
	protected final Parcel transactForParcel(int transactionCode, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(transactionCode, data, reply, 0);
			reply.readException();
		} catch (RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
		return reply;
	}
	
}
