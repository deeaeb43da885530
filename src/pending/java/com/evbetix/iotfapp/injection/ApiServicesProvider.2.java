package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.services.ApiServicesI;

import retrofit2.Retrofit;

import unnamed.as;
import unnamed.bs;

public final class ApiServicesProvider
        implements bs {
    private final ServicesModule module;
    private final bs<Retrofit> retrofitSupplier1;
    private final bs<Retrofit> retrofitSupplier2;

    public ApiServicesProvider(ServicesModule module,
            bs<Retrofit> retrofitSupplier1, bs<Retrofit> retrofitSupplier2) {
        this.module = module;
        this.retrofitSupplier1 = retrofitSupplier1;
        this.retrofitSupplier2 = retrofitSupplier2;
    }

    public static ApiServicesProvider create(ServicesModule module,
            bs<Retrofit> retrofitSupplier1, bs<Retrofit> retrofitSupplier2) {
        return new ApiServicesProvider(module,
                retrofitSupplier1, retrofitSupplier2);
    }

    public static ApiServicesI provideApiServices(ServicesModule module, Retrofit retrofit, Retrofit retrofit1) {
        ApiServicesI apiServices = module.createApiService(retrofit,
                retrofit1);
        // The same check as for other provided values: the message marks a null service as not
        // allowed.
        as.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(apiServices,
                "Cannot return null from a non-@Nullable @Provides method");
        return apiServices;
    }

    public static ApiServicesI getApiServices(ServicesModule module,
            bs<Retrofit> retrofitSupplier1, bs<Retrofit> retrofitSupplier2) {
        // Both suppliers are read on every call, first then second, and passed in that order.
        // Swapping them swaps which Retrofit the module receives for each parameter.
        return provideApiServices(module, retrofitSupplier1.get(), retrofitSupplier2.get());
    }

    @Override
    public ApiServicesI get() {
        // Nothing is kept here; every get() goes back through the module and both suppliers.
        return getApiServices(module,
                retrofitSupplier1,
                retrofitSupplier2);
    }
}
