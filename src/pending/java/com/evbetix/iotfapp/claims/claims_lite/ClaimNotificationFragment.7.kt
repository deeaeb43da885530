package com.evbetix.iotfapp.claims.claims_lite

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evbetix.iotfapp.R

class ClaimNotificationFragment : BaseClaimFragment() {


    /**
     * Attach watchers so counters and buttons update as the user types.
     */
    private fun bindInputWatcher(editText: EditText, activityBuffer : TextView?,inputVehicles: ClaimNotificationViewModel.InputItem) {
        editText.addTextChangedListener(object : TextWatcher {
            // Per-field flag so the progress step is added only once while this field stays
            // non-empty; clearing the field resets it so the next input adds the step again.
            private var animationRunning = false

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the current length against getCount().
                activityBuffer?.text = getString(R.string.character_counter_label,s.length,inputVehicles.getCount())
                if (editText.text.toString().length == 0) {

                    // Takes off the same step the increase adds: twice maxItems when getTotal() is
                    // 500, otherwise maxItems. For example, with maxItems 10 that is 20 or 10.
                    progressBar.progress = if(inputVehicles.getTotal()==500){ progressBar.progress- (maxItems * 2)} else {progressBar.progress - maxItems}

                    animationRunning = false
                } else if (!animationRunning) {
                    // Animate the progress increase
                    val animation = ProgressAnimation(
                        progressBar, progressBar.progress,
                        if(inputVehicles.getTotal()==500){progressBar.progress + (maxItems * 2)} else {progressBar.progress + maxItems}

                    )
                    // Duration is in milliseconds.
                    animation.duration = 2500
                    progressBar.startAnimation(animation)
                    animationRunning = true

                }
            }

            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, so the button style follows the whole form, not just this
                // field.
                if (isFormComplete()) {
                    submitButton.background =
                        ContextCompat.getDrawable(
                            fragmentContext,
                            R.drawable.confirm_button
                        )
                    submitButton.setTextColor(Color.WHITE)
                }
                else { submitButton.background =
                    ContextCompat.getDrawable(fragmentContext, R.drawable.claims_next_button)
                    submitButton.setTextColor(ContextCompat.getColor(fragmentContext, R.color.gray))

                }


            }
        })
    }

}
