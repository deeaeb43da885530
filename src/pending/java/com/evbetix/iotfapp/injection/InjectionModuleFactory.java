/*
 * Supplies a ClaimsInProgress by asking the held InjectionModule for it on each get call. The call
 * passes through provideClaimsInProgress to proxyProvideClaimsInProgress, which rejects a null
 * result.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.claims_in_progress.ClaimsInProgress;
import unnamed.Preconditions;
import unnamed.Supplier;

public final class InjectionModuleFactory implements Supplier<ClaimsInProgress> {
    private final InjectionModule module;

    public InjectionModuleFactory(final InjectionModule module) {
        this.module = module;
    }

    public static InjectionModuleFactory create(final InjectionModule module) {
        return new InjectionModuleFactory(module);
    }

    public static ClaimsInProgress proxyProvideClaimsInProgress(final InjectionModule module) {
        ClaimsInProgress claimsInProgress = module.claimsInProgress();
        // A null from the module is rejected here with this message instead of being returned.
        Preconditions.checkNotNull(claimsInProgress,
                "Cannot return null from a non-@Nullable @Provides method");
        return claimsInProgress;
    }

    public static ClaimsInProgress provideClaimsInProgress(final InjectionModule module) {
        return proxyProvideClaimsInProgress(module);
    }

    @Override
    public ClaimsInProgress get() {
        // Nothing is cached, so each call asks the module again; whether instances are shared
        // depends on the module.
        return provideClaimsInProgress(module);
    }
}
