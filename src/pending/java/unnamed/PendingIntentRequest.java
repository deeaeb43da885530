/*
 * Pending result that, when executed, hands its stored PendingIntent to the location service
 * client. It passes itself as the second argument of that call. The client is given to the
 * superclass, and the request holder argument is not kept.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138;

final class PendingIntentRequest extends StatusPendingResult {
  private final PendingIntent pendingIntent;

  PendingIntentRequest(RequestHolder requestHolder, com.google.android.gms.common.api.u2d55u3176u1c67u154au3b55u3699 client, PendingIntent intent) {
    super(client);
    pendingIntent = intent;
  }

  /**
   * The cast requires the client passed in to be a LocationService2; any other type throws
   * ClassCastException before the intent is handed over.
   */
  @Override
  protected final void execute(u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17 apiClient) throws RemoteException {
    ((LocationService2)apiClient)
            .handlePendingIntent(pendingIntent, this);
  }
}
