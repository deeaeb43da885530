/*
 * Supplies a TripDataListener: get hands the module fixed at construction to
 * proxyProvideTripListener, which delegates to provideTripListener and returns the module's trip
 * data listener after passing it through NullChecks.checkNotNull.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.smartcar.TripDataListener;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class TripDataListenerFactory implements Supplier {
  /**
   * This field is set at construction and not checked there, so a null module shows up only when
   * get calls through it.
   */
  private final InjectionModule module;

  public TripDataListenerFactory(InjectionModule module) {
    this.module = module;
  }

  public static TripDataListenerFactory create(InjectionModule module) {
    return new TripDataListenerFactory(module);
  }

  public static TripDataListener provideTripListener(InjectionModule instance) {
    return NullChecks.checkNotNull(instance.getTripDataListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TripDataListener proxyProvideTripListener(InjectionModule instance) {
    return provideTripListener(instance);
  }

  @Override
  public TripDataListener get() {
    return proxyProvideTripListener(module);
  }
}
