/*
 * Shows a read-only summary of the captured claim form inside the fragment's dialog, then sends it
 * as a claims notification when the user confirms. newInstance stores its arguments in companion
 * fields, so every instance reads the same static values; it must run before the fragment starts.
 * onActivityCreated checks those values, finds the loader view and builds the summary rows. The
 * Confirm button posts the request through the activity-scoped view model, then observes the
 * answer to show a result, set the shared trigger and show the dialog again.
 */
package com.evbetix.iotfapp.claims.claims_lite

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Pair
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.evbetix.iotfapp.MyApplication
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.InsureType
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel
import com.evbetix.iotfapp.model.services.request.ClaimsNotificationRQModelBuilder
import com.evbetix.iotfapp.utils.ClaimStatus
import com.airbnb.lottie.LottieAnimationView

import java.util.HashMap

class ClaimConfirmationFragment : BaseClaimFragment() {
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?){
        super.onActivityCreated(savedInstanceState);
        // setupViews and onConfirmClicked reach views through this dialog with !!, so it has to be
        // set before either runs.
        dialog = super.getDialog()
        // Restored in a new process, the companion no longer holds what newInstance handed over.
        if (insureSelection == null) return dismissAllowingStateLoss()
        lottieLoader = dialog!!.findViewById(R.id.lottie_loader_fragment)

        setupViews()
    }

    private fun setupViews() {

        val linearLayout = dialog!!.findViewById<LinearLayout>(R.id.linearLayoutHost)
        val inflater = LayoutInflater.from(context)

        // Tint the progress drawable
        val progressBar = dialog!!.findViewById<ProgressBar>(R.id.progressBar4)
        progressBar.progressDrawable.setColorFilter(
            ContextCompat.getColor(parentActivity, R.color.claimsMainColor),
            PorterDuff.Mode.SRC_IN
        )

        val nextButton = dialog!!.findViewById<Button>(R.id.nextButton)

        dialog!!.findViewById<TextView>(R.id.cancel_button).setOnClickListener(View.OnClickListener {
            activity?.finish()
        })

        nextButton.apply {
            setOnClickListener(null)
            setBackground(ContextCompat.getDrawable(parentActivity, R.drawable.confirm_button))
            text = "Confirm"
            setOnClickListener(View.OnClickListener {
                onConfirmClicked()
            })
            setTextColor(Color.WHITE)
        }

        // Clears the host first, so a repeated setup does not add a second set of rows.
        linearLayout.removeAllViews()

        // One read-only row per captured input, filled from the stored values
        viewModel.notificationForms().forEach {
            val view = inflater.inflate(R.layout.input_label_layout, linearLayout, false)
            val labelText = view.findViewById<TextView>(R.id.labelTxt)
            val editText = view.findViewById<EditText>(R.id.valueEditText)

            // Values are keyed by each form's fieldId. A missing key gives null, which the
            // EditText shows as empty text.
            editText.setText(dataArray[it.fieldId])

            labelText.text = it.label
            editText.background = null
            editText.isFocusable = false
            editText.isClickable = false
            // The tag keeps the form entry attached to its row view.
            view.tag = it
            linearLayout.addView(view)
        }

        setupInputLayout(linearLayout)

        // A full bar marks this confirmation as the last step.
        progressBar.max = 100
        progressBar.progress = 100
    }

    private fun onConfirmClicked(){
        // The status is created before posting, so bindStatus in the observer has something to
        // bind.
        claimStatus = createClaimStatus(lottieLoader)
        // The request fields are read from dataArray by fixed keys, and any key that is absent is
        // sent as null.
        val result = viewModel.postNotificationFormData(
            ClaimsNotificationRQModelBuilder()
                .setInsureType(insureSelection!!.second.toCode())
                .setItemNumber(insureSelection!!.first)
                .setCauseCode(causeCode)
                .setContactNumber(dataArray[100])
                .setAlternateNumber(dataArray[200])
                .setIncidentDate(dataArray[3000])
                .setIncidentDescription(dataArray[600])
                .setUserId(MyApplication.deviceId)
                .setIncidentAddress(dataArray[400])
                .createClaimsNotificationRQModel()
        )
        // Bound to the activity so the result shows after a dismiss, and dropped at the answer.
        result.observe(parentActivity, Observer { success ->
            result.removeObservers(parentActivity)
            bindStatus(claimStatus, lottieLoader)
            // A null answer is treated the same as false, so it shows the failure result.
            showResult(parentActivity, ClaimResult.fromCode(if (success == true) ClaimResult.SUCCESS else ClaimResult.FAILURE))

            // Setting the trigger notifies the LiveData that the caller passed to newInstance.
            trigger.value = true
            showDialog(dialog)
        })
    }

    /**
     * Scoped to the activity, so this fragment shares one view model instance with anything else
     * in that activity.
     */
    private val viewModel: ClaimNotificationViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.claim_notification_fragment, container, false)
        this.setHeader("Confirmation", view, this)

        return view
    }

    companion object {
        fun newInstance(
            causeCode: String?,
            dataIn: SparseArray<String>,
            trigger: MutableLiveData<Boolean>,
            insureSelection: Pair<String, InsureType>?,
            policyModel: PolicyDetailsRsModel?
        ): ClaimConfirmationFragment {
            // These writes overwrite the shared companion state, so a second call changes the
            // values any live instance reads.
            this.causeCode = causeCode
            dataArray = dataIn
            this.trigger = trigger
            this.policyModel = policyModel
            this.insureSelection = insureSelection
            return ClaimConfirmationFragment()
        }

        /**
         * The defaults are empty, so a fragment built without newInstance sees no rows and a null
         * insure selection.
         */
        private var dataArray: SparseArray<String> = SparseArray()
        private var causeCode: String? = null
        private var trigger: MutableLiveData<Boolean> = MutableLiveData()
        private var policyModel: PolicyDetailsRsModel? = null
        private var insureSelection: Pair<String, InsureType>? = null
    }

    private var lottieLoader: LottieAnimationView? = null
    /**
     * Filled in on each confirm click and then handed to bindStatus.
     */
    private var claimStatus: ClaimStatus? = null
    private var dialog: Dialog? = null

    /**
     * Called from onDestroyView, so cached entries do not outlive the view.
     */
    fun clearViewCache(){
        cache?.clear()
    }

    private var cache: HashMap<Any, Any>? = hashMapOf()
}
