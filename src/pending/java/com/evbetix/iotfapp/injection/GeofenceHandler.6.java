package com.evbetix.iotfapp.injection;

import unnamed.ApiComponent;
import com.evbetix.iotfapp.claims.accident.AccidentRepository;
import unnamed.Supplier;

// The suppliers of GeofenceHandler whose types do not compile yet; they join GeofenceHandler.java
// as those come into the build.
public final class GeofenceHandler implements ViewModelRouter {
    private Supplier<ApiComponent> apiComponentField;




    private Supplier<com.evbetix.iotfapp.claims.windscreen_claims.WindscreenClaimsService> windscreenField;







    private Supplier<com.evbetix.iotfapp.claims.accident_damage_claims.AccidentDamageClaimsService> accidentDamageClaimsField;
}
