package com.dortelor.sdk.util;

import java.io.File;
import java.util.List;

/**
 * Represents an entity that can store files.
 */
public interface StoredFileStore {
    /**
     * Clear existing stored-file data.
     */
    void clearData();

    /**
     * Returns a list of {@link File} instances belonging to this file store.
     *
     * @return A list of {@link File} instances belonging to this file store.
     */
    List<File> getStoredFiles();
}
