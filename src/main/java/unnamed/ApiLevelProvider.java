package unnamed;

import android.os.Build;

import java.util.Map;

import org.json.JSONObject;

import za.co.evbetix.securekit.gateway.devicefingerprinting.impl.AttributeConverter;

/**
 * Turns the fingerprint attributes into JSON, adding the API level.
 */
public class ApiLevelProvider implements AttributeConverter<JSONObject> {
    @Override
    public JSONObject convert(Map<String, String> fingerprintMap) {
        fingerprintMap.put("api_level", String.valueOf(Build.VERSION.SDK_INT));
        return new JSONObject(fingerprintMap);
    }
}
