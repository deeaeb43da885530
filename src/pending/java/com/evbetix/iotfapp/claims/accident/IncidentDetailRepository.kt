package com.evbetix.iotfapp.claims.accident

import com.evbetix.iotfapp.injection.ServicesModule
import com.evbetix.iotfapp.services.ApiServicesI

class IncidentDetailRepository : IncidentDetailDataSource {

    private var servicesModule: ServicesModule? = null
    /**
     * Built once at construction, after servicesModule is initialised to null.
     */
    private val apiServices: ApiServicesI = createApiServices()

}
