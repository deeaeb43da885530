/*
 * Fetches policy details through a Retrofit service built by a Dagger component and delivers them
 * through a LiveData. Construction creates the module and the component once. Each fetch queues
 * the request, gives the module a callable that rebuilds it, and posts null, an empty model or the
 * parsed results.
 */
package com.evbetix.iotfapp.policy

import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.injection.DaggerServicesComponent
import com.evbetix.iotfapp.injection.ServicesModule
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel
import com.evbetix.iotfapp.model.claims.ResponseInterceptor
import com.evbetix.iotfapp.model.services.request.UserIdModel
import com.evbetix.iotfapp.services.ApiServicesI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ResultCallable

class PolicyRepository : PolicyService {
    /**
     * Must stay above apiServices: initializers run top to bottom, so this null is set first and
     * then replaced inside initApiServices; swapping them would leave it null and make the !! in
     * fetchPolicyDetails throw.
     */
    var servicesModule: ServicesModule?=null
        private set
    val apiServices = initApiServices()

    fun initApiServices():ApiServicesI{
        servicesModule = ServicesModule()
        val daggerViewModelComponent = DaggerServicesComponent.builder()
            .servicesModule(servicesModule).build()
        return daggerViewModelComponent.apiServices()
    }

    override suspend fun fetchPolicyDetails(details: MutableLiveData<PolicyDetailsRsModel>?, userIdModel: UserIdModel) {
        withContext(Dispatchers.IO){
            val policyDetailsRsModel = PolicyDetailsRsModel()
            val call = apiServices.getPolicyDetails(userIdModel)
            // Gives the services module a way to rebuild this request
            servicesModule!!.resultCallable = object : ResultCallable<Request>{
                override fun call(): Request {
                    return apiServices.getPolicyDetails(userIdModel)!!.request()
                }
            }
            // enqueue returns at once, so withContext finishes before the response arrives; the
            // caller sees the result only through details.
            call!!.enqueue(object : Callback<ResponseInterceptor<PolicyDetailsRsModel?>?>{
                override fun onFailure(
                    call: Call<ResponseInterceptor<PolicyDetailsRsModel?>?>,
                    t: Throwable
                ) {
                    details?.postValue(null)
                }

                override fun onResponse(
                    call: Call<ResponseInterceptor<PolicyDetailsRsModel?>?>,
                    response: Response<ResponseInterceptor<PolicyDetailsRsModel?>?>
                ) {
                    // A null body, like a failure, posts null.
                    val policyRs = response.body()
                    policyRs?.apply {
                        // For code "0007" the unfilled model built above is posted instead of
                        // results().
                        if (code == "0007"){
                            details?.postValue(policyDetailsRsModel)
                        }else{
                            details?.postValue(results())
                        }
                    } ?: details?.postValue(null)

                }

            })
        }
    }
}
