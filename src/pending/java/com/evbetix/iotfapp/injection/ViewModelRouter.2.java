package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.accident.IncidentDetailViewModelV2;
import com.evbetix.iotfapp.claims.accident_damage_claims.ClaimTimelineViewModel;
import com.evbetix.iotfapp.claims.windscreen_claims.WindscreenAccidentClaimsViewModel;

// The open methods whose view models do not compile yet; they join ViewModelRouter.java as
// those come into the build.
/**
 * One open method per destination, each taking that screen's view model. Every method returns
 * void, so a caller gets no signal back about whether the screen actually opened.
 */
public interface ViewModelRouter {

    void openClaimTimeline(ClaimTimelineViewModel vm);
    void openWindscreenClaims(WindscreenAccidentClaimsViewModel vm);
    void openIncidentDetail(IncidentDetailViewModelV2 vm);
}
