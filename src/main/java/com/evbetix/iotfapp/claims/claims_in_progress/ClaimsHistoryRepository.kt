/*
 * Fetches claims history through a Retrofit service obtained from a Dagger component, and reports
 * the outcome by posting to a LiveData the caller supplies. Construction runs initApiServices,
 * which creates the services module and builds the component from it. fetchClaimsHistory then
 * gives that module a callable able to rebuild the request, and enqueues the call asynchronously.
 * Observers receive either the result list or null.
 */
package com.evbetix.iotfapp.claims.claims_in_progress

import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.claims.models.ClaimHistoryRequestModel
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel
import com.evbetix.iotfapp.injection.DaggerServicesComponent
import com.evbetix.iotfapp.injection.ServicesModule
import com.evbetix.iotfapp.injection.ServicesComponent
import com.evbetix.iotfapp.model.claims.ResponseInterceptor
import com.evbetix.iotfapp.services.ApiServicesI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ResultCallable

class ClaimsHistoryRepository : IClaimsHistoryRepository {

    /**
     * Must stay declared above apiServices, because Kotlin runs property initializers in order and
     * a later `= null` would overwrite the module set by initApiServices.
     */
    private var servicesModule: ServicesModule? = null
    private val apiServices: ApiServicesI = initApiServices()

    override suspend fun fetchClaimsHistory(claims : MutableLiveData<ArrayList<ClaimsHistoryResponseModel>>, model : ClaimHistoryRequestModel) {

        // enqueue returns at once, so this suspend function finishes before any response is
        // posted.
        withContext(Dispatchers.IO) {

            val claimsHistory = apiServices.getClaimsHistory(model)
            // Lets the services module rebuild the request from a fresh call
            servicesModule!!.resultCallable = object : ResultCallable<Request>{
                override fun call(): Request {
                    // A new Call is created on each invocation because a Retrofit Call can be
                    // executed only once; only its request is handed back.
                    val call = apiServices.getClaimsHistory(model)
                    return call!!.request()
                }
            }

            claimsHistory!!.enqueue(object : Callback<ResponseInterceptor<ArrayList<ClaimsHistoryResponseModel>>>{

                override fun onFailure(
                    call: Call<ResponseInterceptor<ArrayList<ClaimsHistoryResponseModel>>>,
                    t: Throwable
                ) {
                    // Failure posts null, the same value as an empty body, so observers cannot
                    // tell the two cases apart.
                    claims.postValue(null)
                }

                override fun onResponse(
                    call: Call<ResponseInterceptor<ArrayList<ClaimsHistoryResponseModel>>>,
                    response: Response<ResponseInterceptor<ArrayList<ClaimsHistoryResponseModel>>>
                ) {
                    val body = response.body()
                    if (body != null) {
                        // Retrofit leaves body() null for non-2xx responses, so HTTP errors take
                        // the else branch.
                        claims.postValue(body.results())
                    }else{
                        claims.postValue(null)
                    }
                }
            })
        }
    }

    /**
     * Runs from the apiServices initializer during construction.
     */
    fun initApiServices() : ApiServicesI {
        servicesModule = ServicesModule()
        val daggerViewModelComponent: ServicesComponent = DaggerServicesComponent.builder().servicesModule(servicesModule!!).build()
        return daggerViewModelComponent.apiServices()
    }

    fun getApiServices() = apiServices

    fun getServicesModule() = servicesModule

}
