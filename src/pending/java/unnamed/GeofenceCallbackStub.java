/*
 * Binder stub for geofencer callbacks that decodes each incoming transaction by its code and
 * forwards the unpacked arguments to handler methods that subclasses implement.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GeofenceCallbackStub extends RemoteStub implements IRemoteService {
    public GeofenceCallbackStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 and 2 carry an int and a string array, and code 3 carries an int and a
        // PendingIntent.
        switch (i) {
            case 1:
                onStatusChanged(data.readInt(), data.createStringArray());
                return true;
            case 2:
                onPendingResults(data.readInt(), data.createStringArray());
                return true;
            case 3:
                onIntentResult(data.readInt(), ParcelReader.<PendingIntent>readParcelable(data, PendingIntent.CREATOR));
                return true;
            // Returning false reports that this stub did not handle the code.
            default:
                return false;
        }
    }
}
