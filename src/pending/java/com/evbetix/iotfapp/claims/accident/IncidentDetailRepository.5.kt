package com.evbetix.iotfapp.claims.accident

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.injection.DaggerViewModelComponent
import com.evbetix.iotfapp.injection.ServicesModule
import com.evbetix.iotfapp.services.ApiServicesI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class IncidentDetailRepository(val context: Context) : IncidentDetailSource {
    val incidentId = MutableLiveData<Int>()
    val data = MutableLiveData<IncidentDetail>()
    val success = MutableLiveData<Boolean>()
    val uiState = MutableLiveData<ModelMachine>()
    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    constructor(): this(Application())

    lateinit var servicesModule: ServicesModule
        private set
    /**
     * Runs during construction and sets servicesModule as a side effect, so
     * servicesModuleInitialized is already true once the object exists.
     */
    val apiServices : ApiServicesI = createApiServices()
    val servicesModuleInitialized get() = ::servicesModule.isInitialized

    // Builds the Dagger component around a fresh services module and takes its API services.
    fun createApiServices(): ApiServicesI {
        // Each call replaces the module, so servicesModule matches the most recently built
        // services.
        servicesModule = ServicesModule()
        return DaggerViewModelComponent.builder().servicesModule(servicesModule).build().apiServices
    }

}
