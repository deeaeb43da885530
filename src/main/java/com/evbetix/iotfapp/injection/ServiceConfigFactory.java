/*
 * Supplies the SecurityService that the InjectionModule returns from getDeviceSecurityManager;
 * get() routes through getSecurityApi to provideSecurityApi, which checks the result against null
 * before returning it.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.security.SecurityService;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class ServiceConfigFactory
        implements Supplier<SecurityService> {
    private final InjectionModule module;

    public ServiceConfigFactory(InjectionModule module) {
        this.module = module;
    }

    public static ServiceConfigFactory create(InjectionModule module) {
        return new ServiceConfigFactory(module);
    }

    public static SecurityService provideSecurityApi(InjectionModule module) {
        SecurityService securityApi = module.getDeviceSecurityManager();
        NullChecks.checkNotNull(securityApi,
                "Cannot return null from a non-@Nullable @Provides method");
        return securityApi;
    }

    public static SecurityService getSecurityApi(InjectionModule module) {
        return provideSecurityApi(module);
    }

    @Override
    public SecurityService get() {
        // The module is asked again on every call, so whether callers share one instance depends
        // on getDeviceSecurityManager.
        return getSecurityApi(module);
    }
}
