package com.evbetix.iotfapp.claims.accident_damage_claims

import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.claims.models.ClaimNumberModel
import com.evbetix.iotfapp.claims.models.InstanceIdModel
import com.evbetix.iotfapp.model.claims.ResponseInterceptor
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClaimTimeLineRepository @Inject constructor(private val premiseUseCase: PremiseUseCase, private val claimsUseCase: ClaimsUseCase) : PolicyApiRepository {
    override suspend fun getClaimNumber(emitData: MutableLiveData<ClaimNumberModel?>, model: InstanceIdModel) {
        withContext(Dispatchers.IO) {
            val reportModel: Call<ResponseInterceptor<ClaimNumberModel>>? = getApiService().getClaimNumber(model)
            // Throws if the services module is null.
            getServicesModule()!!.claimNumberListener = ClaimNumberListener(reportModel)
            // enqueue returns at once, so this function ends before any result; observers get the
            // value later. Retrofit on Android runs these callbacks on the main thread, which
            // permits setting value directly.
            reportModel!!.enqueue(object : Callback<ResponseInterceptor<ClaimNumberModel>> {
                override fun onResponse(call: Call<ResponseInterceptor<ClaimNumberModel>>, response: Response<ResponseInterceptor<ClaimNumberModel>>) {
                    val data = response.body()
                    // A missing body, as on a non-2xx response, emits null, the same as a failure.
                    if (data != null)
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

}
