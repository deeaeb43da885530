/*
 * Keeps a claims history for a screen and splits it into open and closed lists. The history
 * arrives either through setClaims or, when none is stored, through the repository into a returned
 * LiveData. setClaims must run before filterClaims, which throws on a null history. getOpenClaims
 * and getClaims return the same list objects that filterClaims refills in place.
 */
package com.evbetix.iotfapp.claims.claims_in_progress

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbetix.iotfapp.MyApplication
import com.evbetix.iotfapp.claims.models.ClaimHistoryRequestModel
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel
import com.evbetix.iotfapp.injection.ViewModelRouter
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClaimsInProgressViewModel: ViewModel(), ViewModelRouter.Builder {

    /**
     * Must be assigned before getClaimList runs with no stored history, or the access throws.
     */
    lateinit var claimsHistoryRepository: IClaimsHistoryRepository

    private var claimsHistory : ArrayList<ClaimsHistoryResponseModel>? = null

    private var openClaims : ArrayList<ClaimsHistoryResponseModel> = ArrayList()

    private var closedClaims : ArrayList<ClaimsHistoryResponseModel> = ArrayList()

    override fun configure(viewModelRouter: ViewModelRouter?) {
        // Throws if the router is null.
        viewModelRouter!!.openClaimsInProgress(this)
    }

    fun getOpenClaims() = openClaims

    fun setClaims(claims: ArrayList<ClaimsHistoryResponseModel>) {
        claimsHistory = claims
    }

    /**
     * Returns the closed and repudiated claims, not the whole history.
     */
    fun getClaims() = closedClaims

    // Splits the stored claims (optionally only those of the given insure type) into open and closed/repudiated ones
    fun filterClaims(insureType: String?) {
        val claims = ArrayList<ClaimsHistoryResponseModel>()
        claims.ensureCapacity(claimsHistory!!.size)
        if (insureType.isNullOrBlank()) {
            claims.addAll(claimsHistory!!)
        } else {
            claims.addAll(claimsHistory!!.filter { it.insureType == insureType })
        }
        // Both lists are cleared first, so repeated calls replace the earlier results.
        openClaims.clear()
        closedClaims.clear()
        for (claim in claims) {
            // Only an exact, case-sensitive CLOSED or REPUDIATED goes to the closed list, so for
            // example "Closed" or a null status counts as open.
            if (claim.status != "CLOSED" && claim.status != "REPUDIATED") {
                openClaims.add(claim)
            } else {
                closedClaims.add(claim)
            }
        }
    }

    fun getClaimList(): MutableLiveData<ArrayList<ClaimsHistoryResponseModel>> {
        val receiveData = MutableLiveData<ArrayList<ClaimsHistoryResponseModel>>()
        // The LiveData is returned at once, and its value is set later on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            // Uses the claims already handed over, otherwise loads them through the repository
            if (claimsHistory != null) {
                // The stored list itself is posted, so observers share that object.
                receiveData.setValue(claimsHistory)
            } else {
                claimsHistoryRepository.fetchClaimsHistory(receiveData, ClaimHistoryRequestModel(" ", MyApplication.deviceId))
            }
        }
        return receiveData
    }

    fun checkPolicy(data: PolicyDetailsRsModel) {
        data.getVehicleList()
        data.getBuildingList()
        data.getContentList()
        data.getAllRiskList()
    }

}
