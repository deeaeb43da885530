package com.evbetix.iotfapp.claims.claims_lite

import android.content.res.ColorStateList
import android.text.InputFilter
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.InsureType

class ClaimNotificationFragment : ClaimBaseFragment() {

    private var backgroundTintList: ColorStateList? = null

    // ── View binding ─────────────────────────────────────────────────────────

    private fun bindViews(view: View, item: ClaimNotificationViewModel.InputItem) {
        val labelTxt         = view.findViewById<TextView>(R.id.labelTxt)
        labelTxt.text        = item.label
        // Captured before applyFieldState for the same reason: the label's layout color stays
        // available.
        val labelColor       = labelTxt.currentTextColor

        val errorMessageTxt = view.findViewById<TextView>(R.id.errorMessageTxt)
        errorMessageTxt.text = item.errorText

        val valueEditText  = view.findViewById<EditText>(R.id.valueEditText)
        // State 200 fields are not collected as editable inputs
        if (item.state != 200) editTexts.add(valueEditText)

        // The character counter is only shown for state 600 fields
        val characterCounterTxt: TextView? = if (item.state == 600) {
            view.findViewById<TextView>(R.id.characterCounterTxt).also {
                it.visibility = View.VISIBLE
            }
        } else {
            null
        }
        item.resolveMaxLength()
        bindInputWatcher(valueEditText, characterCounterTxt, item)

        // Read before applyFieldState runs, so it holds the layout's text colors, not any colors a
        // field state applies.
        val defaultTextColor = valueEditText.textColors
        valueEditText.inputType = item.inputType
        valueEditText.hint      = item.hint
        // Assigning a new array replaces any filters from the layout, so only this length limit
        // applies.
        valueEditText.filters   = arrayOf(InputFilter.LengthFilter(item.resolveMaxLength()))

        // One field shared by every bound view; it keeps the tint of whichever view was bound
        // last.
        backgroundTintList = valueEditText.backgroundTintList
        applyFieldState(valueEditText, view , item.state, labelTxt, labelColor, errorMessageTxt, defaultTextColor)
    }

    // ── Companion ─────────────────────────────────────────────────────────────

    companion object {
        /**
         * Companion state is shared by all instances and outlives any one fragment; passing null
         * clears it.
         */
        private var insureTypeInfo: Pair<String, InsureType>? = null

        fun setInsureTypeInfo(info: Pair<String, InsureType>?) {
            insureTypeInfo = info
        }

        fun isFragmentValid( fragment: ClaimNotificationFragment): Boolean {
            return fragment.isReady()
        }
    }
}
