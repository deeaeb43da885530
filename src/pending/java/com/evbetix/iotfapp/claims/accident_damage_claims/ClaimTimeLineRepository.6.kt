package com.evbetix.iotfapp.claims.accident_damage_claims

import androidx.lifecycle.MutableLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClaimTimeLineRepository : ClaimTimeLineDataSource {

    override suspend fun getClaimStatus(
        emitData: MutableLiveData<ClaimStatusResponse?>,
        claimNumber: String
    ) {
        // enqueue returns at once, so this function finishes before any response arrives.
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            val call = getApiService().getClaimUpdateStatus(claimNumber)
            // Throws if the services module is null, before the request is sent.
            getServicesModule()!!.statusCallback = ClaimStatusCallback(call)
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
                        // An error status or empty body emits null, the same as a network failure.
                        emitData.value = null
                    }
                }
            })
        }
    }
}
