/*
 * Packages a removal call as a RemoteTask: the constructor stores a request object and a
 * PendingIntent, and execute later casts the service it is handed to LocationService2 and calls
 * removeUpdates with both stored values plus the task itself.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138;
import com.google.android.gms.common.api.u2d55u3176u1c67u154au3b55u3699;
import com.google.android.gms.location.u41b5u41du153cu40eau3d87u391fu4bbu7a5u37bbu16b7u1577u36f1u14bfu3800u537u3713u1145u16c1u1485u4180ud14u40f1u3e7u435u1f3a;

final class LocationRemovalTask extends RemoteTask {

    /**
     * Passed unchanged as the first argument of removeUpdates and fixed at construction.
     */
    private final u41b5u41du153cu40eau3d87u391fu4bbu7a5u37bbu16b7u1577u36f1u14bfu3800u537u3713u1145u16c1u1485u4180ud14u40f1u3e7u435u1f3a request;
    private final PendingIntent pendingIntent;

    /**
     * Only client reaches the superclass; request and intent are kept for execute.
     */
    LocationRemovalTask(LocationUpdatesClient locationUpdatesClient, u2d55u3176u1c67u154au3b55u3699 client, u41b5u41du153cu40eau3d87u391fu4bbu7a5u37bbu16b7u1577u36f1u14bfu3800u537u3713u1145u16c1u1485u4180ud14u40f1u3e7u435u1f3a request, PendingIntent intent) {
        // Java requires the superclass constructor to run before these fields are assigned.
        super(client);
        this.request = request;
        this.pendingIntent = intent;
    }

    // Forwards the request and intent to the bound service, reporting back to this task.
    @Override
    protected final void execute(final u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17 service) throws RemoteException {
        ((LocationService2) service).removeUpdates(this.request, this.pendingIntent, this);
    }
}
