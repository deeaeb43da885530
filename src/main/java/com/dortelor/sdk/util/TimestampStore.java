package com.dortelor.sdk.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Timestamps kept in memory by key, for the life of the process.
 */
public final class TimestampStore {

    private final Map<String, Long> timestamps = new HashMap<>();

    public final synchronized List<String> keys() {
        return new ArrayList<>(timestamps.keySet());
    }

    public final synchronized Long getTimestamp(String key) {
        return timestamps.get(key);
    }

    public final synchronized void put(String key, long time) {
        timestamps.put(key, time);
    }

    public final synchronized void clear() {
        timestamps.clear();
    }
}
