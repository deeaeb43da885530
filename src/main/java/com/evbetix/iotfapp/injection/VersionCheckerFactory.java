/*
 * Hands out the VersionChecker held by an InjectionModule, asking the module again on every get
 * call. The get method and both static methods funnel into checkedVersionChecker, which passes the
 * module's result through a null check before returning it.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.splashscreen.VersionChecker;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class VersionCheckerFactory implements Supplier {
  /**
   * No VersionChecker is cached here, so each get call reaches the module anew.
   */
  private final InjectionModule module;

  public VersionCheckerFactory(InjectionModule module) {
    this.module = module;
  }

  @Override
  public VersionChecker get() {
    return provideVersionChecker(module);
  }

  public static VersionCheckerFactory create(InjectionModule module) {
    return new VersionCheckerFactory(module);
  }

  public static VersionChecker provideVersionChecker(InjectionModule instance) {
    return checkedVersionChecker(instance);
  }

  public static VersionChecker checkedVersionChecker(InjectionModule instance) {
    VersionChecker versionChecker = instance.getVersionChecker();
    // A null from the module is handed to NullChecks along with a message saying this provider may
    // not return null.
    NullChecks.checkNotNull(versionChecker, "Cannot return null from a non-@Nullable @Provides method");
    return (VersionChecker) versionChecker;
  }
}
