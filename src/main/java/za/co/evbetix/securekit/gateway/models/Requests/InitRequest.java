/*
 * Builds the initial gateway request. Its JSON body holds the public key, the device details and
 * fingerprint taken from the JsonSource, the application name, and the two header strings sent as
 * client and protocol versions.
 */
package za.co.evbetix.securekit.gateway.models.Requests;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonSource;

public class InitRequest extends GatewayRequest {
  public InitRequest(
    String endpoint,
    String body,
    String applicationName,
    String pubKey,
    JsonSource jsonSource,
    String Header1,
    String Header2
  ) {
    super(endpoint, body);
    // A JSONException here is logged and rethrown unchecked, so the constructor fails instead of
    // going on with a partial body.
    this.setBody(new JSONObject() {
      {
        try {
          put("PubKey", pubKey);
          put("DeviceDetails", jsonSource.toJsonMeta());
          put("Fingerprint", jsonSource.buildFingerprintJson());
          put("ApplicationName", applicationName);
          put("ClientVersion", Header1);
          put("ProtocolVersion", Header2);
        } catch (JSONException e) {
          za.co.evbetix.securekit.SecureKitLog.error(e.toString());
          throw new RuntimeException(e);
        }
      }
    });
  }
}
