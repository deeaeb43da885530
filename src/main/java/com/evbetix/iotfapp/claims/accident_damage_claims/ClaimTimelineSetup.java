package com.evbetix.iotfapp.claims.accident_damage_claims;

/**
 * Injects the claims service into {@link ClaimTimelineViewModel}.
 */
public final class ClaimTimelineSetup {

    public static void setApiService(ClaimTimelineViewModel model, ClaimsApiService service) {
        // Assigns directly with no null check, replacing any earlier service.
        model.apiService = service;
    }
}
