/*
 * Declares a final ViewModelRouter implementation that keeps a provider of FeedbackRepository
 * instances in a private field.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.claims_in_progress.ClaimsInProgressHelper;
import com.evbetix.iotfapp.claims.dashboard.VehicleHelper;
import com.evbetix.iotfapp.feedback.FeedbackHelper;
import com.evbetix.iotfapp.feedback.FeedbackRepository;
import com.evbetix.iotfapp.feedback.FeedbackViewModel;
import unnamed.InstanceProvider;

public final class ClaimViewModelBinder implements ViewModelRouter {

    /**
     * No initializer is given, so this field is null until something assigns it.
     */
    private InstanceProvider<FeedbackRepository> feedbackField;






}
