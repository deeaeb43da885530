/*
 * Builds the service object graph by hand: a Builder collects or defaults the two modules, the
 * constructor wires a chain of suppliers from them, and apiServices returns the API object at the
 * end of that chain. Data flows from the network module's HTTP client into two Retrofit suppliers,
 * both of which feed the API services factory.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.services.ApiServicesI;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import unnamed.NullChecks;
import unnamed.Supplier;
import unnamed.Providers;

public final class DaggerServicesComponent implements ServicesComponent {
  private Supplier<OkHttpClient> okHttpClientProvider;

  private Supplier<Retrofit> retrofitProvider;

  private Supplier<Retrofit> secondaryRetrofitProvider;

  private Supplier<ApiServicesI> apiServicesProvider;

  private DaggerServicesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Every binding is wrapped so that it is created once and then reused.
  private void initialize(final Builder builder) {
    // The client supplier is assigned first because both Retrofit factories below take it as
    // input.
    this.okHttpClientProvider = Providers.provider(OkHttpClientFactory.create(builder.networkModule));
    this.retrofitProvider =
        Providers.provider(RetrofitFactory.create(builder.servicesModule, okHttpClientProvider));
    this.secondaryRetrofitProvider =
        Providers.provider(ProvideRetrofitFactory.create(builder.servicesModule, okHttpClientProvider));
    this.apiServicesProvider =
        Providers.provider(
            // The gateway (SHUGO, the default) gets the Retrofit with the bearer token and its
            // refresh; NO_GATEWAY the plain one.
            ApiServicesFactory.create(builder.servicesModule, secondaryRetrofitProvider, retrofitProvider));
  }

  @Override
  public ApiServicesI apiServices() {
    // Each call reads the supplier assigned once in initialize, so all callers go through the same
    // chain.
    return apiServicesProvider.get();
  }

  public static final class Builder {
    private ServicesModule servicesModule;

    private OkHttpProvider networkModule;

    private Builder() {
    }

    /**
     * Any module left unset is replaced with a default instance, so initialize never receives a
     * null module.
     */
    public ServicesComponent build() {
      if (servicesModule == null) {
        this.servicesModule = new ServicesModule();
      }
      if (networkModule == null) {
        this.networkModule = new OkHttpProvider();
      }
      return new DaggerServicesComponent(this);
    }

    public Builder servicesModule(ServicesModule servicesModule) {
      NullChecks.checkNotNull(servicesModule);
      this.servicesModule = servicesModule;
      return this;
    }
  }
}
