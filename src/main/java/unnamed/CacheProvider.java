/*
 * Lazily builds one PackageManagerWrapper and hands it out through the static getCache; the single
 * static instance keeps it, so every call after the first returns that same wrapper, whatever
 * context it passes.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public class CacheProvider {
    private static CacheProvider instance = new CacheProvider();
    private PackageManagerWrapper cache = null;

    public static PackageManagerWrapper getCache(Context context){
        return instance.initCache(context);
    }

    /**
     * Synchronized so concurrent first calls build exactly one PackageManagerWrapper.
     */
    private final synchronized PackageManagerWrapper initCache(Context context){
        if(cache == null){
            // Uses the application context when there is one and falls back to the passed context
            // when getApplicationContext returns null.
            Context ctx = context.getApplicationContext()!=null ?
                    context.getApplicationContext() : context;
            cache = new PackageManagerWrapper(ctx);
        }
        return cache;
    }
}
