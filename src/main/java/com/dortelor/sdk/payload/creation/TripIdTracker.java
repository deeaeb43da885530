/*
 * Keeps a persisted mapping from string keys to long ids, letting callers register a key for an
 * id, remove keys, clear everything and read an id-ordered snapshot. The public methods that touch
 * the store are synchronized on the tracker.
 */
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
    private SharedPrefsStore store;

    public TripIdTracker(SharedPrefsStore store) {
        this.store = store;
    }

    /**
     * Inverts the store into id-to-key, so keys sharing an id collapse and the last one iterated
     * wins.
     */
    private LinkedHashMap<Long, String> buildMap() {
        LinkedHashMap<Long, String> linkedHashMap = new LinkedHashMap<>();
        for (String key : this.store.getKeys()) {
            long id = store.getLong(key, -1L);
            linkedHashMap.put(id, key);
        }
        return linkedHashMap;
    }

    @Override
    public synchronized void clearData() {
        store.clear();
    }

    @Override
    public List<File> getStoredFiles() {
        return null;
    }

    final synchronized LinkedHashMap<Long, String> snapshot() {
        // The TreeMap sorts by id and the copy keeps that order, so ids 7 then 3 come out as 3
        // then 7.
        return new LinkedHashMap<>(new TreeMap<>(buildMap()));
    }

    public final synchronized void remove(String keyPrefix) {
        store.remove(keyPrefix);
    }

    public final synchronized void register(String keyPrefix, long sdkId) {
        // Drop the first existing key already mapped to this id before registering the new one
        for (String key : store.getKeys()) {
            if (store.getLong(key, -1L) == sdkId) {
                remove(key);
                break;
            }
        }
        // If keyPrefix itself held sdkId, it was just removed and is rewritten here.
        store.putLong(keyPrefix, sdkId);
    }

}
