/*
 * Supplies, as a no-argument function, the default ViewModel factory of whichever activity hosts
 * the given fragment.
 */
package com.evbetix.iotfapp.claims.claims_lite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0 as Producer

class ClaimNotificationFragmentViewModelFactory(private val fragment: Fragment) : Producer<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException while the fragment is not attached, so call
        // invoke only after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
