package com.evbetix.iotfapp.claims.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbetix.iotfapp.MyApplication
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.InsureType
import unnamed.ClaimItemAdapter
import unnamed.InsuredItemAdapter

/**
 * A tab of the claims dashboard for one kind of non-motor item: the home (buildings), its contents,
 * or the valuables (all risk).
 */
class ItemInsuredFragment : Fragment() {

    private val viewModel: VehicleViewModel by ViewModelLazy(VehicleViewModel::class,
        { ItemInsuredFragmentViewModelStore(this).invoke() }, { ItemInsuredFragmentViewModelFactory(this).invoke() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_insured_items, container, false)
        val list = view.findViewById<RecyclerView>(R.id.insuredRecyclerView)
        list.layoutManager = LinearLayoutManager(context)
        val type = requireArguments().getSerializable(TYPE) as InsureType
        viewModel.getMemberPolicyDetails(MyApplication.deviceId).observe(viewLifecycleOwner) { details ->
            if (details == null) return@observe
            list.adapter = when (type) {
                InsureType.ALL_RISK -> details.allRiskList?.let { ClaimItemAdapter(requireContext(), it, type, details.status) }
                InsureType.HOUSE_CONTENT -> details.contentList?.let { InsuredItemAdapter(requireContext(), it, type, details.status) }
                else -> details.buildingList?.let { InsuredItemAdapter(requireContext(), it, type, details.status) }
            }
        }
        return view
    }

    companion object {
        private const val TYPE = "type"

        @JvmStatic
        fun newInstance(type: InsureType) = ItemInsuredFragment().apply {
            arguments = Bundle().apply { putSerializable(TYPE, type) }
        }
    }
}
