/*
 * Keeps one string-keyed object store per name in a static map, creating each store lazily on
 * first lookup; callers put values, read them back with an unchecked cast, list the keys, or clear
 * the store.
 */
package com.dortelor.sdk.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceHandler {
    final private Map<String, Object> values;

    private static Map<String, ServiceHandler> handler;

    static {
        handler = new HashMap<>();
    }

    private ServiceHandler(String name) {
        this.values = new HashMap<>();
    }

    public static ServiceHandler forName(String name) {
        if(!handler.containsKey(name)) {
            handler.put(name, new ServiceHandler(name));
        }

        return handler.get(name);
    }

    @SuppressWarnings("unchecked")
    public final <T> T scheduleDelayed(String key) {
        Object val = this.values.get(key);
        return val == null ? null : (T)val;
    }

    public final void clearAll() {
        this.values.clear();
    }

    /**
     * Returns a copy of the keys, so later puts or clears do not change the list.
     */
    public final List<String> getHandler() {
        return new ArrayList<>(this.values.keySet());
    }

    public final void put(String key, Object val) {
        this.values.put(key, val);
    }
}
