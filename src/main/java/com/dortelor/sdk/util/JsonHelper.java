/*
 * Static JSON helpers: one builds an object by reflection and lets it parse itself, one joins
 * serialized items into a JSON array string, and one turns an array of pairs into a map through a
 * caller-supplied key and value converter.
 */
package com.dortelor.sdk.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    public interface Builder<T1, T2> {
        T1 key(Object input);
        T2 value(Object input);
    }

    /**
     * The class needs an accessible no-argument constructor; reflection failures become a
     * JSONException that carries only the exception's simple class name.
     */
    public static <T extends JsonDeserializable> T fromJson(String json, Class<T> clazz) throws JSONException {
        T obj;
        try {
            obj = clazz.newInstance();
            obj.fromJson(json);
        } catch (IllegalAccessException e) {
            throw new JSONException(e.getClass().getSimpleName());
        } catch (InstantiationException e) {
            throw new JSONException(e.getClass().getSimpleName());
        }
        return obj;
    }

    public static String toJsonArray(Collection<JsonSerializable> input) throws JSONException {
        StringBuilder builder = new StringBuilder("[");
        for (JsonSerializable item : input) {
            builder.append(item.toJson());
            builder.append(",");
        }

        // An empty collection leaves just "[" (length 1), giving "[]"; for two items, "[a,b,"
        // loses its final comma.
        if (builder.length() > 1) {
            // Remove trailing comma
            builder.deleteCharAt(builder.length() - 1);
        }

        builder.append("]");
        return builder.toString();
    }

    /**
     * If key is absent, the given map is returned as is, possibly null; otherwise a fresh HashMap
     * replaces it, so the passed map's entries are dropped. Each element must be an array of at
     * least two items, like [k, v]; later duplicate keys overwrite earlier ones.
     */
    public static <T1, T2> Map<T1, T2> readMap(JSONObject json, Builder<T1, T2> builder, String key, Map<T1, T2> at) throws JSONException {
        if (json.has(key)) {
            at = new HashMap<>();
            JSONArray array = json.getJSONArray(key);
            for (int i = 0; i < array.length(); ++i) {
                JSONArray item = array.getJSONArray(i);
                at.put(builder.key(item.get(0)), builder.value(item.get(1)));
            }
        }
        return at;
    }
}
