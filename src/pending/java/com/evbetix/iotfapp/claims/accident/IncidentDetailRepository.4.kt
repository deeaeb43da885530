package com.evbetix.iotfapp.claims.accident

import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.injection.ServicesModule
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel
import com.evbetix.iotfapp.model.claims.ResponseInterceptor
import com.evbetix.iotfapp.model.services.request.UserIdModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.Producer

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class IncidentDetailRepository(
) : IncidentDetailDataSource {
	
	private lateinit var apiServices: ApiServices
	var servicesModule: ServicesModule? = null
	
	/**
	 * Rebuilt on each read from the current provider; null while servicesModule or its provider is
	 * unset.
	 */
	val request: Request? get() = servicesModule?.requestProvider?.call()
	
	private val mRequestDocumentDetail = MutableLiveData<ResponseInterceptor<DocumentRsModel>>()
	val isLoading = MutableLiveData<Boolean>()
	
	override suspend fun getPolicyDetails(
		details: MutableLiveData<PolicyDetailsRsModel>?,
		userIdModel: UserIdModel?
	) {
		withContext(Dispatchers.IO) {
			// Discarded unless the response code selects it.
			val policyDetailsRsModel = PolicyDetailsRsModel()
			val call = apiServices.getPolicyDetails(userIdModel)
			// A Retrofit Call runs only once, so the provider builds a new call on each use to
			// supply a fresh request for these same arguments.
			servicesModule!!.requestProvider = object : Producer<Request> {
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
						// Failure and a missing body both post null, so observers see no details
						// without the cause.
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
								details?.postValue(interceptor.results())
							}
						} else {
							details?.postValue(null)
						}
					}
				})
		}
	}
	}
