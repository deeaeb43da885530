/*
 * Supplies an OkHttpClient by delegating to the OkHttpProvider it holds from construction. Each
 * get call runs get → provideOkHttpClient → proxyPath → createClient, so every call asks the
 * provider for a new client. That client is passed to NullChecks.checkNotNull before it is
 * returned.
 */
package com.evbetix.iotfapp.injection;

import okhttp3.OkHttpClient;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class OkHttpClientFactory
  implements Supplier
{
  private final OkHttpProvider provider;
  
  public OkHttpClientFactory(OkHttpProvider provider)
  {
    this.provider = provider;
  }
  
  public static OkHttpClientFactory create(OkHttpProvider provider)
  {
    return new OkHttpClientFactory(provider);
  }
  
  public static OkHttpClient proxyPath(OkHttpProvider instance)
  {
    OkHttpClient proxyOKHTTPCLIENT = instance.createClient();
    NullChecks.checkNotNull(proxyOKHTTPCLIENT, "Cannot return null from a non-@Nullable @Provides method");
    return proxyOKHTTPCLIENT;
  }
  
  public static OkHttpClient provideOkHttpClient(OkHttpProvider instance)
  {
    return proxyPath(instance);
  }
  
  @Override
  public OkHttpClient get()
  {
    return provideOkHttpClient(this.provider);
  }
}
