/*
 * Contract for objects that fill their own state from JSON text.
 */
package com.dortelor.sdk.util;

import org.json.JSONException;

public interface JsonDeserializable {
    void fromJson(String json) throws JSONException;
}
