/*
 * Supplies a Retrofit instance built by ServicesModule.buildRetrofit. The OkHttpClient is pulled
 * from another Supplier only when get is called, not at construction, so each get obtains its
 * client at that moment.
 */
package com.evbetix.iotfapp.injection;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class RetrofitFactory
  implements Supplier
{
  private final ServicesModule module;
  private final Supplier<OkHttpClient> clientProvider;
  
  public RetrofitFactory(ServicesModule module, Supplier<OkHttpClient> clientProvider)
  {
    this.module = module;
    this.clientProvider = clientProvider;
  }
  
  public static RetrofitFactory create(ServicesModule module, Supplier<OkHttpClient> clientProvider)
  {
    return new RetrofitFactory(module, clientProvider);
  }
  
  public static Retrofit provideRetrofitChecked(ServicesModule instance, OkHttpClient client)
  {
    Retrofit proxyProvideRetrofit = instance.buildRetrofit(client);
    // The built Retrofit goes through the same NullChecks.checkNotNull step that
    // OkHttpClientFactory applies to the client.
    NullChecks.checkNotNull(proxyProvideRetrofit, "Cannot return null from a non-@Nullable @Provides method");
    return proxyProvideRetrofit;
  }
  
  public static Retrofit provideRetrofit(ServicesModule instance, Supplier<OkHttpClient> client)
  {
    // The client supplier runs before buildRetrofit. When that supplier is an OkHttpClientFactory,
    // each Retrofit gets its own newly built client.
    return provideRetrofitChecked(instance, client.get());
  }
  
  @Override
  public Retrofit get()
  {
    return provideRetrofit(this.module, this.clientProvider);
  }
}
