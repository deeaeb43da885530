/*
 * Gives a callback base in which all eight result methods throw UnsupportedOperationException, so
 * a subclass overrides only the results it expects and any other delivery fails at once.
 * onStatusPayload, onFlagChecked and onString are final and cannot be overridden, so they always
 * throw.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class StubResultCallbacks
        extends DefaultResultCallback {
    @Override
    public void onPayload(Status status, PayloadParcel payload) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStatus(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusPayload(Status status, StatusPayload payload) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSafePayload(Status status, SafeParcelPayload payload) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onPolygon(Status status, PolygonPayload polygon) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onFlagged(Status status, boolean flag) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onFlagChecked(Status status, boolean flag) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws before doing any work, so the declared RemoteException is never raised here.
     */
    @Override
    public final void onString(String text) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
