package com.evbetix.iotfapp.claims.claims_in_progress

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.InsureType
import com.evbetix.iotfapp.claims.accident.NatureOfIncidentActivityV2
import com.evbetix.iotfapp.claims.claims_lite.BaseClaimFragment
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel
import unnamed.ClaimsInProgressAdapter

/**
 * The user's claims in progress, each with its status tracker (the closed and rejected ones are in
 * the claims history).
 */
class ClaimInProgressFragment : BaseClaimFragment(), KeyTools {

    private val viewModel: ClaimsInProgressViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_claims_in_progress, container, false)
        setupHeader(getString(R.string.claims_in_progress), view, this)
        val list = view.findViewById<RecyclerView>(R.id.claim_in_progress_recycler)
        list.layoutManager = LinearLayoutManager(context)
        val placeholder = view.findViewById<TextView>(R.id.claims_placeholder)
        viewModel.getClaimList().observe(viewLifecycleOwner) { claims ->
            if (claims == null) {
                placeholder.setText(R.string.request_failed)
                return@observe
            }
            split(viewModel, claims)
            placeholder.visibility = if (viewModel.getOpenClaims().isEmpty()) View.VISIBLE else View.GONE
            list.adapter = ClaimsInProgressAdapter(viewModel.getOpenClaims(), this)
        }
        return view
    }

    fun showStatusTracker(claim: ClaimsHistoryResponseModel, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = StatusTrackerAdapter(claim, "progress", this)
    }

    /** Resumes a claim that waits on the user: its claim flow, for the claim's item. */
    fun openClaimDetails(claim: ClaimsHistoryResponseModel) {
        val intent = Intent(requireContext(), NatureOfIncidentActivityV2::class.java)
        claim.insureType?.let { code -> InsureType.values().find { it.code == code } }?.let { intent.putExtra("type", it) }
        intent.putExtra("itemNumber", claim.itemNumber)
        intent.putExtra("claimNumber", claim.claimNumber)
        startActivity(intent)
    }

    /** Dials the service provider; the user places the call. */
    override fun openContact(serviceProvider: String, contactNumber: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contactNumber")))
    }

    companion object {
        @JvmStatic
        fun newInstance() = ClaimInProgressFragment()

        /** Splits the user's claims afresh into open ones and closed or rejected ones. */
        fun split(viewModel: ClaimsInProgressViewModel, claims: ArrayList<ClaimsHistoryResponseModel>) {
            viewModel.setClaims(claims)
            viewModel.filterClaims(null)
        }
    }
}
