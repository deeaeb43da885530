/*
 * Binder callback interface that hands one parcel payload and its payload data to the receiver.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface PayloadCallbacks extends IInterface {

    void onPayload(ParcelPayload parcelPayload, PayloadData payloadB) throws RemoteException;
}
