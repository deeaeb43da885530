/*
 * Binder interface giving a status code and a comparison with another instance.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteStatusService extends IInterface {
    int getStatusCode() throws RemoteException;

    boolean checkCallback(RemoteStatusService other) throws RemoteException;
}
