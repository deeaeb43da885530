/*
 * Dismisses the held dialog whenever any view this listener is attached to gets clicked.
 */
package com.evbetix.iotfapp.claims.accident

import android.app.Dialog
import android.view.View

internal class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
