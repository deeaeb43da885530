/*
 * When invoked, returns the host activity's ViewModelStore, so ViewModels kept there are shared by
 * that activity's fragments.
 */
package com.evbetix.iotfapp.policy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0 as Producer

class PolicyFragmentViewModelStoreProducer(private val fragment: Fragment) : Producer<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Requires the fragment to be attached; otherwise requireActivity throws.
        val activity = fragment.requireActivity()
            return   activity.viewModelStore
    }
}
