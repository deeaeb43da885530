package com.evbetix.iotfapp.claims.claims_lite

import android.app.Dialog
import android.graphics.PorterDuff
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.InsureType
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel
import com.airbnb.lottie.LottieAnimationView

import java.util.ArrayList

class ClaimNotificationFragment : ClaimBaseFragment() {

    private val maxItems = 0

    private val addedViews = ArrayList<View>()

    /**
     * Shared across all instances of this fragment; these must be set before setupDialog runs, and
     * null values are passed to the view model as they are.
     */
    companion object {
        var argumentKey: String? = null
        var policyData: PolicyDetailsRsModel? = null
        var insureTypePair: Pair<String, InsureType>? = null
    }

    private var dialog: Dialog? = null

    private fun setupDialog() {
        var loadingView: LottieAnimationView? = dialog!!.findViewById(R.id.lottie_loader_fragment)
        viewModel.loadInsureType(insureTypePair)
        viewModel.initPolicy(policyData)
        viewModel.setSource(source)
        viewModel.bindArgument(argumentKey)

        // A missing personal-details block or a missing field becomes an empty string, so the view
        // model never receives null for cell number or address.
        if (policyData?.personalDetails != null) {
            if (policyData?.personalDetails?.cellNumber != null)
                viewModel.setCellNumber(policyData!!.personalDetails!!.cellNumber)
            else
                viewModel.setCellNumber("")

            if (policyData?.personalDetails!!.address != null)
                viewModel.setAddress(policyData!!.personalDetails!!.address)
            else
                viewModel.setAddress("")
        } else {
            viewModel.setCellNumber("")
            viewModel.setAddress("")

        }


        val host = dialog!!.findViewById<LinearLayout>(R.id.linearLayoutHost)
        val inflater = LayoutInflater.from(context)
        progressBar = dialog!!.findViewById(R.id.progressBar4)
        progressBar!!.progressDrawable.setColorFilter(
            colorFor(appContext, R.color.claimsMainColor),
            PorterDuff.Mode.SRC_IN
        )
        submitButton = dialog!!.findViewById(R.id.nextButton)
        dialog!!.findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            // requireActivity throws when the fragment is detached, so finish only while attached.
            if (activity != null) {
                requireActivity().finish()
            }
        }
        submitButton!!.setOnClickListener { onItemClicked(this@ClaimNotificationFragment, it) }
        // Clearing first keeps repeated setup from stacking duplicate rows in the host.
        host.removeAllViews()
        for (next in viewModel.inputs) {
            val view: View = inflater.inflate(R.layout.input_label_layout, host, false)
            bindViews(view, next)
            // The tag links each row back to its input.
            view.tag = next
            addedViews.add(view)
            host.addView(view)
        }
        progressBar!!.max = host.childCount * maxItems
    }

    override fun setupViewModel() {
        super.setViewModel(ClaimNotificationViewModel(appService, baseViewModel))
    }

    private val viewModel: ClaimNotificationViewModel
        get() = super.getViewModel() as ClaimNotificationViewModel

}
