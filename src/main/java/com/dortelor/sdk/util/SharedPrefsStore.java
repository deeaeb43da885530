package com.dortelor.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Key-value store backed by shared preferences. Values are stored under keys prefixed with the store name,
 * and entries of a legacy preferences file with the same name are migrated on access.
 */
public class SharedPrefsStore {
    /**
     * The application context.
     */
    private Context context;
    /**
     * The shared preferences instance.
     */
    private SharedPreferences prefs;

    /**
     * Legacy preferences file with the store's name, present while it still holds entries to migrate.
     */
    private Optional<SharedPreferences> optionalPrefs;

    private String prefsName;

    public SharedPrefsStore(Context context, String prefsName) {
        this.context = context;
        this.prefsName = prefsName;
        // Every store shares the single "dortelor" file and keeps its entries apart only through
        // the key prefix.
        prefs = context.getSharedPreferences("dortelor", Context.MODE_PRIVATE);

        Optional<File> prefsFile = prefsFile(prefsName);
        Optional<SharedPreferences> optPrefs;
        // A legacy file that exists but holds no entries is deleted at once and never consulted.
        if (prefsFile.isPresent() && prefsFile.orNull().exists()) {
            // keep the legacy prefs for migration if they hold entries, otherwise delete the empty file
            SharedPreferences oldPrefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            if (oldPrefs.getAll().size() > 0) {
                optPrefs = Optional.fromNullable(oldPrefs);
            } else {
                deleteFile(prefsName);
                optPrefs = Optional.absent();
            }
        } else {
            optPrefs = Optional.absent();
        }

        optionalPrefs = optPrefs;
    }

    private void deleteFile(String prefsName) {
        Optional<File> prefsFile = prefsFile(prefsName);
        if (prefsFile.isPresent() && prefsFile.orNull().exists()) {
            prefsFile.orNull().delete();
        }
    }

    private Optional<File> prefsFile(String prefsName) {
        // This is the location where Android keeps the XML file behind
        // getSharedPreferences(prefsName).
        File file = new File(new File(context.getApplicationInfo().dataDir, "shared_prefs"), prefsName + ".xml");
        if (file.exists()) {
            return Optional.fromNullable(file);
        } else {
            return Optional.absent();
        }
    }

    /**
     * Copies a key from the legacy file into the shared file at most once. The checks run in
     * order: the "_ignore_migration_" flag, then a value already stored under the prefixed key,
     * then a key missing from the legacy file. Each of these drops the legacy entry without
     * copying it, so a value already in the shared file is never overwritten by the legacy one.
     */
    private void migrate(String key, Class valueClass, Object defVal) {
        if (!optionalPrefs.isPresent()) {
            return;
        }

        if (prefs.getBoolean("_ignore_migration_", false)) {
            removeMigrated(key);
            return;
        }
        if (prefs.contains(prefixedKey(key))) {
            removeMigrated(key);
            return;
        }
        if (!optionalPrefs.orNull().contains(key)) {
            removeMigrated(key);
            return;
        }
        // The null checks keep a null default from being unboxed for primitive types. String and
        // Set accept a null default.
        if (valueClass == Boolean.class && defVal != null) {
            prefs.edit().putBoolean(prefixedKey(key), optionalPrefs.orNull().getBoolean(key, (Boolean) defVal)).apply();
        } else if (valueClass == Integer.class && defVal != null) {
            prefs.edit().putInt(prefixedKey(key), optionalPrefs.orNull().getInt(key, (Integer) defVal)).apply();
        } else if (valueClass == String.class) {
            prefs.edit().putString(prefixedKey(key), optionalPrefs.orNull().getString(key, (String) defVal)).apply();
        } else if (valueClass == Long.class && defVal != null) {
            prefs.edit().putLong(prefixedKey(key), optionalPrefs.orNull().getLong(key, (Long) defVal)).apply();
        } else if (valueClass == Float.class && defVal != null) {
            prefs.edit().putFloat(prefixedKey(key), optionalPrefs.orNull().getFloat(key, (Float) defVal)).apply();
        } else if (valueClass == Set.class) {
            prefs.edit().putStringSet(prefixedKey(key), optionalPrefs.orNull().getStringSet(key, (Set<String>) defVal)).apply();
        }
        // Runs after every copy, so a later access to the same key does not migrate it again.
        removeMigrated(key);
    }

    /**
     * Once the last legacy entry is gone, the reference is dropped and the file deleted. Every
     * later migrate() call then returns at its first check.
     */
    private void removeMigrated(String key) {
        if (optionalPrefs.isPresent() && optionalPrefs.orNull().contains(key)) {
            optionalPrefs.orNull().edit().remove(key).apply();
            if (optionalPrefs.orNull().getAll().size() == 0) {
                optionalPrefs = Optional.absent();
                deleteFile(prefsName);
            }
        }
    }

    private String keyPrefix() {
        return prefsName + "__";
    }

    /**
     * For example, prefsName "user" and key "id" give "user__id".
     */
    private String prefixedKey(String key) {
        return keyPrefix() + key;
    }

