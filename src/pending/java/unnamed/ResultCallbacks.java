/*
 * Binder callback interface through which a remote service reports results. Every method except
 * onMessage gets a Status, either alone or with a flag or a typed payload.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface ResultCallbacks extends IInterface {

    /**
     * Each method may throw RemoteException, since the call can cross a process boundary.
     */
    void onStatus(Status status) throws RemoteException;

    void onMessage(String shouldBeNull) throws RemoteException;

    void onStatusBg(Status status, ResultData resultData) throws RemoteException;

    void onStatusChanged(Status status, boolean bool) throws RemoteException;

    void onStatusEg(Status status, PayloadParcel payloadParcel) throws RemoteException;

    void onStatusEnabled(Status status, boolean bool) throws RemoteException;

    void onStatusGg(Status status, PolygonOptions polygonOptions) throws RemoteException;

    void onStatusIg(Status status, StatusPayloadC statusPayloadC) throws RemoteException;

    void onStatusWf(Status status, SafeParcelPayload safeParcelPayload) throws RemoteException;
}
