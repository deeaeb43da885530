package com.evbetix.iotfapp.policy

import android.content.DialogInterface

// Click listener that does nothing; the dialog just closes.
internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    /**
     * Both arguments are ignored, so it fits any dialog button.
     */
    override fun onClick(view: DialogInterface?, id: Int) {}
}
