package com.evbetix.iotfapp.claims.claims_lite

import android.app.Dialog
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evbetix.iotfapp.R
import unnamed.FieldValidator
import java.util.ArrayList

class ClaimNotificationFragment : BaseClaimFragment() {

    private var dialog: Dialog? = null

    private var selectedValue: String? = null

    private val fieldViews: ArrayList<View> = ArrayList()

    /**
     * Focus management with visual feedback
     */
    private fun setupFieldWithFocusManagement(
        editText: EditText,
        normalColor: ColorStateList,
        focusIdColor: Int,
        titleView: TextView,
        titleFocusColor: Int,
        lableView: TextView
    ) {

        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                titleView.setTextColor(titleFocusColor)
                lableView.visibility = View.GONE
                editText.setTextColor(normalColor)
                // Apply focused state
                FieldValidator.applyFieldState(editText, resolveColor(resourceSource, R.color.claimsMainColor))

                // For 300 the field is marked and then loses focus at once, so the else branch
                // below runs next.
                if (focusIdColor == 300) {

                    markFieldFocused(editText)

                    editText.clearFocus()
                }

            } else {
                // Restore default state when focus is lost
                FieldValidator.applyFieldState(editText, colorStateList)
                // Only types 100 and 200 have their text set again on blur.
                if (focusIdColor == 100 || focusIdColor == 200) {
                    val text = editText.text.toString()
                    editText.setText(text)
                }
            }
        }
    }

    private fun isReady(): Boolean {

        // Check if any field is empty
        if (requiredEditTexts.isEmpty()) return false
        for (editText in requiredEditTexts) {
            if (TextUtils.isEmpty(editText.text.toString()))
                return false
        }


        // forEach is inline, so each return below exits isReady itself, not just this lambda.
        fieldViews.forEach { view ->

            val editText = view.findViewById<EditText>(R.id.valueEditText)
            // Views without an InputLabel tag are skipped.
            val item = view.tag as ClaimNotificationViewModel.InputLabel?
            if (item != null) {

                if (item.type == 100) {
                    if (editText.text.toString().length < 10) {
                        return false
                    }
                }

                if (item.type == 200) {
                    if (TextUtils.isEmpty(editText.text.toString()))
                        // An empty type-200 field makes the whole check return ready at once, so
                        // fields after it in fieldViews are not examined.
                        return true

                    if (editText.text.toString().length >= 1)
                        // A filled type-200 field needs at least 10 characters: 9 fails, 10
                        // passes.
                        return editText.text.toString().length >= 10
                }

            }
        }


        return true
    }



    companion object {

        var amountText: String? = null
        var argumentKey: String? = null
    }
}
