package com.evbetix.iotfapp.claims.accident_damage_claims

import com.evbetix.iotfapp.injection.DaggerViewModelComponent
import com.evbetix.iotfapp.injection.ServicesModule
import com.evbetix.iotfapp.injection.ViewModelComponent
import com.evbetix.iotfapp.services.ApiServicesI

class ClaimTimeLineRepository : ClaimTimeLineRepositoryI {

    lateinit var servicesModule: ServicesModule

    /**
     * Evaluated during construction, so createApiServices assigns servicesModule before the
     * constructor returns.
     */
    val apiServices: ApiServicesI = createApiServices()

    // Builds the Dagger component around a fresh services module and takes the API services from it.
    fun createApiServices(): ApiServicesI {
        // Each call replaces servicesModule with a new module, so it always matches the latest
        // component built.
        servicesModule = ServicesModule()
        val builder = DaggerViewModelComponent.builder()
        builder.servicesModule(servicesModule)
        val daggerViewModelComponent: ViewModelComponent = builder.build()
        return daggerViewModelComponent.apiServices
    }
}
