/*
 * Declares how an object renders itself as two JSON objects.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonSource {
    JSONObject buildFingerprintJson();

    JSONObject toJsonMeta();
}
