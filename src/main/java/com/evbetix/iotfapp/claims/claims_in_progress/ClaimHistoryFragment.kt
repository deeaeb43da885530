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
import com.evbetix.iotfapp.claims.claims_lite.BaseClaimFragment
import com.evbetix.iotfapp.claims.models.ClaimsHistoryResponseModel
import unnamed.ClaimsHistoryAdapter

/**
 * The user's closed and rejected claims, as the claims in progress split them.
 */
class ClaimHistoryFragment : BaseClaimFragment(), KeyTools {

    companion object {
        @JvmStatic
        fun newInstance() = ClaimHistoryFragment()
    }

    private val viewModel: ClaimsInProgressViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_claims_history, container, false)
        setupHeader(getString(R.string.claims_history), view, this)
        val list = view.findViewById<RecyclerView>(R.id.claim_history_recycler)
        list.layoutManager = LinearLayoutManager(context)
        val placeholder = view.findViewById<TextView>(R.id.claims_placeholder)
        viewModel.getClaimList().observe(viewLifecycleOwner) { claims ->
            if (claims == null) {
                placeholder.setText(R.string.request_failed)
                return@observe
            }
            ClaimInProgressFragment.split(viewModel, claims)
            placeholder.visibility = if (viewModel.getClaims().isEmpty()) View.VISIBLE else View.GONE
            list.adapter = ClaimsHistoryAdapter(viewModel.getClaims(), this)
        }
        return view
    }

    fun bindSubStatuses(claim: ClaimsHistoryResponseModel, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = StatusTrackerAdapter(claim, "history", this)
    }

    override fun openContact(serviceProvider: String, contactNumber: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contactNumber")))
    }
}
