package com.evbetix.iotfapp.claims.claims_lite

import android.content.res.ColorStateList
import android.util.Pair
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.InsureType

// Collects the values of the form fields and applies the visual state of a field.
class ClaimNotificationFragment : BaseClaimFragment() {

    private var pendingFieldName: String? = null

    private val fieldViews = ArrayList<View>()

    /**
     * These fields live in the companion, so every instance of this fragment shares them.
     */
    companion object {
        private var currentFieldValue: String? = null
        private var lockedFieldText: String? = null
        private var insureTypeInfo: Pair<String, InsureType>? = null

        fun setCurrentFieldValue(value: String?) {
            currentFieldValue = value
        }

        fun bindDatePicker(fragment: ClaimNotificationFragment, editText: EditText) {
            fragment.setupDatePicker(editText)
        }

        fun setDraftText(value: String?) {
            draftText = value
        }
    }

    private fun collectFieldValues(): SparseArray<String> {
        val fieldValues = SparseArray<String>()
        // Key 3000 holds the name set by state 300 and stays null until then; a field whose id is
        // 3000 would overwrite it.
        fieldValues.put(3000, pendingFieldName)
        for (fieldView in fieldViews) {
            // Views without a tag are skipped; any tag that is present must be an InputLabel or
            // the cast throws.
            if (fieldView.tag != null) {
                val inputLabel = fieldView.tag as ClaimNotificationViewModel.InputLabel
                fieldValues.put(
                    inputLabel.fieldId,
                    fieldView.findViewById<EditText>(R.id.valueEditText).getText().toString()
                )
            }
        }
        return fieldValues
    }

    private fun applyFieldState(valueTV: EditText, layout: View, state: Int, titleTV: TextView, txtColor: Int, subtitleTV: TextView, colorStates: ColorStateList) {
        applyTextStyle(valueTV, colorStates, state, titleTV, txtColor, subtitleTV)

        val arrowIV  = layout.findViewById<ImageView>(R.id.arrowIV);
        // Any other state only gets the styling from applyTextStyle.
        when(state){
            100->{
                valueTV.setText(viewModel.emptyText)
            }
            300->{
                arrowIV.setVisibility(View.VISIBLE)
                arrowIV.setImageDrawable(iconResources.getDrawable(R.drawable.calendar_icon_1));
                valueTV.setText(viewModel.defaultText)
                pendingFieldName = viewModel.nextFieldName
            }
            400->{
                // insureTypeInfo must be set before state 400 is applied, or the !! throws.
                if (insureTypeInfo?.second!!.code != InsureType.MOTOR.code){
                    // If not motor
                    valueTV.setText(viewModel.placeholderText)
                }
            }
            500->{
                arrowIV.setVisibility(View.INVISIBLE)
                valueTV.setText(lockedFieldText)
            }
        }
    }

}
