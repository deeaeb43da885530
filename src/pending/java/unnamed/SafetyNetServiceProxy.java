/*
 * Client-side binder proxy for the ISafetyNetService interface. attest writes the callbacks, the
 * byte array and the string into a parcel in that order and sends it with transaction code 7.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SafetyNetServiceProxy extends RemoteServiceProxy implements SafetyNetService {
    SafetyNetServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.safetynet.internal.ISafetyNetService");
    }

    @Override
    public final void attest(SafetyNetCallbacks callbacks, byte[] paramArrayOfByte, String paramString) throws RemoteException {
        // The write order must match the order in which the remote side reads the arguments.
        Parcel p = newParcel();
        ParcelUtil2.writeCallback(p, callbacks);
        p.writeByteArray(paramArrayOfByte);
        p.writeString(paramString);
        // transaction code 7 of the remote interface
        transactChecked(7, p);
    }
}
