/*
 * Supplies a NetworkModule on each get call by asking the held PayloadIteratorBase for one and
 * passing the result through a not-null check before returning it.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.accident_damage_claims.NetworkModule;

import unnamed.Preconditions;
import unnamed.Supplier;

public final class NetworkModuleFactory implements Supplier {
  private final PayloadIteratorBase payloadIterator;

  public NetworkModuleFactory(PayloadIteratorBase payloadIterator) {
    this.payloadIterator = payloadIterator;
  }

  @Override
  public NetworkModule get() {
    // Delegates on every call and stores nothing, so each get asks the iterator again.
    return proxyProvideNetworkModule(payloadIterator);
  }

  public static NetworkModuleFactory create(PayloadIteratorBase payloadIterator) {
    return new NetworkModuleFactory(payloadIterator);
  }

  public static NetworkModule provideNetworkModule(PayloadIteratorBase instance) {
    NetworkModule networkModule = instance.provideNetworkModule();
    // The message says a non-@Nullable @Provides method must not return null.
    Preconditions.checkNotNull(networkModule, "Cannot return null from a non-@Nullable @Provides method");
    return networkModule;
  }

  public static NetworkModule proxyProvideNetworkModule(PayloadIteratorBase instance) {
    // Adds no behaviour of its own.
    return provideNetworkModule(instance);
  }
}
