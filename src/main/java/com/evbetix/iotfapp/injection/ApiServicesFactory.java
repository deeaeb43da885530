/*
 * Builds an ApiServicesI on demand: get() passes the stored module and two Retrofit suppliers to
 * getApiServices, which reads both suppliers and hands the two Retrofit instances to
 * provideApiServices, where the module's createApiService builds the service before a null check.
 * The static methods let the same build run without a factory instance.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.services.ApiServicesI;

import retrofit2.Retrofit;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class ApiServicesFactory
        implements Supplier {
    private final ServicesModule module;
    private final Supplier<Retrofit> retrofitSupplier1;
    private final Supplier<Retrofit> retrofitSupplier2;

    public ApiServicesFactory(ServicesModule module,
            Supplier<Retrofit> retrofitSupplier1, Supplier<Retrofit> retrofitSupplier2) {
        this.module = module;
        this.retrofitSupplier1 = retrofitSupplier1;
        this.retrofitSupplier2 = retrofitSupplier2;
    }

    public static ApiServicesFactory create(ServicesModule module,
            Supplier<Retrofit> retrofitSupplier1, Supplier<Retrofit> retrofitSupplier2) {
        return new ApiServicesFactory(module,
                retrofitSupplier1, retrofitSupplier2);
    }

    public static ApiServicesI provideApiServices(ServicesModule module, Retrofit retrofit, Retrofit retrofit1) {
        ApiServicesI apiServices = module.createApiService(retrofit,
                retrofit1);
        NullChecks.checkNotNull(apiServices,
                "Cannot return null from a non-@Nullable @Provides method");
        return apiServices;
    }

    public static ApiServicesI getApiServices(ServicesModule module,
            Supplier<Retrofit> retrofitSupplier1, Supplier<Retrofit> retrofitSupplier2) {
        // Java evaluates arguments left to right, so retrofitSupplier1 is read before
        // retrofitSupplier2, and their results arrive as the retrofit and retrofit1 parameters in
        // that order.
        return provideApiServices(module, retrofitSupplier1.get(), retrofitSupplier2.get());
    }

    /**
     * Nothing is cached in this class, so each call reads both suppliers again.
     */
    @Override
    public ApiServicesI get() {
        return getApiServices(module,
                retrofitSupplier1,
                retrofitSupplier2);
    }
}
