package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.claims_in_progress.ClaimsInProgressViewModel;
import com.evbetix.iotfapp.claims.claims_lite.ClaimNotificationViewModel;


/**
 * Each open method passes its argument straight to the matching inject method. Every build() call
 * returns a new router.
 */
public final class GeofenceHandler implements ViewModelRouter {


    @Override
    public void openClaimsInProgress(ClaimsInProgressViewModel model) {
        injectClaimsInProgressViewModel(model);
    }







    @Override
    public void openClaimNotifications(ClaimNotificationViewModel model) {}

}
