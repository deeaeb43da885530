package com.dortelor.sdk.util;

import org.json.JSONException;

/**
 * An object that can be converted to a JSON string.
 */
public interface JsonSerializable {

    /**
     * @return the JSON string for this object.
     * @throws JSONException if this object cannot be converted to JSON.
     */
    String toJson() throws JSONException;

}
