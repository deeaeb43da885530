package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.windscreen_claims.WindscreenAccidentClaimsViewModel;
import com.evbetix.iotfapp.claims.windscreen_claims.WindscreenAccidentClaimsViewModelInjector;

/**
 * Dependency-injection component: fills the members of each instance from
 * the matching provider and hands the same instance back.
 */
public final class GeofenceHandler implements ViewModelRouter {



    /**
     * Fills two members, the API service and then the repository, each from its own provider, and
     * returns the same model it was given.
     */
    private WindscreenAccidentClaimsViewModel injectWindscreenClaims(WindscreenAccidentClaimsViewModel model) {
        WindscreenAccidentClaimsViewModelInjector.injectApiService(model,
                windscreenApiServiceProvider.get());
        WindscreenAccidentClaimsViewModelInjector.injectRepository(model,
                windscreenRepositoryProvider.get());
        return model;
    }

}
