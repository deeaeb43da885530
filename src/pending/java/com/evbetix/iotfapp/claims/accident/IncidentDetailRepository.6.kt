package com.evbetix.iotfapp.claims.accident

import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.claims.models.InitiateClaimRequestModel
import com.evbetix.iotfapp.claims.models.ResponseInterceptorClaim
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IncidentDetailRepository : IncidentDetailDataSource {


    override suspend fun initiateClaim(
        emitData: MutableLiveData<ResponseInterceptorClaim>,
        initiateClaimRequestModel: InitiateClaimRequestModel
    ) {
        withContext(Dispatchers.IO) {
            val call: Call<ResponseInterceptorClaim> = apiServices.initiateClaim(initiateClaimRequestModel)
            // The services module keeps a hook bound to the pending call
            servicesModule.interceptor = { call }
            // enqueue returns at once, so this function ends before any result arrives; callers
            // get the outcome only through emitData.
            call.enqueue(object : Callback<ResponseInterceptorClaim?> {
                override fun onResponse(
                    call: Call<ResponseInterceptorClaim?>,
                    response: Response<ResponseInterceptorClaim?>
                ) {
                    // A non-2xx response has a null body, so server errors reach observers as
                    // null, the same as network failures.
                    val responseBody: ResponseInterceptorClaim? = response.body()
                    if (responseBody != null) {
                        // setValue needs the main thread; Retrofit on Android delivers these
                        // callbacks there.
                        emitData.setValue(responseBody)
                    } else {
                        emitData.setValue(null)
                    }
                }

                override fun onFailure(call: Call<ResponseInterceptorClaim?>, t: Throwable) {
                    emitData.setValue(null)
                }
            })
        }
    }

}
