package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteListener extends IInterface {
    /**
     * Receives the map delegate; the call may throw RemoteException across processes.
     */
    void onRequest(GoogleMapDelegate delegate) throws RemoteException;
}
