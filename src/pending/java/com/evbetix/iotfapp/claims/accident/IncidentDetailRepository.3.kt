package com.evbetix.iotfapp.claims.accident

import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.model.claims.CauseCodeModel
import com.evbetix.iotfapp.model.claims.ResponseInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncidentDetailRepository : Repository {
    // Requests the cause codes for the given insurance type and posts the result (or null) to emitData.
    override suspend fun getCauseCodes(emitData: MutableLiveData<CauseCodeModel>, insureType : String?) {
        // enqueue returns at once, so only building and queuing the request runs on IO; this
        // function returns before any result is posted.
        withContext(Dispatchers.IO) {
            val params: MutableMap<String, String?> = HashMap()
            params["insureType"] = insureType
            val call: Call<ResponseInterceptor<CauseCodeModel?>?>? = getApiServices().getCauseCode(params)
            // servicesModule must be non-null here, or this throws before the request is sent.
            servicesModule!!.proxyCallback = CauseCodeCallback(call as Call<ResponseInterceptor<CauseCodeModel>>?)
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
                    // body() is null for non-2xx responses, so HTTP errors post null just like
                    // network failures.
                    val body: ResponseInterceptor<CauseCodeModel?>? = response.body()
                    if (body != null) {
                        emitData.value = body.results()
                    } else {
                        emitData.value = null
                    }
                }

            })
        }

    }

}
