/*
 * Claim notification screen built on ClaimBaseFragment: it creates a ClaimNotificationViewModel
 * and reads it back through a typed getter, while policy data lives in companion fields that every
 * instance shares.
 */
package com.evbetix.iotfapp.claims.claims_lite

import android.app.Dialog
import android.graphics.PorterDuff
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.InsureType
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel
import com.airbnb.lottie.LottieAnimationView

import java.util.ArrayList

class ClaimNotificationFragment : ClaimBaseFragment() {

    private val maxItems = 0

    /**
     * These companion fields belong to the class, not to one fragment, so each instance reads and
     * overwrites the same values.
     */
    companion object {
        var argumentKey: String? = null
        var policyData: PolicyDetailsRsModel? = null
        var insureTypePair: Pair<String, InsureType>? = null
    }

    private var dialog: Dialog? = null

    override fun setupViewModel() {
        super.setViewModel(ClaimNotificationViewModel(appService, baseViewModel))
    }

    /**
     * The cast only works after setupViewModel has stored a ClaimNotificationViewModel; reading
     * this earlier, or with another model set, makes the cast fail.
     */
    private val viewModel: ClaimNotificationViewModel
        get() = super.getViewModel() as ClaimNotificationViewModel

}
