package com.dortelor.sdk.payload.creation;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.SharedPrefsStore;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

@InjectUsing(cacheName = "TripIdTracker")
public class TripIdTracker implements StoredFileStore {
    private SharedPrefsStore keyTools;

    public TripIdTracker(SharedPrefsStore keyTools) {
        this.keyTools = keyTools;
    }

    private LinkedHashMap<Long, String> buildMap() {
        LinkedHashMap<Long, String> linkedHashMap = new LinkedHashMap<>();
        for (String key : this.keyTools.getKeys()) {
            long id = keyTools.getLong(key, -1L);
            // Keys that share an id overwrite each other here, so only the last key seen for each
            // id is kept.
            linkedHashMap.put(id, key);
        }
        return linkedHashMap;
    }

    @Override
    public synchronized void clearData() {
        keyTools.clear();
    }

    @Override
    public List<File> getStoredFiles() {
        return null;
    }

    final synchronized LinkedHashMap<Long, String> snapshot() {
        // Copying through a TreeMap sorts entries by ascending id, and the LinkedHashMap keeps
        // that order for callers.
        return new LinkedHashMap<>(new TreeMap<>(buildMap()));
    }

    public final synchronized void remove(String keyPrefix) {
        keyTools.remove(keyPrefix);
    }

    public final synchronized void register(String keyPrefix, long sdkId) {
        // Drop the first existing key already mapped to this id before registering the new one
        for (String key : keyTools.getKeys()) {
            if (keyTools.getLong(key, -1L) == sdkId) {
                // This call is fine because Java monitors are reentrant and the lock is already
                // held.
                remove(key);
                break;
            }
        }
        keyTools.putLong(keyPrefix, sdkId);
    }

}
