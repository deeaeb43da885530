/*
 * Wraps the claims API calls behind the ClaimsService interface. Each call switches to the IO
 * dispatcher only to build and enqueue a Retrofit call. Before enqueuing, every call stores a
 * result hook on the shared services module, so the request property can later return the request
 * of the most recently started call. Results reach callers through the LiveData they pass in, not
 * through the suspend return, which completes as soon as the call is enqueued. Bodies are
 * published as they arrive, while failures and empty bodies both publish null.
 */
package com.evbetix.iotfapp.claims.accident

import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.claims.models.InitiateClaimRequestModel
import com.evbetix.iotfapp.claims.models.ResponseInterceptorClaim
import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel
import com.evbetix.iotfapp.injection.DaggerServicesComponent
import com.evbetix.iotfapp.injection.ServicesModule
import com.evbetix.iotfapp.model.claims.CauseCodeModel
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
import unnamed.ResponseInterceptorTaskIdModel

/** The name the repository's slices gave its interface. */
typealias IncidentDetailDataSource = ClaimsService

class IncidentDetailRepository : IncidentDetailDataSource {

    /**
     * Declared before apiServices so its null initializer runs first. If the order were swapped,
     * the module set inside createApiServices would be reset to null and every later "!!" on it
     * would throw.
     */
    private var servicesModule: ServicesModule? = null
    private val apiServices: ApiServicesI = createApiServices()

	/**
	 * Invokes the hook registered by the last started call and casts its result. This is null
	 * until a call has been started.
	 */
	val request: Request? get() = servicesModule?.resultCallable?.call() as Request?
	
	val isLoading = MutableLiveData<Boolean>()
	
    private fun getApiServices() = apiServices

    // Builds the Dagger component around a fresh services module and takes its API services.
    fun createApiServices(): ApiServicesI {
        // Kept in the field so each later call can replace the module's result hook.
        servicesModule = ServicesModule()
        return DaggerServicesComponent.builder().servicesModule(servicesModule).build().apiServices()
    }

    // Submits a claim task through the API service and publishes the response body to the emitter,
    // or a null when there is no body or the call fails.
    override suspend fun submitTask(emitData : MutableLiveData<ResponseInterceptorTaskIdModel>,
                                    submitTaskRequestModel : SubmitTaskRequestModel) = withContext(Dispatchers.IO) {
        // A null call makes the "!!" below throw inside withContext, so the exception reaches the
        // suspending caller and nothing is enqueued.
        val request: Call<ResponseInterceptorTaskIdModel>? = getApiServices().submitTask(submitTaskRequestModel)
        servicesModule!!.resultCallable = SubmitTaskRequestCallable<Any>(request!!)

        // Retrofit on Android runs enqueue callbacks on the main thread, which is why setValue can
        // be used here rather than postValue.
        request!!.enqueue(object : Callback<ResponseInterceptorTaskIdModel> {
            override fun onResponse(call: Call<ResponseInterceptorTaskIdModel>, response: Response<ResponseInterceptorTaskIdModel>) {
                val taskId : ResponseInterceptorTaskIdModel? =  response.body()
                taskId?.let {
                    emitData.setValue(it)
                } ?: run {
                    // An empty body and a network failure look the same to observers, because both
                    // produce null.
                    emitData.setValue(null)
                }
            }

            override fun onFailure(call: Call<ResponseInterceptorTaskIdModel>, t: Throwable) {
                emitData.setValue(null)
            }

        })
    }

