/*
 * Supplies a FeedbackService from an InjectionModule: get() passes the stored module through
 * proxyProvideFeedbackService to provideFeedbackService, which reads getFeedbackService and checks
 * the result for null.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.pushnotifications.FeedbackService;

import unnamed.NullChecks;
import unnamed.Supplier;

public final class FeedbackServiceFactory implements Supplier<FeedbackService> {
  /**
   * Set once by the constructor or create(); a null module is not checked here and only shows up
   * when get() calls getFeedbackService on it.
   */
  private final InjectionModule module;

  public FeedbackServiceFactory(InjectionModule module) {
    this.module = module;
  }

  @Override
  public FeedbackService get() {
    return proxyProvideFeedbackService(module);
  }

  public static FeedbackServiceFactory create(InjectionModule module) {
    return new FeedbackServiceFactory(module);
  }

  public static FeedbackService provideFeedbackService(InjectionModule instance) {
    FeedbackService feedbackService = instance.getFeedbackService();
    NullChecks.checkNotNull(feedbackService,
        "Cannot return null from a non-@Nullable @Provides method");
    return feedbackService;
  }

  // Entry point used by get(); forwards to provideFeedbackService.
  public static FeedbackService proxyProvideFeedbackService(InjectionModule instance) {
    return provideFeedbackService(instance);
  }
}
