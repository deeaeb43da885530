/*
 * Returns a spannable copy of a string with one substring set in bold.
 */
package com.evbetix.iotfapp.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

object BoldSpanHelper {

    fun boldInnerText(source: String, innerText: String): SpannableString {

        val spannableText = SpannableString(source)

        // innerText must occur in source, or indexOf gives -1 and setSpan rejects the range; "Hi
        // Bob" with "Bob" spans 3 to 6.
        val innerTextStartIndex = source.indexOf(innerText)
        val endIndex = innerTextStartIndex + innerText.length

        spannableText.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            innerTextStartIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableText
    }

}