    // Requests the cause codes for the given insurance type and posts the result (or null) to emitData.
    override suspend fun getCauseCodes(emitData: MutableLiveData<CauseCodeModel>, insureType : String?) {
        withContext(Dispatchers.IO) {
            val params: MutableMap<String, String?> = HashMap()
            // The key is sent even when insureType is null.
            params["insureType"] = insureType
            val call: Call<ResponseInterceptor<CauseCodeModel?>?>? = getApiServices().getCauseCode(params)
            // Cast to the non-null generic form the callable expects. The call object itself is
            // unchanged.
            servicesModule!!.resultCallable = CauseCodesRequestCallable<Any>(call as Call<ResponseInterceptor<CauseCodeModel>>)
            call!!.enqueue(object : Callback<ResponseInterceptor<CauseCodeModel?>?>{
                override fun onFailure(
                    call: Call<ResponseInterceptor<CauseCodeModel?>?>,
                    t: Throwable
                ) {
                    emitData.value = null
                }

                override fun onResponse(
                    call: Call<ResponseInterceptor<CauseCodeModel?>?>,
                    response: Response<ResponseInterceptor<CauseCodeModel?>?>
                ) {
                    val body: ResponseInterceptor<CauseCodeModel?>? = response.body()
                    if (body != null) {
                        // Publishes the unwrapped results() rather than the whole envelope, unlike
                        // submitTask and initiateClaim.
                        emitData.value = body.results()
                    } else {
                        emitData.value = null
                    }
                }

            })
        }

    }

	override suspend fun fetchPolicyDetails(
		details: MutableLiveData<PolicyDetailsRsModel>?,
		userIdModel: UserIdModel?
	) {
		withContext(Dispatchers.IO) {
			// Created before the call so the "0007" branch has an empty model to post.
			val policyDetailsRsModel = PolicyDetailsRsModel()
			val call = apiServices.getPolicyDetails(userIdModel)
			// Unlike the other hooks, this one asks the service for a new call each time it is
			// invoked and returns that call's request. The enqueued call itself is never touched.
			servicesModule!!.resultCallable = object : unnamed.ResultCallable<Request> {
				override fun call(): Request {
					return apiServices.getPolicyDetails(userIdModel)!!.request()
				}
			}
			call!!.enqueue(
				object :
					Callback<ResponseInterceptor<PolicyDetailsRsModel>> {
					override fun onFailure(
						call: Call<ResponseInterceptor<PolicyDetailsRsModel>>,
						t: Throwable
					) {
						// postValue may be called from any thread. With a null details argument,
						// nothing is posted at all.
						details?.postValue(null)
					}

					override fun onResponse(
						call: Call<ResponseInterceptor<PolicyDetailsRsModel>>,
						response: Response<ResponseInterceptor<PolicyDetailsRsModel>>
					) {
						val interceptor = response.body()
						if (interceptor != null) {
							// code "0007" posts an empty model instead of the results
							if (interceptor.code == "0007") {
								details?.postValue(policyDetailsRsModel)
							} else {
								// Every code other than "0007" publishes results() directly.
								details?.postValue(interceptor.results())
							}
						} else {
							details?.postValue(null)
						}
					}
				})
		}
	}

    /**
     * Publishes the claim response on emitData. The function returns once the call is enqueued,
     * before any result exists.
     */
    override suspend fun initiateClaim(
        emitData: MutableLiveData<ResponseInterceptorClaim>,
        initiateClaimRequestModel: InitiateClaimRequestModel
    ) {
        withContext(Dispatchers.IO) {
            // No null handling here, because the service's return type for this call is non-null,
            // unlike the other calls.
            val call: Call<ResponseInterceptorClaim> = apiServices.initiateClaim(initiateClaimRequestModel)
            // The services module keeps a hook bound to the pending call
            servicesModule!!.resultCallable = InitiateClaimRequestCallable<Any>(call)
            call.enqueue(object : Callback<ResponseInterceptorClaim?> {
                override fun onResponse(
                    call: Call<ResponseInterceptorClaim?>,
                    response: Response<ResponseInterceptorClaim?>
                ) {
                    val responseBody: ResponseInterceptorClaim? = response.body()
                    if (responseBody != null) {
                        emitData.setValue(responseBody)
                    } else {
                        emitData.setValue(null)
                    }
                }

                // As in submitTask, observers receive null and cannot tell a failure from an empty
                // body.
                override fun onFailure(call: Call<ResponseInterceptorClaim?>, t: Throwable) {
                    emitData.setValue(null)
                }
            })
        }
    }

}
