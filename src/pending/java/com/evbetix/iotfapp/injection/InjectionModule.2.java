package com.evbetix.iotfapp.injection;

import com.evbetix.iotfapp.claims.accident.IIncidentDetailRepository;
import com.evbetix.iotfapp.claims.accident_damage_claims.ClaimTimeLineRepository;
import com.evbetix.iotfapp.claims.accident_damage_claims.IClaimTimeLineRepository;
import com.evbetix.iotfapp.claims.windscreen_claims.IWindscreenAccidentClaimsRepository;
import com.evbetix.iotfapp.claims.windscreen_claims.WindscreenAccidentClaimsRepository;
import com.evbetix.iotfapp.myscore.ApiServiceProvider;
import com.evbetix.iotfapp.myscore.IApiServiceProvider;
import unnamed.ApiServicesProvider;
import unnamed.ApiComponent;

// The providers whose types do not compile yet; they join InjectionModule.java as those come
// into the build.
public class InjectionModule {

    public IClaimTimeLineRepository getClaimTimeLineRepository() {
        return new ClaimTimeLineRepository();
    }




         public IWindscreenAccidentClaimsRepository getWindscreenAccidentClaimsRepository(){
           return new WindscreenAccidentClaimsRepository();
    }






    /**
     * This is distinct from getApiServiceProvider below. This one returns an ApiComponent backed
     * by ApiServicesProvider; the other returns an IApiServiceProvider. Choose by return type, not
     * by the near-identical name.
     */
    public ApiComponent getApiServicesProvider() {
        return new ApiServicesProvider();
    }



    public IApiServiceProvider getApiServiceProvider() {
        return new ApiServiceProvider();
    }
}
