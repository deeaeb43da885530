package com.evbetix.iotfapp.claims.accident_damage_claims

import com.evbetix.iotfapp.injection.ServicesModule
import com.evbetix.iotfapp.services.ApiServicesI

class ClaimTimeLineRepository : ClaimTimeLineRepositoryI {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var servicesModule: ServicesModule
    /**
     * Created once, when the repository is constructed.
     */
    private val apiServices = createApiServices()


}
