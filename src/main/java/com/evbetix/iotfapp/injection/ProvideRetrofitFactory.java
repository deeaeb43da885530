/*
 * Supplies a Retrofit instance that ServicesModule.createRefreshRetrofit builds from an
 * OkHttpClient, with a not-null check on the result. The client comes from a separate supplier
 * that is queried on each get(), and this class caches nothing itself. Static create, provide and
 * proxy methods let the same chain run without holding an instance.
 */
package com.evbetix.iotfapp.injection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class ProvideRetrofitFactory implements Supplier<Retrofit> {

    private final ServicesModule module;
    private final Supplier<OkHttpClient> okHttpClientProvider;

    public ProvideRetrofitFactory(ServicesModule module,
                                         Supplier<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ProvideRetrofitFactory create(ServicesModule module,
                                                       Supplier<OkHttpClient> okHttpClientProvider) {
        return new ProvideRetrofitFactory(module, okHttpClientProvider);
    }

    public static Retrofit proxyProvideRetrofit(ServicesModule module, OkHttpClient client) {
        Retrofit retrofit = module.createRefreshRetrofit(client);
        NullChecks.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    public static Retrofit provideRetrofit(ServicesModule module,
            Supplier<OkHttpClient> okHttpClientProvider) {
        // The client supplier is resolved first, so any failure there ends the call before
        // createRefreshRetrofit runs.
        return proxyProvideRetrofit(module, okHttpClientProvider.get());
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(this.module, this.okHttpClientProvider);
    }
}
