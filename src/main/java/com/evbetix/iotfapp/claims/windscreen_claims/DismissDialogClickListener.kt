/*
 * Shared click listener that closes the clicked dialog, whichever button index it receives.
 */
package com.evbetix.iotfapp.claims.windscreen_claims

import android.content.DialogInterface

object DismissDialogClickListener: DialogInterface.OnClickListener {
    override fun onClick(dialog2: DialogInterface, which: Int) {
        dialog2.dismiss()
    }
}
