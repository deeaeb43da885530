package com.evbetix.iotfapp.claims.claims_lite

import android.app.Dialog
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.InsureType
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel
import java.util.HashMap

class ClaimNotificationFragment : BaseClaimFragment(){

    private lateinit var dialog : Dialog


    private val viewModel: ClaimNotificationViewModel by viewModels()
    companion object {
        private lateinit var storedText : String

        // Reading this before setPolicyDetails runs throws UninitializedPropertyAccessException.
        private lateinit var policyData : PolicyDetailsRsModel

        fun setPolicyDetails(data : PolicyDetailsRsModel){
            policyData = data
        }


        fun logMessage(message : String){
        }

        // Values are stored through setters before the fragment is built, not in its arguments.
        // policyData lives in the companion, so every instance shares it and the latest call
        // replaces it.
        fun newInstance(insureInfo : Pair<String,InsureType>,
                        data  : PolicyDetailsRsModel,
                        draftText: String,
                        amountText : String,
                        logged : String,
                        fieldValue: String,
        ): ClaimNotificationFragment {
            setPolicyDetails(data)
            setInsureTypeInfo(insureInfo)
            setDraftText(draftText)
            setAmountText(amountText)
            logMessage(logged)
            setCurrentFieldValue(fieldValue)
            return ClaimNotificationFragment()
        }
    }

    private fun setupDatePicker(eText: EditText)  {
        val startDateDialog = DatePickerFragment(viewModel.getDatePickerData(), object : DatePickerListener {
            override fun onDateSelected(day: Int, month: String, year: Int) {
                val txtDate = year.toString() + " " + month + " " + day
                eText.setText(txtDate)
                eText.clearFocus()
            }

            // Single-digit month and day get a leading zero, so 3 and 7 become "03" and "07". The
            // month number is passed through unchanged.
            override fun onDateSet(year: Int, month: Int, day: Int) {
                var strMonth = month.toString()
                var strDay = day.toString()

                if (strMonth.length == 1) {
                    strMonth = "0$strMonth"
                }

                if (strDay.length == 1) {
                    strDay = "0$strDay"
                }

                setDateValue(this@ClaimNotificationFragment,year.toString() + "-" + strMonth + "-" + strDay)
            }
        })
        startDateDialog.show(childFragmentManager, startDateDialog.javaClass.name)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This requires the fragment to be shown as a dialog. A null dialog makes this cast throw.
        dialog = super.getDialog() as Dialog
        initViews()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.claim_notification_fragment, container, false)
        keyTools("Claim Notification", view, this)
        return view
    }

    private var cache: HashMap<*, *>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied with the view. A null cache is skipped.
        clearCache()
    }

    fun clearCache() {
        cache?.clear()
    }

    /* Animates the progress bar from one value to another */
    private inner class ProgressAnimation(private val progressBar: ProgressBar, private val from: Float, private val to: Float) : Animation() {


        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            super.applyTransformation(interpolatedTime, t)
            // This interpolates linearly: from 20 to 80 at 0.5 gives 50. toInt drops the fraction,
            // so 49.9 shows as 49.
            val value = from + (to - from) * interpolatedTime
            progressBar.progress = value.toInt()
        }

    }
}
