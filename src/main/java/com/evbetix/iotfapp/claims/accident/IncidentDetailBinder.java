/*
 * Injects a ClaimsService into an IncidentDetailViewModelV2 by writing its lookup field directly.
 */
package com.evbetix.iotfapp.claims.accident;

public final class IncidentDetailBinder {
    public static void bindLookup(IncidentDetailViewModelV2 viewModel, ClaimsService lookup) {
        viewModel.lookup = lookup;
    }
}
