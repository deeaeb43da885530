/*
 * Supplies policy details to the vehicle screen as LiveData. Details handed in through
 * setPolicyDetails are preferred, and the claims repository is used only when none were set. The
 * router's configure call opens the vehicle view with this model. incidentDetailRepository must be
 * assigned before a lookup without cached details.
 */
package com.evbetix.iotfapp.claims.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbetix.iotfapp.claims.accident.ClaimsService
import com.evbetix.iotfapp.injection.ViewModelRouter
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel
import com.evbetix.iotfapp.model.services.request.UserIdModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleViewModel: ViewModel(), ViewModelRouter.Builder {

    /**
     * Stays null until setPolicyDetails is called with a model.
     */
    private var Headers3: PolicyDetailsRsModel? = null

    lateinit var  incidentDetailRepository: ClaimsService
    lateinit var text: String
    fun setPolicyDetails(model: PolicyDetailsRsModel?) {
        Headers3 = model
    }

    override fun configure(router: ViewModelRouter) {
        router.openVehicle(this)
    }


    /**
     * Each call creates a fresh LiveData. postValue is used because the block runs on the IO
     * dispatcher, not the main thread.
     */
    fun getMemberPolicyDetails(userId: String?): LiveData<PolicyDetailsRsModel> {
        val receiveData = MutableLiveData<PolicyDetailsRsModel>()
        viewModelScope.launch(Dispatchers.IO) {
            // Serve the cached details if set, otherwise let the repository fetch and post them.
            if (Headers3 != null) {
                receiveData.postValue(Headers3 )
            } else {
                // A null userId is wrapped unchanged.
                val model = UserIdModel(userId)
                incidentDetailRepository.fetchPolicyDetails(receiveData, model)

            }
        }
        return receiveData
    }
}
