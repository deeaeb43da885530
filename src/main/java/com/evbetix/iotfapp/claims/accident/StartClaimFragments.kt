package com.evbetix.iotfapp.claims.accident

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.InsureType
import com.evbetix.iotfapp.claims.claims_lite.ClaimNotificationFragment
import unnamed.CauseCodeAdapter
import unnamed.CauseCodeAdapter2

/**
 * Goes on once the API has opened the claim's case: to the check when a claim for the item and
 * cause is already in progress, else to the windscreen or the accident claim.
 */
private fun Fragment.onClaimOpened(viewModel: IncidentDetailViewModelV2, self: Int, toCheck: Int, toClaim: Int) {
    // Back on this screen, the claim opened before is done with: a cause picked now opens its own.
    viewModel.claim.value = null
    viewModel.claim.observe(viewLifecycleOwner) { claim ->
        if (claim?.data?.caseInstanceId == null || NavHostFragment.findNavController(this).currentDestination?.id != self) return@observe
        NavHostFragment.findNavController(this).navigate(if (viewModel.isClaimInProgress()) toCheck else toClaim)
    }
}

/** The nature of the incident: the cause categories the API gives for the item's type. */
class NatureOfIncidentFragmentV2 : Fragment() {
    private val viewModel: IncidentDetailViewModelV2 by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_nature_of_incident_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.incidentsRecyclerView)!!
        list.layoutManager = LinearLayoutManager(context)
        viewModel.causeCodeModel.observe(viewLifecycleOwner) { model ->
            list.adapter = model?.let {
                CauseCodeAdapter2(viewModel, it.getCodes(), AccidentActionListener {
                    if (viewModel.isGlass()) {
                        // A glass claim has its one cause code.
                        viewModel.setSecondaryText(viewModel.codes[0].code)
                        viewModel.setTertiaryText(viewModel.codes[0].explanation)
                        viewModel.initiateClaim("INITIATE")
                    } else {
                        NavHostFragment.findNavController(this).navigate(R.id.action_fragment_nature_of_incident_v2_to_fragment_nature_of_cause_code_v2)
                    }
                })
            }
        }
        onClaimOpened(viewModel, R.id.fragment_nature_of_incident_v2,
            R.id.action_fragment_nature_of_incident_v2_to_fragment_is_claim_in_progress_check,
            R.id.action_fragment_nature_of_incident_v2_to_fragment_windscreen_accident_description)
        if (viewModel.causeCodeModel.value == null) viewModel.loadCauseCodes()
    }
}

/**
 * The cause codes of the chosen category; picking one opens the claim, or for a non-motor item the
 * claim notification form, the cause its incident type.
 */
class NatureOfCauseCodeFragmentV2 : Fragment() {
    private val viewModel: IncidentDetailViewModelV2 by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_nature_of_cause_code_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.accident_textview)!!.text = viewModel.causeText.value
        val list = view.findViewById<RecyclerView>(R.id.causeCodeRecyclerView)!!
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = CauseCodeAdapter(viewModel, viewModel.codes, AccidentActionListener {
            if (viewModel.insureType == InsureType.MOTOR) viewModel.initiateClaim("INITIATE") else viewModel.loadPolicy()
        })
        viewModel.policy.value = null
        viewModel.policy.observe(viewLifecycleOwner) { policy ->
            if (policy == null) return@observe
            ClaimNotificationFragment.newInstance(Pair(viewModel.itemNumber, viewModel.insureType), policy,
                viewModel.codes.first { it.code == viewModel.causeCode }.description.orEmpty(), "0.00", "", viewModel.causeCode!!)
                .show(requireActivity().supportFragmentManager, "claimNotification")
        }
        onClaimOpened(viewModel, R.id.fragment_nature_of_cause_code_v2,
            R.id.action_fragment_nature_of_cause_code_v2_to_fragment_is_claim_in_progress_check,
            R.id.action_fragment_nature_of_cause_code_v2_to_fragment_accident_detail_v2)
    }
}

/** A claim for this item and cause is in progress: resume it, or log a new one. */
class ClaimInProgressCheckFragment : Fragment() {
    private val viewModel: IncidentDetailViewModelV2 by activityViewModels()
    private var newClaimRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newClaimRequested = savedInstanceState?.getBoolean("newClaimRequested") ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("newClaimRequested", newClaimRequested)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_is_claim_in_progress_check, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.multiple_claims_cause_code_label)!!.text = viewModel.explanation
        view.findViewById<TextView>(R.id.multiple_claims_vehicle_make)!!.text = viewModel.carMake
        view.findViewById<TextView>(R.id.multiple_claims_vehicle_reg)!!.text = viewModel.carRegistration
        val toClaim = if (viewModel.isGlass()) R.id.action_fragment_is_claim_in_progress_check_to_fragment_windscreen_accident_description
            else R.id.action_fragment_is_claim_in_progress_check_to_fragment_accident_detail_v2
        view.findViewById<View>(R.id.multiple_claims_resume_button)!!.setOnClickListener { NavHostFragment.findNavController(this).navigate(toClaim) }
        view.findViewById<View>(R.id.multiple_claims_log_new_claim_button)!!.setOnClickListener {
            newClaimRequested = true
            viewModel.initiateClaim("NEW")
        }
        viewModel.claim.observe(viewLifecycleOwner) { claim ->
            if (newClaimRequested && claim?.data?.caseInstanceId != null && !viewModel.isClaimInProgress()
                && NavHostFragment.findNavController(this).currentDestination?.id == R.id.fragment_is_claim_in_progress_check) {
                newClaimRequested = false
                NavHostFragment.findNavController(this).navigate(toClaim)
            }
        }
    }
}
