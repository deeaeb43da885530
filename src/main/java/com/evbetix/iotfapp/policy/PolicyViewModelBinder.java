package com.evbetix.iotfapp.policy;

public final class PolicyViewModelBinder {
    // Injects the policy service into the view model.
    public static void bindPolicyService(PolicyViewModel model, PolicyService service) {
        // Replaces any service already set; null is stored as given.
        model.policyService = service;
    }
}
