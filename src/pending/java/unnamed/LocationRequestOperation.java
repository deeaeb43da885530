/*
 * Remote operation that requests location updates delivered through a PendingIntent. The
 * constructor keeps the request and the intent. execute casts the supplied client to
 * LocationServiceClient and calls requestUpdates with a StatusCallback2 wrapping this operation,
 * so the resulting status flows back here.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138;
import com.google.android.gms.location.LocationRequest;

final class LocationRequestOperation extends RemoteOperation {
    private final LocationRequest locationRequest;
    private final PendingIntent pendingIntent;

    LocationRequestOperation(LocationUpdatesApi api, com.google.android.gms.common.api.u2d55u3176u1c67u154au3b55u3699 client, LocationRequest paramLocationRequest, PendingIntent paramPendingIntent) {
        super(client);
        this.locationRequest = paramLocationRequest;
        this.pendingIntent = paramPendingIntent;
    }

    @Override
    protected final void execute(u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17 client) throws RemoteException {
        // The cast throws ClassCastException if the client is not a LocationServiceClient.
        LocationServiceClient service = (LocationServiceClient) client;
        // the callback reports the resulting status back to this operation
        StatusCallback2 callback = new StatusCallback2(this);
        // A RemoteException from the call propagates out of execute to its caller.
        service.requestUpdates(this.locationRequest, this.pendingIntent, callback);
    }
}
