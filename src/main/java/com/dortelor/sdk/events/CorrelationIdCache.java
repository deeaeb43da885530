/*
 * Issues sequential integer correlation ids kept under the key "id" in a preference store, and
 * lets that store be cleared through the stored-file interface.
 */
package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.SharedPrefsStore;
import com.dortelor.sdk.util.StoredFileStore;

import java.io.File;
import java.util.List;

@InjectUsing(
        cacheName = "CorrelationId"
)
public class CorrelationIdCache implements StoredFileStore {
    private SharedPrefsStore store;

    public CorrelationIdCache(SharedPrefsStore store) {
        this.store = store;
    }

    /**
     * Increments the correlation id and returns the old value.
     *
     * @return a correlation id
     */
    public final int nextId() {
        int currId;
        // Locking on the class, not the instance, keeps the read and increment together across
        // every instance; a stored 5 returns 5 and writes 6, and an absent key starts at 0.
        synchronized (CorrelationIdCache.class) {
            currId = store.getInt("id", 0);
            store.putInt("id", currId + 1);
        }

        return currId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<File> getStoredFiles() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void clearData() {
        store.clear();
    }
}
