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
import unnamed.InsuredVehicleAdapter

/**
 * The Vehicle tab of the claims dashboard: the policy's vehicles.
 */
open class VehicleFragment : Fragment() {

    private val viewModel: VehicleViewModel by ViewModelLazy(VehicleViewModel::class,
        { VehicleFragmentViewModelStore(this).invoke() }, { VehicleFragmentViewModelFactory(this).invoke() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_insured_items, container, false)
        val list = view.findViewById<RecyclerView>(R.id.insuredRecyclerView)
        list.layoutManager = LinearLayoutManager(context)
        viewModel.getMemberPolicyDetails(MyApplication.deviceId).observe(viewLifecycleOwner) { details ->
            if (details?.vehicleList != null) {
                list.adapter = InsuredVehicleAdapter(requireContext(), details)
            }
        }
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance() = VehicleFragment()
    }
}
