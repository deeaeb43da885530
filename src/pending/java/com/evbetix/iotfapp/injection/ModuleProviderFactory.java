/*
 * Supplies AccidentClaim objects taken from an InjectionModule, with a null check on each claim
 * before it is handed out.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.accident.AccidentClaim;

import unnamed.Checks;
import unnamed.Supplier;

public final class ModuleProviderFactory implements Supplier {
    /**
     * Kept for the supplier's lifetime; each get() asks this same module again rather than reusing
     * an earlier claim.
     */
    private final InjectionModule module;

    public ModuleProviderFactory(InjectionModule module) {
        this.module = module;
    }

    public static ModuleProviderFactory create(InjectionModule module) {
        return new ModuleProviderFactory(module);
    }

    public static AccidentClaim provideClAIm(InjectionModule instance) {
        AccidentClaim claim = instance.provideClaim();
        // The module's provider must not hand out null.
        Checks.checkNotNull(claim, "Cannot return null from a non-@Nullable @Provides method");
        return claim;
    }

    public static AccidentClaim claimFor(InjectionModule module) {
        return provideClAIm(module);
    }

    @Override
    public AccidentClaim get() {
        // Runs get() through claimFor to provideClAIm, so instance and static callers share one
        // path and one null check.
        return claimFor(this.module);
    }
}
