package com.evbetix.iotfapp.claims.claims_lite

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.evbetix.iotfapp.R

import java.util.ArrayList

import unnamed.FieldValidator

class ClaimNotificationFragment : BaseClaimFragment() {

    private val fieldViews = ArrayList<View>()

    // Marks the first invalid field in error colours and stops at it.
    private fun validateInputs() {
        // forEach is inline, so each return below exits validateInputs itself. Fields after the
        // first failure are left unmarked.
        fieldViews.forEach {
            val errorColor = InputItem.resolveColor(activityHelper, R.color.tripMapLegendRed)
            val errorMessage = it.findViewById<View>(R.id.errorMessageTxt)
            val editText = it.findViewById<EditText>(R.id.valueEditText)

            // Untagged views are never checked.
            if (it.tag != null) {
                // A non-null tag must be an InputLabel, or this cast throws ClassCastException.
                when ((it.tag as ClaimNotificationViewModel.InputLabel).status) {
                    100 -> {
                        // Needs at least 10 characters. Empty text fails as well, since its length
                        // is 0.
                        if (editText.text.toString().length < 10 || TextUtils.isEmpty(editText.text.toString())) {
                            errorMessage.visibility = View.VISIBLE
                            editText.setTextColor(errorColor)
                            val labelTextView = it.findViewById<TextView>(R.id.labelTxt)
                            labelTextView.setTextColor(errorColor)
                            var state = ColorStateList.valueOf(errorColor)
                           FieldValidator.applyFieldState(editText, state)
                            editText.setTextColor(errorColor)
                            return
                        }
                    }

                    200 -> {
                        // Empty text passes here, so the field is optional. Any other text must be
                        // exactly 10 characters: 9 or 11 fail.
                        if (editText.text.toString().length >= 1 && editText.text.toString().length != 10) {
                            errorMessage.visibility = View.VISIBLE
                            editText.setTextColor(errorColor)
                            val labelTextView = it.findViewById<TextView>(R.id.labelTxt)
                            labelTextView.setTextColor(errorColor)
                            var state = ColorStateList.valueOf(errorColor)
                            FieldValidator.applyFieldState(editText, state)
                            editText.setTextColor(errorColor)
                            return
                        }
                    }

                    else -> {
                        // Every other status only requires non-empty text.
                        if (TextUtils.isEmpty(editText.text.toString())) {
                            // Only status 500 also moves focus to the failing field.
                            if((it.tag as ClaimNotificationViewModel.InputLabel).status == 500)
                                editText.requestFocus()

                            errorMessage.visibility = View.VISIBLE
                            editText.setTextColor(errorColor)
                            val labelTextView = it.findViewById<TextView>(R.id.labelTxt)
                            labelTextView.setTextColor(errorColor)
                            var state = ColorStateList.valueOf(errorColor)
                            FieldValidator.applyFieldState(editText, state)
                            editText.setTextColor(errorColor)
                            return
                        }
                    }
                }
            }
        }
    }

}
