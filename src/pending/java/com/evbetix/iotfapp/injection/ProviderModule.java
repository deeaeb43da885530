/*
 * Supplies a WindscreenClaimsService taken from the wrapped InjectionModule. get() goes through
 * proxyProvide to the static provide, so instance and static callers share the same null check on
 * the module's result.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.windscreen_claims.WindscreenClaimsService;

import unnamed.Checks;
import unnamed.Supplier;

public final class ProviderModule implements Supplier
{
    private final InjectionModule module;

    public ProviderModule(final InjectionModule module) {
        this.module = module;
    }

    public static ProviderModule create(final InjectionModule module) {
        return new ProviderModule(module);
    }

    public static WindscreenClaimsService provide(final InjectionModule instance) {
        WindscreenClaimsService service = instance.provideWindscreenClaimsService();
        // The module's result is passed to the not-null check before it is returned.
        Checks.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public static WindscreenClaimsService proxyProvide(final InjectionModule instance) {
        return provide(instance);
    }

    @Override
    public WindscreenClaimsService get() {
        // Each call asks the module again.
        return proxyProvide(module);
    }
}
