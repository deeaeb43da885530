/*
 * Injects members into two claim view models, each helper reading one provider field and returning
 * the model it was given, and builds a new DaggerServicesComponent through a static factory.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.accident.IncidentDetailViewModelV2;
import com.evbetix.iotfapp.claims.accident_damage_claims.ClaimTimelineViewModel;

public final class GeofenceHandler implements ViewModelRouter {

    // Supplies the view model's injected members, then hands the same instance back.
    private IncidentDetailViewModelV2 injectIncidentDetailViewModelV2(IncidentDetailViewModelV2 v) {
        IncidentDetailViewModelV2Injector.inject(v,
                eventListener.get());
        return v;
    }

    /**
     * Each call builds a separate component, since nothing here keeps or reuses one.
     */
    public static DaggerServicesComponent createClaimState() {
        return new DaggerServicesComponent();
    }

    private ClaimTimelineViewModel injectClaimTimelineViewModel(ClaimTimelineViewModel model) {
        // claimStateField is read at call time, so the model gets whatever that provider yields
        // then.
        com.evbetix.iotfapp.claims.accident_damage_claims.ClaimTimelineViewModelInjector.inject(model,
                claimStateField.get());
        return model;
    }
}
