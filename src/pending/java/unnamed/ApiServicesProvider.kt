/*
 * Builds a Dagger services component with no gateway and returns its API services; the init block
 * runs one build whose result is thrown away.
 */
package unnamed

import com.evbetix.iotfapp.injection.DaggerServicesComponent
import com.evbetix.iotfapp.injection.ServicesModule
import com.evbetix.iotfapp.services.ApiServicesI

class ApiServicesProvider: ApiComponent{
    init {
        apiServices()
    }
    override fun apiServices(): ApiServicesI {

        // Each call builds a new component; nothing here caches it.
        val component =
                DaggerServicesComponent
                        .builder()
                        .proxyPath(ServicesModule(ServicesModule.GATEWAY_TYPE.NO_GATEWAY))
                        .build()

        val services = component
                .apiServices()

        return services
    }
}
