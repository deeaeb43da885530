/*
 * Callback contract, usable across Binder, that reports an integer status together with either a
 * string array (status change or pending results) or a PendingIntent.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    public void onStatusChanged(int status, String[] values) throws RemoteException;
    public void onPendingResults(int status, String[] values) throws RemoteException;
    public void onIntentResult(int status, PendingIntent intent) throws RemoteException;
}
