/*
 * Sends a claims notification to the server and reports the outcome through an optional LiveData
 * flag. Construction builds a ServicesModule, passes it to a Dagger component to get the API
 * service, and keeps that module. submitNotification queues the call and stores a ResultCallable
 * on the kept module. The flag becomes true only when the response body's code equals "0000",
 * ignoring case; any other body, a null body or a network failure sets it false.
 */
package com.evbetix.iotfapp.claims.dashboard

import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.injection.DaggerServicesComponent
import com.evbetix.iotfapp.injection.ServicesModule
import com.evbetix.iotfapp.model.claims.ResponseInterceptor
import com.evbetix.iotfapp.model.services.request.ClaimsNotificationRQModel
import com.evbetix.iotfapp.services.ApiServicesI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ResultCallable

class ClaimsRepository : ClaimsNotificationService {

    private var servicesModule : ServicesModule? = null
    /**
     * provideApiServices also assigns servicesModule, so this line must stay after the null
     * initializer above, or that initializer would reset the module to null.
     */
    private val apiServices: ApiServicesI = provideApiServices()

    fun provideApiServices(): ApiServicesI {
        servicesModule = ServicesModule()
        val daggerViewModelComponent = DaggerServicesComponent.builder()
            .servicesModule(servicesModule!!)
            .build()
        return daggerViewModelComponent.apiServices()
    }

    public fun getApiServices(): ApiServicesI {
        return apiServices
    }

    public fun getServicesModule(): ServicesModule? {
        return servicesModule
    }

    //this method makes a network request appropriated  call to the server
    override suspend fun submitNotification(
        aBool: MutableLiveData<Boolean>?,
        model: ClaimsNotificationRQModel?
    ) {
        // enqueue is asynchronous, so this returns once the call is queued, before any response
        // arrives.
        withContext(Dispatchers.Default) {
            val call = getApiServices().pushClaimsNotificationData(model)
            // lets the services module rebuild the outgoing request when needed
            getServicesModule()!!.resultCallable = ResultCallable<Request> {
                getApiServices().pushClaimsNotificationData(model)!!.request()
            }
            call!!.enqueue(object :
                Callback<ResponseInterceptor<String?>?> {
                override fun onResponse(
                    call: Call<ResponseInterceptor<String?>?>,
                    response: Response<ResponseInterceptor<String?>?>
                ) {
                    val responseInterceptor = response.body()
                    if(responseInterceptor != null && responseInterceptor.code != null
                        && responseInterceptor.code.equals("0000", ignoreCase = true))
                    {
                        aBool?.value = true
                    } else {
                        aBool?.value = false
                    }
                }

                override fun onFailure(
                    call: Call<ResponseInterceptor<String?>?>,
                    t: Throwable
                ) {
                    aBool?.value = false
                }
            })
        }
    }

}
