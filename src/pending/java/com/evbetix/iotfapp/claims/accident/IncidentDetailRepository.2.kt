package com.evbetix.iotfapp.claims.accident

import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ResponseInterceptorTaskIdModel

class IncidentDetailRepository : IncidentDetailDataSource {

    // Submits a claim task through the API service and publishes the response body to the emitter,
    // or a null when there is no body or the call fails.
    override suspend fun submitTask(emitData : DataEmitter<ResponseInterceptorTaskIdModel>,
                                    submitTaskRequestModel : SubmitTaskRequestModel) = withContext(Dispatchers.IO) {
        val request: Call<ResponseInterceptorTaskIdModel>? = getApiServices().submitTask(submitTaskRequestModel)
        // Hands the services module a provider for this same Call; throws if no module exists.
        getServicesModule()!!.callProvider = { request }

        // enqueue is asynchronous, so this returns before the emitter is set; a null request
        // throws.
        request!!.enqueue(object : Callback<ResponseInterceptorTaskIdModel> {
            override fun onResponse(call: Call<ResponseInterceptorTaskIdModel>, response: Response<ResponseInterceptorTaskIdModel>) {
                val taskId : ResponseInterceptorTaskIdModel? =  response.body()
                // Unsuccessful responses have no body, so they emit null like failures.
                taskId?.let {
                    emitData.setValue(it)
                } ?: run {
                    emitData.setValue(null)
                }
            }

            override fun onFailure(call: Call<ResponseInterceptorTaskIdModel>, t: Throwable) {
                emitData.setValue(null)
            }

        })
    }
}
