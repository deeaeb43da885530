package unnamed;

import android.content.Context;

public class CacheProvider {
    private static CacheProvider instance = new CacheProvider();
    private CacheStore cache = null;

    public static CacheStore getCache(Context context){
        return instance.initCache(context);
    }

    /**
     * Synchronized so concurrent first calls build exactly one CacheStore.
     */
    private final synchronized CacheStore initCache(Context context){
        if(cache == null){
            // Prefer the application context so the cached store never holds on to a shorter-lived
            // context; fall back when it is null.
            Context ctx = context.getApplicationContext()!=null ?
                    context.getApplicationContext() : context;
            cache = new CacheStore(ctx);
        }
        return cache;
    }
}
