package com.dortelor.sdk.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortelor.sdk.logging.Logger;

/**
 * An alternative for {@link android.database.sqlite.SQLiteOpenHelper} which catches exceptions
 * thrown while obtaining a database connection, and wraps them as {@link Optional#absent()}.
 */
public abstract class SafeSqliteOpenHelper extends SQLiteOpenHelper {

    private final Logger logger;

    public SafeSqliteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, Logger logger) {
        super(context, name, factory, version);
        this.logger = logger;
    }

    /**
     * Use {@link #getReadableOptional()} instead.
     * NOTE: Calling super.getReadableDatabase() may throw a {@link android.database.sqlite.SQLiteException}, so avoid
     * doing so.
     *
     * @return the super class' readable {@link SQLiteDatabase}
     */
    @Deprecated
    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Delegates unchanged and may throw on failure. The Optional variants rely on that
        // exception reaching their catch blocks.
        return super.getReadableDatabase();
    }

    /**
     * Use {@link #getWritableOptional()} instead
     * NOTE: Calling super.getWritableDatabase() may throw a {@link android.database.sqlite.SQLiteException}, so avoid
     * doing so.
     *
     * @return the super class' writable {@link SQLiteDatabase}
     */
    @Deprecated
    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    /**
     * Returns a {@link SQLiteDatabase} which is opened in write mode, or {@link Optional#absent()} in case of an
     * exception
     *
     * @return a {@link SQLiteDatabase} which is opened in write mode, or {@link Optional#absent()} in case of an
     * exception
     */
    public final Optional<SQLiteDatabase> getWritableOptional() {
        try {
            // Only SQLiteException is caught. Other exceptions thrown while opening, including
            // those from onCreate or onUpgrade, still reach the caller.
            return Optional.fromNullable(getWritableDatabase());
        } catch (SQLiteException e) {
            logger.error(e, "Error trying to open a readable database (%s)", getDatabaseName());
            return Optional.absent();
        }
    }

    /**
     * Returns a {@link SQLiteDatabase} which is opened in read-only mode, or {@link Optional#absent()} in case of an
     * exception
     *
     * @return a {@link SQLiteDatabase} which is opened in read-only mode, or {@link Optional#absent()} in case of an
     * exception
     */
    public final Optional<SQLiteDatabase> getReadableOptional() {
        try {
            // Same contract as getWritableOptional: a SQLiteException or a null result both give
            // absent, and the failure is only logged.
            return Optional.fromNullable(getReadableDatabase());
        } catch (SQLiteException e) {
            logger.error(e, "Error trying to open a readable database (%s)", getDatabaseName());
            return Optional.absent();
        }
    }
}
