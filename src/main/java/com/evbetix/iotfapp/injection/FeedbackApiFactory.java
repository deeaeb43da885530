/*
 * Supplies a FeedbackContract from an InjectionModule: get() passes the stored module through
 * proxyProvideFeedbackApi to provideFeedbackApi, which reads getFeedbackRepository and checks the
 * result for null.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.feedback.FeedbackContract;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class FeedbackApiFactory implements Supplier<FeedbackContract> {
  private final InjectionModule module;

  public FeedbackApiFactory(InjectionModule module) {
    this.module = module;
  }

  @Override
  public FeedbackContract get() {
    // Each call asks the stored module again, so nothing is cached here; whether the same object
    // comes back depends on getFeedbackRepository.
    return proxyProvideFeedbackApi(module);
  }

  public static FeedbackApiFactory create(InjectionModule module) {
    return new FeedbackApiFactory(module);
  }

  public static FeedbackContract provideFeedbackApi(InjectionModule instance) {
    FeedbackContract feedbackApi = instance.getFeedbackRepository();
    NullChecks.checkNotNull(feedbackApi,
        "Cannot return null from a non-@Nullable @Provides method");
    return feedbackApi;
  }

  // Entry point used by get(); forwards to provideFeedbackApi.
  public static FeedbackContract proxyProvideFeedbackApi(InjectionModule instance) {
    return provideFeedbackApi(instance);
  }
}
