package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.policy.Policy;

import unnamed.InstanceFactory;
import unnamed.NullChecks;

public final class ProvidesFactory implements InstanceFactory {
  private final InjectionModule module;

  public ProvidesFactory(InjectionModule module) {
    this.module = module;
  }

  @Override
  public Policy get() {
    // Nothing is cached here: each call goes back to the module, so whether callers share one
    // Policy depends on providePolicy.
    return provideFromModule(module);
  }

  public static ProvidesFactory create(InjectionModule module) {
    return new ProvidesFactory(module);
  }

  /**
   * The static path lets callers get a Policy without building a factory.
   */
  public static Policy provideFromModule(InjectionModule instance) {
    return provide(instance);
  }

  // Rejects a null value coming from the module's provider method.
  public static Policy provide(InjectionModule instance) {
    Policy result = instance.providePolicy();
    NullChecks.checkNotNullFromProvides(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
