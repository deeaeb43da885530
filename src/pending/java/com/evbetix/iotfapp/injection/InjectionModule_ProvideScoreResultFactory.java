/*
 * Hands out a ScoreResult on demand by asking the wrapped InjectionModule on every get() call,
 * with no caching. Calls pass through static helpers that reject a null result.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.myscore.ScoreResult;
import unnamed.Preconditions;
import unnamed.Supplier;

public final class InjectionModule_ProvideScoreResultFactory implements Supplier {
    /**
     * Set once in the constructor; every get() call reads from this module.
     */
    private final InjectionModule module;

    public InjectionModule_ProvideScoreResultFactory(InjectionModule InjectionModule) {
        this.module = InjectionModule;
    }

    @Override
    public ScoreResult get() {
        return provideInstance(this.module);
    }

    public static InjectionModule_ProvideScoreResultFactory create(InjectionModule InjectionModule) {
        return new InjectionModule_ProvideScoreResultFactory(InjectionModule);
    }

    public static ScoreResult provideInstance(InjectionModule InjectionModule) {
        return provideScoreResultProxy(InjectionModule);
    }

    public static ScoreResult provideScoreResultProxy(InjectionModule InjectionModule) {
        ScoreResult scoreResult = InjectionModule.scoreResult();
        // Rejects a null from scoreResult() here, so callers of get() never receive null.
        Preconditions.checkNotNull(scoreResult, "Cannot return null from a non-@Nullable @Provides method");
        return scoreResult;
    }
}
