package com.evbetix.iotfapp.claims.accident_damage_claims

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ResponseInterceptorTaskIdModel
import unnamed.SubmitTaskRequestArrayModel

class ClaimTimeLineRepository : TimeLineSource {

    // Submits the task list on the IO dispatcher and posts the response body (or null) to emitData
    override suspend fun submitListTask(emitData: MutableLiveData<ResponseInterceptorTaskIdModel?>, request: SubmitTaskRequestArrayModel) {
        withContext(Dispatchers.IO) {

            val call = getApiService().submitListTask(request)

            getServicesModule()!!.callHolder = ClaimTimeLineCallable(call)

            // enqueue returns at once, so this suspend call finishes before any reply arrives; the
            // result only reaches callers through emitData.
            call!!.enqueue(object : Callback<ResponseInterceptorTaskIdModel?> {
                override fun onFailure(call: Call<ResponseInterceptorTaskIdModel?>, t: Throwable) {
                    emitData.setValue(null)

                }

                // Retrofit on Android delivers these callbacks on the main thread, which setValue
                // requires.
                override fun onResponse(
                    call: Call<ResponseInterceptorTaskIdModel?>,
                    response: Response<ResponseInterceptorTaskIdModel?>,
                ) {
                    // Error status codes leave the body null, so they post null just like a
                    // failure.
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

}
