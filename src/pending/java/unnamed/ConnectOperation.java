/*
 * A RemoteTask that carries one location request. The superclass receives the client factory. When
 * run against a client, it hands the stored request to that client's requestLocationUpdates and
 * passes this task along with it.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.u2d55u3176u1c67u154au3b55u3699;
import com.google.android.gms.common.api.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138;
import com.google.android.gms.location.u3a60u1553u16cbu4087u3acuba9u3e25u3777u42a8u3069u75du37a8u1010;

final class ConnectOperation extends RemoteTask {

  private final u3a60u1553u16cbu4087u3acuba9u3e25u3777u42a8u3069u75du37a8u1010 request;

  ConnectOperation(LocationUpdatesClient task,
                   u2d55u3176u1c67u154au3b55u3699 clientFactory,
                   u3a60u1553u16cbu4087u3acuba9u3e25u3777u42a8u3069u75du37a8u1010 request) {
    super(clientFactory);
    this.request = request;
  }

  /**
   * The cast throws ClassCastException if the client is not a LocationService2.
   */
  @Override
  protected final void execute(u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17 client) throws RemoteException {
    ((LocationService2) client)
            .requestLocationUpdates(request, this);
  }
}
