/*
 * Runs the claim timeline requests (task submit, task list submit, claim number lookup, claim
 * status lookup) through one API service taken from a Dagger component. Each suspend method
 * switches to the IO dispatcher, gets a Retrofit Call, stores a wrapper of that Call as
 * resultCallable on the shared services module, and enqueues it. The callback later writes the
 * response body, or null, into the caller's MutableLiveData. The method returns before any result
 * arrives, so callers must observe the LiveData. The services module is created while apiServices
 * initializes, so it exists before any request method runs.
 */
package com.evbetix.iotfapp.claims.accident_damage_claims

import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.claims.models.ClaimNumberModel
import com.evbetix.iotfapp.claims.models.InstanceIdModel
import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel
import com.evbetix.iotfapp.injection.DaggerServicesComponent
import com.evbetix.iotfapp.injection.ServicesComponent
import com.evbetix.iotfapp.injection.ServicesModule
import com.evbetix.iotfapp.model.claims.ResponseInterceptor
import com.evbetix.iotfapp.services.ApiServicesI

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ResponseInterceptorClaimStatus as ClaimStatusResponse
import unnamed.ResponseInterceptorTaskIdModel
import unnamed.SubmitTaskRequestArrayModel

/** The name the repository's slices gave its interface. */
typealias ClaimTimeLineRepositoryI = ClaimsApiService

/**
 * Fulfils the ClaimsApiService contract through its alias, and one instance keeps a single
 * services module and API service for its lifetime.
 */
class ClaimTimeLineRepository : ClaimTimeLineRepositoryI {

    /**
     * Every request method overwrites this module's resultCallable, so the module only holds the
     * wrapper of the most recently started request.
     */
    private lateinit var servicesModule: ServicesModule
    /**
     * Properties initialize in declaration order, so this call is what assigns servicesModule
     * before any method can read it.
     */
    private val apiServices = createApiServices()

    private fun getApiService() = apiServices

    // Builds the Dagger component around a fresh services module and takes the API services from it.
    fun createApiServices(): ApiServicesI {
        // A later call to this public method replaces servicesModule with a new module, while
        // apiServices still holds the service built from the first one.
        servicesModule = ServicesModule()
        val builder = DaggerServicesComponent.builder()
        builder.servicesModule(servicesModule)
        val daggerViewModelComponent: ServicesComponent = builder.build()
        return daggerViewModelComponent.apiServices()
    }

    override suspend fun submitTask(
        emitData: MutableLiveData<ResponseInterceptorTaskIdModel>,
        model: SubmitTaskRequestModel
    )  {
        // The coroutine resumes as soon as enqueue returns, not when the response arrives, and the
        // result reaches the caller only through emitData.
        withContext(Dispatchers.IO) {
            val call = apiServices.submitTask(model)
            servicesModule!!.resultCallable =
                SubmitRequestCallable(call)
            call!!.enqueue(object : Callback<ResponseInterceptorTaskIdModel> {
                override fun onFailure(
                    call: Call<ResponseInterceptorTaskIdModel>,
                    t: Throwable
                ) {
                    // A transport failure posts the same null as a missing body, so observers
                    // cannot tell the two apart from the value alone.
                    emitData.value = null
                }

                override fun onResponse(
                    call: Call<ResponseInterceptorTaskIdModel>,
                    response: Response<ResponseInterceptorTaskIdModel>
                ) {
                    // Retrofit leaves body() null for non-2xx responses, so an HTTP error status
                    // also ends as null here.
                    response.body()?.let {
                        emitData.value = it
                    } ?: run {
                        emitData.value = null
                    }
                }

            })
        }
    }

    // Submits the task list on the IO dispatcher and posts the response body (or null) to emitData
    override suspend fun submitListTask(emitData: MutableLiveData<ResponseInterceptorTaskIdModel?>, request: SubmitTaskRequestArrayModel) {
        withContext(Dispatchers.IO) {

            // getApiService returns the same instance created at construction, so this request
            // shares it with the other methods.
            val call = getApiService().submitListTask(request)

            servicesModule!!.resultCallable = SubmitListRequestCallable(call)

            call!!.enqueue(object : Callback<ResponseInterceptorTaskIdModel?> {
                override fun onFailure(call: Call<ResponseInterceptorTaskIdModel?>, t: Throwable) {
                    emitData.setValue(null)

                }

                override fun onResponse(
                    call: Call<ResponseInterceptorTaskIdModel?>,
                    response: Response<ResponseInterceptorTaskIdModel?>,
                ) {
                    // The early return keeps a valid body from being overwritten by the null
                    // assignment below.
                    val data = response!!.body()
                    if (data != null) {
                        emitData.setValue(data)
                        return
                    }
                    emitData.setValue(null)


                }
            })
        }

    }

    override suspend fun getClaimNumber(emitData: MutableLiveData<ClaimNumberModel?>, model: InstanceIdModel) {
        withContext(Dispatchers.IO) {
            val reportModel: Call<ResponseInterceptor<ClaimNumberModel>>? = getApiService().getClaimNumber(model)
            // The call is nullable here, and only its wrapper is stored before the forced unwrap
            // on the next line.
            servicesModule!!.resultCallable = ClaimNumberRequestCallable(reportModel)
            reportModel!!.enqueue(object : Callback<ResponseInterceptor<ClaimNumberModel>> {
                override fun onResponse(call: Call<ResponseInterceptor<ClaimNumberModel>>, response: Response<ResponseInterceptor<ClaimNumberModel>>) {
                    val data = response.body()
                    if (data != null)
                        // Unlike the other three methods, this one posts only the results()
                        // payload of the interceptor wrapper, not the whole body.
                        emitData.value = data.results()
                    else
                        emitData.value = null
                }

                override fun onFailure(call: Call<ResponseInterceptor<ClaimNumberModel>>, t: Throwable) {
                    emitData.value = null
                }
            })
        }
    }

    override suspend fun getClaimStatus(
        emitData: MutableLiveData<ClaimStatusResponse?>,
        claimNumber: String
    ) {
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            // The claim number string is passed unchanged to the status endpoint, and an empty
            // string is not filtered out.
            val call = getApiService().getClaimUpdateStatus(claimNumber)
            servicesModule!!.resultCallable = ClaimStatusRequestCallable(call)
            call!!.enqueue(object : Callback<ClaimStatusResponse> {
                override fun onFailure(call: Call<ClaimStatusResponse>, t: Throwable) {
                    emitData.value = null
                }

                override fun onResponse(
                    call: Call<ClaimStatusResponse>,
                    response: Response<ClaimStatusResponse>
                ) {
                    val body = response.body()
                    if (body != null) {
                        emitData.value = body
                    } else {
                        emitData.value = null
                    }
                }
            })
        }
    }
}