    /**
     * Retrieves a previously persisted integer value in the store.
     *
     * @param key    key used to store the value.
     * @param defVal the value to use for the return value if the key is not found.
     * @return the integer value.
     */
    public final synchronized int getInt(final String key, final int defVal) {
        // The 0 here is only the fallback handed to the legacy read. The caller's defVal applies
        // to the returned value.
        migrate(key, Integer.class, 0);
        return prefs.getInt(prefixedKey(key), defVal);
    }

    /**
     * Persists a floating-point value in the store.
     *
     * @param key   key used to store the value.
     * @param value the value to store.
     */
    public final synchronized SharedPrefsStore putFloat(final String key, final float value) {
        // Put methods migrate first so the legacy entry is removed. The stored value then
        // overwrites whatever was copied, and the old value cannot reappear later.
        migrate(key, Float.class, value);
        prefs.edit().putFloat(prefixedKey(key), value).apply();
        return this;
    }

    /**
     * Retrieves a previously persisted string value in the store.
     *
     * @param key    key used to store the value.
     * @param defVal the value to use for the return value if the key is not found.
     * @return the string.
     */
    public final synchronized String getString(final String key, final String defVal) {
        migrate(key, String.class, defVal);
        return prefs.getString(prefixedKey(key), defVal);
    }

    /**
     * Retrieves a previously persisted long value in the store.
     *
     * @param key    key used to store the value.
     * @param defVal the value to use for the return value if the key is not found.
     * @return the long value.
     */
    public final synchronized long getLong(final String key, final long defVal) {
        migrate(key, Long.class, defVal);
        return prefs.getLong(prefixedKey(key), defVal);
    }

    /**
     * Retrieves a previously persisted floating point value in the store.
     *
     * @param key    key used to store the value.
     * @param defVal the value to use for the return value if the key is not found.
     * @return the float value.
     */
    public final synchronized float getFloat(final String key, final float defVal) {
        migrate(key, Float.class, defVal);
        return prefs.getFloat(prefixedKey(key), defVal);
    }

    /**
     * Persists a string in the store.
     *
     * @param key   key used to store the value.
     * @param value the value to store.
     */
    public final synchronized SharedPrefsStore putString(final String key, final String value) {
        migrate(key, String.class, value);
        prefs.edit().putString(prefixedKey(key), value).apply();
        return this;
    }

    /**
     * Persists an integer value in the store.
     *
     * @param key   key used to store the value.
     * @param value the value to store.
     */
    public final synchronized SharedPrefsStore putInt(final String key, final int value) {
        migrate(key, Integer.class, value);
        prefs.edit().putInt(prefixedKey(key), value).apply();
        return this;
    }

    /**
     * Removes all values of this store and clears the legacy preferences.
     */
    public final synchronized void clear() {
        // Only keys carrying this store's prefix are removed, so other stores in the shared file
        // keep their values.
        String prefix = keyPrefix();
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                prefs.edit().remove(key).apply();
            }
        }
        if (optionalPrefs.isPresent()) {
            optionalPrefs.orNull().edit().clear().apply();
            optionalPrefs = Optional.absent();
            deleteFile(prefsName);
        }
    }

    /**
     * Persists a boolean value in the store.
     *
     * @param key   key used to store the value.
     * @param value the value to store.
     */
    public final synchronized SharedPrefsStore putBoolean(final String key, final boolean value) {
        migrate(key, Boolean.class, value);
        prefs.edit().putBoolean(prefixedKey(key), value).apply();
        return this;
    }

    /**
     * Retrieves a previously persisted boolean value in the store.
     *
     * @param key    key used to store the value.
     * @param defVal the value to use for the return value if the key is not found.
     * @return the boolean value.
     */
    public final synchronized boolean getBoolean(final String key, final boolean defVal) {
        migrate(key, Boolean.class, defVal);
        return prefs.getBoolean(prefixedKey(key), defVal);
    }

    /**
     * Removes the value stored under the given key.
     *
     * @param key key used to retrieve the value to be removed.
     */
    public final synchronized void remove(final String key) {
        // The key is removed from both files, so a later get cannot migrate the legacy value back.
        prefs.edit().remove(prefixedKey(key)).apply();
        removeMigrated(key);
    }

    /**
     * Only the shared file is checked, with no migration step, so a key held only in the legacy
     * file reports false.
     */
    public final synchronized boolean contains(final String key) {
        return prefs.contains(prefixedKey(key));
    }

    public final List<String> getKeys() {
        List<String> keys = new ArrayList<>();
        String prefix = keyPrefix();
        // Returns keys with the prefix stripped. For example, "user__id" is listed as "id".
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                keys.add(key.substring(prefix.length()));
            }
        }
        return keys;
    }

    /**
     * Persists a long value in the store.
     *
     * @param key   key used to store the value.
     * @param value the value to store.
     */
    public final synchronized SharedPrefsStore putLong(final String key, final long value) {
        migrate(key, Long.class, value);
        prefs.edit().putLong(prefixedKey(key), value).apply();
        return this;
    }
}
