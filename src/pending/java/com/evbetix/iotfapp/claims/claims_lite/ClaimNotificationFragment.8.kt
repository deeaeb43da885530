/*
 * Fragment on BaseClaimFragment holding a dialog and a fragment-scoped view model.
 */
package com.evbetix.iotfapp.claims.claims_lite

import android.app.Dialog
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.EditText
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import com.evbetix.iotfapp.R
import com.evbetix.iotfapp.claims.InsureType
import com.evbetix.iotfapp.model.claims.PolicyDetailsRsModel
import java.util.HashMap

class ClaimNotificationFragment : BaseClaimFragment(){

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var dialog : Dialog

    /**
     * Created lazily on first access and scoped to this fragment, so it outlives configuration
     * changes.
     */
    private val viewModel: ClaimNotificationViewModel by viewModels()

}
