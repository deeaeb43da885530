package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.feedback.FeedbackApi;

import unnamed.Factory;
import unnamed.Preconditions;

public final class FeedbackApiFactory implements Factory {
  private final InjectionModule module;

  public FeedbackApiFactory(InjectionModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, so repeated calls can yield distinct FeedbackApi objects.
   */
  @Override
  public FeedbackApi get() {
    return proxyProvideFeedbackApi(module);
  }

  public static FeedbackApiFactory create(InjectionModule module) {
    return new FeedbackApiFactory(module);
  }

  public static FeedbackApi provideFeedbackApi(InjectionModule instance) {
    FeedbackApi feedbackApi = instance.provideFeedbackApi();
    // The module must not return null for FeedbackApi; a null is refused here instead of being
    // returned.
    Preconditions.checkNotNull(feedbackApi,
        "Cannot return null from a non-@Nullable @Provides method");
    return feedbackApi;
  }

  // Entry point used by get(); forwards to provideFeedbackApi.
  public static FeedbackApi proxyProvideFeedbackApi(InjectionModule instance) {
    return provideFeedbackApi(instance);
  }
}
