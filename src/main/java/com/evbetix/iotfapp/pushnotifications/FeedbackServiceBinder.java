package com.evbetix.iotfapp.pushnotifications;

/**
 * Sets the feedback service on a {@link FeedbackViewModel}.
 */
public final class FeedbackServiceBinder {

    /**
     * Must run before submitFeedback, which calls the service without a null check.
     */
    public static void bindFeedbackService(FeedbackViewModel viewModel,
                                           com.evbetix.iotfapp.pushnotifications.FeedbackService service) {
        viewModel.feedbackService = service;
    }
}
