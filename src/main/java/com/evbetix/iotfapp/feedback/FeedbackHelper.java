/*
 * Injects a FeedbackContract into a FeedbackViewModel by setting its public feedbackApi field.
 */
package com.evbetix.iotfapp.feedback;

public final class FeedbackHelper {

  public static void bindApi(FeedbackViewModel viewModel, FeedbackContract api) {
    viewModel.feedbackApi = api;
  }

}
