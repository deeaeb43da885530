package com.evbetix.iotfapp.claims.accident_damage_claims

import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ResponseInterceptorTaskIdModel

class ClaimTimeLineRepository : ClaimTimeLineSource {


    override suspend fun submitTask(
        emitData: MutableLiveData<ResponseInterceptorTaskIdModel>,
        model: SubmitTaskRequestModel
    )  {
        // Returns as soon as the request is queued; the result arrives later through emitData.
        withContext(Dispatchers.IO) {
            val call = apiService.submitTask(model)
            servicesModule!!.callWrapper =
                ClaimTimeLineRepositorySubmitTask21(call)
            call!!.enqueue(object : Callback<ResponseInterceptorTaskIdModel> {
                override fun onFailure(
                    call: Call<ResponseInterceptorTaskIdModel>,
                    t: Throwable
                ) {
                    // Retrofit on Android runs callbacks on the main thread, which setting value
                    // requires.
                    emitData.value = null
                }

                override fun onResponse(
                    call: Call<ResponseInterceptorTaskIdModel>,
                    response: Response<ResponseInterceptorTaskIdModel>
                ) {
                    // A response without a body, such as a non-2xx one, emits null like a network
                    // failure, so observers cannot tell them apart.
                    response.body()?.let {
                        emitData.value = it
                    } ?: run {
                        emitData.value = null
                    }
                }

            })
        }
    }
}
