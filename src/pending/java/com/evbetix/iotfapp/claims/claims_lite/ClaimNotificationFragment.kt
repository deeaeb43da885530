package com.evbetix.iotfapp.claims.claims_lite

import android.app.Dialog
import android.content.res.ColorStateList
import android.util.Pair
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.evbetix.iotfapp.claims.InsureType
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel

import java.util.ArrayList

class ClaimNotificationFragment : BaseClaimFragment() {

    /**
     * Companion fields belong to the class, not to an instance, so every ClaimNotificationFragment
     * reads and overwrites the same values.
     */
    companion object {
        private var statusTag: String? = null
        private var amountText: String? = null
        private var insureTypePair: Pair<String, InsureType>? = null
        private var policyDetails: PolicyDetailsRsModel? = null
        private var argumentKey: String? = null
    }

    /**
     * Scoped to the hosting activity, so this instance is shared with other fragments there and
     * outlives this fragment.
     */
    private val viewModel: ClaimNotificationViewModel by activityViewModels()


    private val editTexts = ArrayList<EditText>()
    private val views = ArrayList<View>()
    private val maxItems = 100
    private var progressBar: ProgressBar? = null
    private var dialog: Dialog? = null
    private var submitButton: Button? = null
    private var backgroundTintList: ColorStateList? = null

    private var pendingFieldName: String? = null



    


    /**
     * Handles a click in the fragment. When the form is ready, shows the claim confirmation
     * dialog, which is dismissed once the confirmation result is posted; otherwise falls back
     * to the not-ready handling.
     *
     * @param view The View that was clicked.
     */
    private fun handleViewClick(view: View) {
        if (isReady()) {
            // A fresh LiveData is made per click. The observer ignores the posted value, so true
            // and false both dismiss the dialog.
            val proceed = MutableLiveData<Boolean>()
            // dialog must be set before any value is posted, or the !! throws.
            proceed.observe(alarmCount, { _ ->
                dialog!!.dismiss()
            })
            createAlertDialog(alarmCount, ClaimConfirmationFragment.newInstance(
                viewModel.getClaimType(), collectFieldValues(), proceed, viewModel.getClaimDetails(),
                policyDetails))
        } else {
            showValidationErrors()
        }
    }

}
