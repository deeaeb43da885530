/*
 * Hands out a member's policy details as LiveData: each request gets a new MutableLiveData, filled
 * on the main thread either from the held policyDetails or by policyService.fetchPolicyDetails, so
 * policyService must be assigned before the first request.
 */
package com.evbetix.iotfapp.policy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbetix.iotfapp.injection.ViewModelRouter
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel
import com.evbetix.iotfapp.model.services.request.UserIdModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * This is a view model class that handles policy details
 */
class PolicyViewModel : ViewModel(), ViewModelRouter.Builder {




    override fun configure(router: ViewModelRouter) = router.openPolicy(this)

    private var policyDetails: PolicyDetailsRsModel? = null

    fun getMemberPolicyDetails(userId: String): LiveData<PolicyDetailsRsModel> {
        val receiveData = MutableLiveData<PolicyDetailsRsModel>()
        // The LiveData is returned before this coroutine runs, so observers see a value only once
        // it is set.
        viewModelScope.launch(Dispatchers.Main) {
            if(policyDetails != null){
                receiveData.value = policyDetails
            } else {
                val userIdModel = UserIdModel(userId)
                policyService.fetchPolicyDetails(receiveData,userIdModel) }
            }
        return receiveData
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var policyService: PolicyService



}
