/*
 * Runs an attestation request for a stored nonce and API key once the base handler hands it a
 * client. onExecute casts that client to ClientService, resolves the key to send, and passes the
 * inherited helper, the nonce and the key to the AttestClient taken from the service.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138;

final class AttestOperation extends ResultFactory.BaseResultHandler {
  private final byte[] nonce;
  private final String apiKey;

  AttestOperation(com.google.android.gms.common.api.u2d55u3176u1c67u154au3b55u3699 clientFactory, byte[] nonce, String apiKey) {
    super(clientFactory);
    this.nonce = nonce;
    this.apiKey = apiKey;
  }

  @Override
  protected final void onExecute(u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu138.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17 client) throws RemoteException {
    // The cast requires the base handler to supply a ClientService; any other client type throws
    // ClassCastException here.
    ClientService clientService = (ClientService) client;
    // Falls back to the key from the manifest metadata when none was given
    String key = TextUtils.isEmpty(this.apiKey)
        ? clientService.getStringMetadata("com.google.android.safetynet.ATTEST_API_KEY") : this.apiKey;
    AttestClient attestClient = (AttestClient) clientService.getClient();
    // A RemoteException from this call propagates out of onExecute to the base handler.
    attestClient.attest(helper, nonce, key);
  }
}
