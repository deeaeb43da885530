package com.evbetix.iotfapp.claims.accident

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbetix.iotfapp.MyApplication
import com.evbetix.iotfapp.claims.InsureType
import com.evbetix.iotfapp.claims.models.InitiateClaimRequestModel
import com.evbetix.iotfapp.claims.models.ResponseInterceptorClaim
import com.evbetix.iotfapp.injection.ViewModelRouter
import com.evbetix.iotfapp.model.claims.CauseCodeModel
import kotlinx.coroutines.launch

/**
 * Starting a claim: the insured item it is for, the cause categories and codes the API gives for
 * its type, the chosen cause, and the claim's case once the API has opened it.
 */
class IncidentDetailViewModelV2 : ViewModel(), ViewModelRouter.Builder {

    lateinit var lookup: ClaimsService

    var insureType: InsureType? = null
    var itemNumber: String? = null
    var policyNumber: String? = null
    var contactNumber: String? = null
    var carMake: String? = null
    var carRegistration: String? = null

    val causeCodeModel = MutableLiveData<CauseCodeModel>()
    val causeText = MutableLiveData<String>()
    /** The chosen category's codes, the chosen code and its explanation. */
    var codes: ArrayList<CauseCodeModel.CauseCode> = ArrayList()
    var causeCode: String? = null
    var explanation: String? = null
    val claim = MutableLiveData<ResponseInterceptorClaim>()

    override fun configure(router: ViewModelRouter) {
        router.openIncidentDetail(this)
    }

    /** Takes the insured item from the extras the claims screens start the flow with. */
    fun setItem(intent: Intent) {
        insureType = intent.getSerializableExtra("type") as InsureType?
        itemNumber = intent.getStringExtra("itemNumber")
        policyNumber = intent.getStringExtra("policyNumber")
        contactNumber = intent.getStringExtra("contactNumber")
        carMake = intent.getStringExtra("carMake")
        carRegistration = intent.getStringExtra("carRegistration")
    }

    fun loadCauseCodes() {
        viewModelScope.launch { lookup.getCauseCodes(causeCodeModel, insureType?.toCode()) }
    }

    fun setCauseText(category: String) {
        causeText.value = category
    }

    fun setCauseCodes(codes: ArrayList<CauseCodeModel.CauseCode>) {
        this.codes = codes
    }

    fun setSecondaryText(code: String?) {
        causeCode = code
    }

    fun setTertiaryText(explanation: String?) {
        this.explanation = explanation
    }

    /** A glass cause goes on to the windscreen claim, every other one to the accident claim. */
    fun isGlass() = causeText.value == "Glass"

    /**
     * Opens the claim's case for the chosen cause. "INITIATE" asks for a new case unless one is
     * already in progress for the item and cause, which the API hands back instead; "NEW" always
     * opens a new one.
     */
    fun initiateClaim(requestType: String) {
        val request = InitiateClaimRequestModel(null, causeCode, contactNumber, insureType?.toCode(), itemNumber,
            policyNumber, MyApplication.deviceId, requestType)
        viewModelScope.launch { lookup.initiateClaim(claim, request) }
    }

    fun caseId(): String? = claim.value?.data?.caseInstanceId

    fun isClaimInProgress() = claim.value?.data?.status == IN_PROGRESS

    companion object {
        const val IN_PROGRESS = "IN_PROGRESS"
    }
}
