package com.evbetix.iotfapp.claims.accident_damage_claims

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbetix.iotfapp.claims.models.ClaimNumberModel
import com.evbetix.iotfapp.claims.models.InstanceIdModel
import com.evbetix.iotfapp.claims.models.SubmitTaskRequestModel
import com.evbetix.iotfapp.claims.models.TaskModel
import com.evbetix.iotfapp.injection.ViewModelRouter
import kotlinx.coroutines.launch
import unnamed.DriverOfOtherVehicleModel
import unnamed.ResponseInterceptorClaimStatus
import unnamed.ResponseInterceptorTaskIdModel
import unnamed.SubmitTaskRequestArrayModel
import unnamed.WitnessesInvolvedModel

/**
 * The accident claim's timeline: each milestone (my driver, the other vehicles, the witnesses,
 * the police case) goes to the claim's case as a task; then the claim number and its status.
 */
class ClaimTimelineViewModel : ViewModel(), ViewModelRouter.Builder {

    lateinit var apiService: ClaimsApiService

    var caseId: String? = null
    /** The accident's address, as the details task's variables. */
    var address = ArrayList<TaskModel<Any>>()
    val activeClaim = DriverOfOtherVehicleModel()
    val timelineData = WitnessesInvolvedModel()
    /** The milestones whose task the case has taken. */
    val completed = MutableLiveData<Set<String>>(emptySet())
    val claimNumber = MutableLiveData<ClaimNumberModel?>()
    val claimStatus = MutableLiveData<ResponseInterceptorClaimStatus?>()

    override fun configure(router: ViewModelRouter) {
        router.openClaimTimeline(this)
    }

    fun submitTask(taskName: String, variables: ArrayList<TaskModel<Any>>): LiveData<ResponseInterceptorTaskIdModel> {
        val result = MutableLiveData<ResponseInterceptorTaskIdModel>()
        viewModelScope.launch { apiService.submitTask(result, SubmitTaskRequestModel(caseId, taskName, variables)) }
        return result
    }

    fun submitListTask(taskName: String, variables: ArrayList<ArrayList<TaskModel<Any>>>): LiveData<ResponseInterceptorTaskIdModel> {
        val result = MutableLiveData<ResponseInterceptorTaskIdModel>()
        viewModelScope.launch { apiService.submitListTask(result, SubmitTaskRequestArrayModel(caseId, taskName, variables)) }
        return result
    }

    /** Marks the milestone done when the case took its task; says whether it did. */
    fun taken(taskName: String, result: ResponseInterceptorTaskIdModel?): Boolean {
        if (result?.data?.taskId == null) return false
        completed.value = completed.value!! + taskName
        return true
    }

    fun fetchClaimNumber() {
        viewModelScope.launch { apiService.getClaimNumber(claimNumber, InstanceIdModel(caseId)) }
    }

    fun fetchClaimStatus(number: String) {
        viewModelScope.launch { apiService.getClaimStatus(claimStatus, number) }
    }

    companion object {
        const val DETAILS = "incident_details"
        const val DESCRIPTION = "incident_description"
        const val DRIVER = "driver_details"
        const val OTHER_VEHICLES = "other_vehicles"
        const val WITNESSES = "witnesses"
        const val POLICE_CASE = "police_case"
    }
}
