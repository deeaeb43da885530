/*
 * Supplies a PolicyService by asking the wrapped InjectionModule for it on every get call, routing
 * through static helpers that reject a null result.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.policy.PolicyService;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class ProvidesFactory implements Supplier<PolicyService> {
  /**
   * Read on each get, so every call invokes providePolicy again.
   */
  private final InjectionModule module;

  public ProvidesFactory(InjectionModule module) {
    this.module = module;
  }

  @Override
  public PolicyService get() {
    return provideFromModule(module);
  }

  /**
   * Same as the constructor; the module is stored as given, with no null check.
   */
  public static ProvidesFactory create(InjectionModule module) {
    return new ProvidesFactory(module);
  }

  public static PolicyService provideFromModule(InjectionModule instance) {
    return provide(instance);
  }

  // Rejects a null value coming from the module's provider method.
  public static PolicyService provide(InjectionModule instance) {
    PolicyService result = instance.providePolicy();
    NullChecks.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
