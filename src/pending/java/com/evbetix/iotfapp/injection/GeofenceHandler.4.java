/*
 * Passes each incoming view model straight to a matching bind or inject step, with one overridden
 * router method per screen type and no state shared between the calls.
 */
package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.accident.IncidentDetailViewModelV2;
import com.evbetix.iotfapp.claims.accident_damage_claims.ClaimTimelineViewModel;
import com.evbetix.iotfapp.claims.dashboard.VehicleViewModel;
import com.evbetix.iotfapp.claims.windscreen_claims.WindscreenAccidentClaimsViewModel;
import unnamed.Supplier;

public final class GeofenceHandler implements ViewModelRouter {
    private Supplier<com.evbetix.iotfapp.pushnotifications.FeedbackViewModel> feedbackField;


    @Override
    public void openIncidentDetail(IncidentDetailViewModelV2 model) {
        bindIncidentDetail(model);
    }

    @Override
    public void openClaimTimeline(ClaimTimelineViewModel model) {
        bindClaimTimeline(model);
    }






    /**
     * Windscreen claims go through an inject step, while the other two routes use a bind step.
     */
    @Override
    public void openWindscreenClaims(WindscreenAccidentClaimsViewModel model) {
        injectWindscreenClaims(model);
    }

}
